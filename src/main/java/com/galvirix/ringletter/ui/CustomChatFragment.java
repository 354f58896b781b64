/*
 * Runs a customer-service chat screen. It reads the service account id, queue and agent identity
 * info and optional welcome data from the fragment arguments, binds the chat through ChatHelper,
 * and puts a greeting or visitor-track message into the conversation. When lazyLoad runs, it tops
 * the in-memory history up toward one page, attaches the message list, and wires the
 * pull-to-refresh, input-menu and item-dialog callbacks. Incoming messages reach onMessage only
 * between registration in onResume and removal in onStop. Text, image and track messages sent from
 * here get the queue and agent info appended in their send callbacks.
 */
package com.galvirix.ringletter.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.galvirix.common.utils.ToastUtils;
import com.galvirix.photo.boxing.Boxing;
import com.galvirix.photo.boxing.model.config.BoxingConfig;
import com.galvirix.photo.boxing_impl.ui.BoxingActivity;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshListener;
import com.galvirix.ringletter.R;
import com.galvirix.ringletter.base.ChatBaseFragment;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.galvirix.ringletter.bean.WelcomeMenuBean;
import com.galvirix.ringletter.callback.ChatHelper;
import com.galvirix.ringletter.callback.MessageCallback;
import com.galvirix.ringletter.callback.MessageListener;
import com.galvirix.ringletter.chatfactory.DefaultMessageRowFactory;
import com.galvirix.ringletter.widget.ChatInputMenuView;
import com.galvirix.ringletter.widget.MessageList;
import com.galvirix.ringletter.widget.dialog.ChatHintDialog;
import com.galvirix.ringletter.widget.dialog.ChatLongClickDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 聊天窗口页面
 */

public class CustomChatFragment extends ChatBaseFragment implements ChatManager.MessageListener {

    // 聊天消息列表
    protected MessageList messageList;
    // 下拉刷新控件
    protected SmartRefreshLayout refreshLayout;

    // 消息列表的ListView
    protected ListView listView;

    // 是否有更多消息
    protected boolean hasMore = true;
    // 消息列表是否已初始化
    protected boolean listenersSet;
    // 加载更多消息时每页的消息数量
    protected int pageSize = 20;
    // 聊天菜单
    protected ChatInputMenuView chatInputMenu;

    // 系统剪切板
    protected ClipboardManager clipboardManager;

    protected InputMethodManager inputMethodManager;

    // 会话实例
    protected Conversation conversation;
    // 启动参数
    protected Bundle arguments;

    /**
     * Service account id from the "extra_service_im_number" argument. It is the conversation id,
     * the bind target, the recipient of every send, and the sender id that onMessage checks to
     * spot service replies.
     */
    protected String serviceImNumber;
    // 加载更多消息Loading
    protected boolean loading;
    protected boolean showNick;

    /**
     * Both come from the arguments and may be null. They are handed to ChatHelper, passed along
     * with text sends, and appended to sent messages by attachIdentityInfo.
     */
    private QueueIdentityInfo queueInfo;
    private AgentIdentityInfo agentInfo;

    /**
     * Request code handed to the image picker; onActivityResult acts only on results that carry
     * this same code.
     */
    private int imageRequestCode = 200;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_window;
    }

    @Override
    protected void initViews() {
        // 初始化视图
        messageList = (MessageList) findView(R.id.chat_message_list);
        chatInputMenu = (ChatInputMenuView) findView(R.id.chat_input_menu_container);
        // Kept so the refresh handler can check whether the list is scrolled to its top.
        listView = messageList.getListView();

        // 下拉刷新控件初始化
        refreshLayout = (SmartRefreshLayout) findView(R.id.chat_message_refresh);
        // Only the pull-down gesture is used, to page in older history; bottom load-more and
        // overscroll bounce are off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(false);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        // Stops the soft keyboard from popping up on its own when the chat window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The arguments are read before the super call, so these fields are already set when the
        // base setup runs.
        arguments = getArguments();
        serviceImNumber = arguments.getString("extra_service_im_number");
        showNick = arguments.getBoolean("extra_show_nick", false);
        queueInfo = arguments.getParcelable("extra_queue_info");
        agentInfo = arguments.getParcelable("extra_agent_info");

        super.onActivityCreated(savedInstanceState);

        // Binding is skipped for a null or empty id, but the identity info is stored either way,
        // even when it is null.
        if (!TextUtils.isEmpty(serviceImNumber)) {
            ChatHelper.getInstance().bindChat(serviceImNumber);
        }

        ChatHelper.getInstance().setQueueIdentityInfo(queueInfo);
        ChatHelper.getInstance().setAgentIdentityInfo(agentInfo);

        // Runs after binding and after the identity info is stored, because a house-track message
        // is sent through ChatHelper to serviceImNumber.
        sendWelcomeMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // listenersSet turns true only in setupMessageList. A resume that comes before lazyLoad
        // therefore skips refreshing a list with no conversation loaded.
        if (listenersSet) {
            messageList.refresh();
            messageList.refreshToLast();
        }
        // Paired with the removal in onStop, so the fragment hears new messages only while it is
        // registered.
        ChatHelper.getInstance().pushActivity(getActivity());
        ChatHelper.getInstance().addMessageListener3(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatHelper.getInstance().removeMessageListener3(this);
        ChatHelper.getInstance().popActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the chat bound in onActivityCreated once the view is torn down.
        ChatHelper.getInstance().unbindChat();
    }

    /**
     * History is pulled into memory before the list loads the conversation, so the first display
     * already holds up to one page.
     */
    @Override
    protected void lazyLoad() {
        // 加载历史消息
        loadHistoryMessages();
        // 设置消息列表
        setupMessageList();
        // 设置下拉刷新监听
        setupRefreshListener();

        chatInputMenu.setOnChooseImageListener(new ChatInputMenuView.OnChooseImageListener() {
            @Override
            public void onChooseImage() {
                // Opens the picker for a single image with a camera entry. The result returns
                // through onActivityResult under imageRequestCode.
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.icon_imageselector_camera))
                        .withIntent(getActivity(), BoxingActivity.class).start(getActivity(), imageRequestCode);
            }
        });

        chatInputMenu.setOnSendMessageListener(new ChatInputMenuView.OnSendMessageListener() {
            @Override
            public void onSend(String content) {
                sendTextMessage(content);
            }
        });

        chatInputMenu.setOnSelectServiceListener(new ChatInputMenuView.OnServiceSelectListener() {
            @Override
            public void onSelect(int position) {
                // Positions 0 and 1 pick their own tips, and any other position falls to the
                // third. Each tip is only saved locally as a received message; it is never sent.
                if (position == 0) {
                    sendTipMessage("欢迎垂询房源信息，乐租海量房源供您挑选。");
                } else if (position == 1) {
                    sendTipMessage("请简要描述您要投诉的信息，乐租服务中心将竭诚为您服务。");

                } else {
                    sendTipMessage("请简要描述您的报修或保洁申请，乐租服务中心将竭诚为您服务。");
                }
            }
        });
    }

    /**
     * Does nothing once conversation is set. Example: 5 messages in memory, 50 stored and pageSize
     * 20 means it loads 15 more, older than the first in-memory message. With nothing in memory,
     * msgId stays null and 20 are requested.
     */
    private void loadHistoryMessages() {
        // 会话尚未加载时获取会话，并在本地消息不足一页时补充加载
        if (conversation == null) {
            conversation = ChatClient.getInstance().chatManager().getConversation(serviceImNumber);
            if (conversation != null) {
                // 将该会话的未读消息数清零
                conversation.markAllMessagesAsRead();

                List<Message> messages = conversation.getAllMessages();
                // A null list is counted as zero messages.
                int msgCount = messages != null ? messages.size() : 0;
                // No load is done when everything stored is already in memory or a full page is
                // present.
                if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
                    String msgId = null;
                    if (messages != null && messages.size() > 0) {
                        msgId = messages.get(0).messageId();
                    }
                    conversation.loadMessages(msgId, pageSize - msgCount);
                }
            }
        }
    }

    private void setupMessageList() {
        // 加载聊天列表
        messageList.loadConversation(serviceImNumber, new DefaultMessageRowFactory(getActivity()));
        setupItemClickListener();

        // Touching the list hides the keyboard. Returning false leaves the touch for the list's
        // own scrolling and clicks.
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                chatInputMenu.hideKeyboard();
                return false;
            }
        });

        // Tells onResume that the list now has a conversation it can refresh.
        listenersSet = true;
    }

    private void setupItemClickListener() {
        // MessageList calls these hooks for item actions. Here onMessageReceived opens the resend
        // dialog, onMessageSent opens the copy/delete menu, and onTextReceived does nothing.
        messageList.setItemClickListener(new MessageListener() {
            // 设置消息发送失败监听
            @Override
            public void onMessageReceived(Message message) {
                showResendDialog(message);
            }

            @Override
            public void onTextReceived(String content) {

            }

            @Override
            public boolean shouldIntercept(Message message) {
                return false;
            }

            @Override
            public void onMessageSent(Message message) {
                showMessageMenu(message);
            }
        });
    }

    private void setupRefreshListener() {
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posted to the UI thread because it touches the list view and the refresh layout.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pages only when the list is at its top, no load is flagged and earlier
                        // pages came back full. Otherwise it just shows the no-more-messages
                        // toast.
                        if (listView.getFirstVisiblePosition() == 0 && !loading && hasMore) {
                            List<Message> messages;
                            try {
                                // Requests pageSize messages older than the first one shown. Any
                                // exception ends the refresh and leaves hasMore unchanged.
                                messages = conversation.loadMessages(messageList.getMessage(0).getMsgId(),
                                        pageSize);
                            } catch (Exception e1) {
                                refreshLayout.finishRefresh();
                                return;
                            }
                            if (messages != null && messages.size() > 0) {
                                // Selects the last item of the new batch, just above the message
                                // that was on top. Example: 20 loaded means item 19 is selected.
                                messageList.selectItem(messages.size() - 1);
                                // A short page marks the start of history. For example, 7 of 20
                                // returned sets hasMore to false, so later pulls only show the
                                // toast.
                                if (messages.size() != pageSize) {
                                    hasMore = false;
                                }
                            } else {
                                hasMore = false;
                            }
                            loading = false;

                        } else {
                            showToast(getResources().getString(R.string.no_more_messages));
                        }

                        // Reached on every path except the exception return, which finishes the
                        // refresh itself, so the spinner always stops.
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }


    private void sendWelcomeMessage() {
        // A house-track bean takes priority. The welcome menu is used only when no track bean is
        // present, and nothing happens if neither exists.
        HouseTrackBean houseTrackBean = arguments.getParcelable("house_track_bean");
        if (houseTrackBean != null) {
            sendHouseTrack(houseTrackBean);
        } else {
            WelcomeMenuBean welcomeMenuBean = (WelcomeMenuBean) arguments.getParcelable("welcome_menu");
            if (welcomeMenuBean == null) {
                return;
            }
            // Built as a received message from a fixed sender and saved locally, not sent, so it
            // shows in the list as coming from the service side.
            Message message = Message.createReceiveMessage(Message.Type.TXT);
            String greetingText = welcomeMenuBean.getGreetingText();
            EMTextMessageBody body = null;
            // Type 0 is plain text. Type 1 is JSON with &quot; entities that must be turned back
            // into quotes before parsing. Any other type, or a parse failure, leaves body null,
            // and the message is still saved.
            if (welcomeMenuBean.getGreetingTextType() == 0) {
                body = new EMTextMessageBody(greetingText);
            } else if (welcomeMenuBean.getGreetingTextType() == 1) {
                try {
                    greetingText = greetingText.replaceAll("&quot;", "\"");
                    // After unescaping, the text must hold an "ext" object that contains a
                    // "msgtype" object. That inner object becomes both the msgtype attribute and,
                    // as JSON text, the body.
                    JSONObject jsonObject = new JSONObject(greetingText).getJSONObject("ext").getJSONObject("msgtype");
                    message.setAttribute("msgtype", jsonObject);
                    body = new EMTextMessageBody(jsonObject.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            message.setFrom("kefuchannelimid_000000");
            message.setBody(body);
            message.setMessageTime(System.currentTimeMillis());
            message.setStatus(Message.Status.SUCCESS);
            // A fresh random id for each local message keeps repeated saves from sharing an id.
            message.setMsgId(UUID.randomUUID().toString());
            ChatClient.getInstance().chatManager().saveMessage(message);
        }
    }


    /**
     * Follows the same local-save path as the welcome text, then scrolls to the newest item. Null
     * content is ignored, but an empty string is still saved.
     */
    private void sendTipMessage(String content) {
        if (content == null) {
            return;
        }
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        EMTextMessageBody body = new EMTextMessageBody(content);
        message.setFrom("kefuchannelimid_000000");
        message.setBody(body);
        message.setMessageTime(System.currentTimeMillis());
        message.setStatus(Message.Status.SUCCESS);
        message.setMsgId(UUID.randomUUID().toString());
        ChatClient.getInstance().chatManager().saveMessage(message);

        messageList.refreshToLast();
    }

    @Override
    public void onMessage(List<Message> list) {
        // 刷新消息列表
        for (Message message : list) {
            // Messages from the service account scroll the list and play the alert. Others,
            // including a null sender, go to the notifier as new messages.
            String from = message.from();
            if (from != null && from.equals(serviceImNumber)) {
                messageList.refreshToLast();
                UIProvider.getInstance().getNotifier().viberateAndPlayTone(message);
            } else {
                UIProvider.getInstance().getNotifier().onNewMsg(message);
            }
        }
    }

    @Override
    public void onCmdMessage(List<Message> list) {

    }

    @Override
    public void onMessageStatusUpdate() {
        // A status change only re-scrolls to the newest message; the message itself is not
        // inspected.
        messageList.refreshToLast();
    }

    @Override
    public void onMessageSent() {
        messageList.refreshToLast();
    }

    private void showResendDialog(final Message message) {
        if (message != null) {
            String content = null;
            // Only text and image messages get a prompt text. Any other type passes a null content
            // to the dialog.
            if (message.getType() == Message.Type.TXT) {
                content = "消息发送失败，恢复发送该消息？";
            } else if (message.getType() == Message.Type.IMAGE) {
                content = "图片发送失败，恢复发送该图片？";
            }
            new ChatHintDialog(getActivity(), "发送失败", content, "取消", "恢复发送", new ChatHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Resends the same Message object that failed.
                    ChatHelper.getInstance().resendMessage(message);
                }
            }).show();
        }
    }

    private void showMessageMenu(final Message message) {
        new ChatLongClickDialog(getActivity(), message, new ChatLongClickDialog.MessageActionListener() {
            @Override
            public void onCopy(Message message) {
                // The copy action reads the body as a text body, so this path expects a text
                // message.
                clipboardManager.setText(((EMTextMessageBody) message.body()).getMessage());
            }

            @Override
            public void onDelete(Message message) {
                // Removes the message from the conversation by id, then refreshes so the row
                // disappears.
                conversation.removeMessage(message.messageId());
                messageList.refresh();
            }
        }).show();
    }

    protected void sendTextMessage(String content) {
        // Null or empty text gets a toast. The length check allows up to 1500 characters, so 1500
        // is sent and 1501 is refused.
        if (TextUtils.isEmpty(content)) {
            showToast("消息内容不能为空");
        } else if (content.length() > 1500) {
            showToast(getResources().getString(R.string.message_content_beyond_limit));
        } else {
            // Agent and queue info go along with the send, and the callback appends them to the
            // message again through attachIdentityInfo.
            ChatHelper.getInstance().sendTextMessageWithIdentity(content, serviceImNumber, agentInfo, queueInfo, new MessageCallback() {
                @Override
                public void onMessage(final Message message) {
                    attachIdentityInfo(message);
                }

                @Override
                protected void onError(int code, String error) {
                    // After the base handling, the error text is shown as a toast only when it is
                    // non-empty.
                    super.onError(code, error);
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.show(getActivity(), error);
                    }
                }
            });
        }
    }

    protected void sendHouseTrack(HouseTrackBean houseTrackBean) {
        if (houseTrackBean == null) {
            showToast("消息内容不能为空");
        } else {
            // Sends the bean's title, price, description, image URL, content URL and content as
            // one visitor-track message to serviceImNumber.
            ChatHelper.getInstance().sendVisitorTrackMessage(houseTrackBean.getTitle(), houseTrackBean.getPrice(),
                    houseTrackBean.getDescription(), houseTrackBean.getImgUrl(), houseTrackBean.getContentUrl(),
                    houseTrackBean.getContent(), serviceImNumber, new MessageCallback() {
                        @Override
                        protected void onMessage(final Message message) {
                            attachIdentityInfo(message);
                        }

                        @Override
                        protected void onError(int code, String error) {
                            super.onError(code, error);
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.show(getActivity(), error);
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful pick for imageRequestCode. It sends the first selected item's
        // thumbnail path, and single-image mode yields one item.
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            sendImage(Boxing.getResult(data).get(0).getThumbnailPath());
        }
    }

    protected void sendImage(String path) {
        // A null or empty path is dropped without any message to the user.
        if (!TextUtils.isEmpty(path)) {
            ChatHelper.getInstance().sendImageMessage(path, false, serviceImNumber, new MessageCallback() {
                @Override
                protected void onMessage(final Message message) {
                    attachIdentityInfo(message);
                }

                @Override
                protected void onError(int code, String error) {
                    super.onError(code, error);
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.show(getActivity(), error);
                    }
                }
            });
        }
    }

    /**
     * 给消息附加agent信息和queue信息
     *
     * @param message 要发送的消息
     */
    public void attachIdentityInfo(Message message) {
        // Each info object is added only when non-null, so a message can carry both, one or
        // neither.
        if (queueInfo != null) {
            message.addContent(queueInfo);
        }
        if (agentInfo != null) {
            message.addContent(agentInfo);
        }
    }

    /**
     * Returns true only when the text parses as JSON with a "choice" object; any parse or lookup
     * failure gives false.
     */
    private boolean isChoiceMessage(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            JSONObject jsonObject = json.getJSONObject("choice");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
