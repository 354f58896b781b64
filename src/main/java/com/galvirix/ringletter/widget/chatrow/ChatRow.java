/*
 * Base class for one row of the message list. It inflates a layout chosen by the subclass, then on
 * every setData binds a Message at a list position in three steps: it fills a shared header, lets
 * the subclass fill its content, and attaches click handlers. The header shows a timestamp only
 * when the message is not close in time to the previous adapter item, sets nick and avatar through
 * a profile provider or a fallback, and applies visibility flags and bubble drawables from a
 * MessageAdapter. Status callbacks post refreshes to the UI thread so the subclass can redraw as a
 * message's status or progress changes.
 */
package com.galvirix.ringletter.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvirix.common.widget.CircleImageView;
import com.galvirix.ringletter.R;
import com.galvirix.ringletter.adapter.MessageAdapter;
import com.galvirix.ringletter.callback.MessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public abstract class ChatRow extends LinearLayout {

    protected Context context;
    protected Activity activity;
    protected Message message;
    protected LayoutInflater inflater;
    protected BaseAdapter adapter;
    /**
     * Created lazily and reused across rebinds; each setSendCallback or setReceiveCallback call
     * attaches it to the message currently bound.
     */
    protected Callback sendCallback;
    protected Callback receiveCallback;
    protected MessageListener itemListener;
    /**
     * Index of this row's message in the adapter; updateHeader also reads the item just before it.
     */
    protected int position;

    protected TextView timestampView;
    protected CircleImageView avatarView;
    protected View bubbleView;
    protected TextView userIdView;
    protected ProgressBar progressBar;
    /**
     * Left unset by this class; subclasses that show transfer percentages look it up in findViews,
     * and the callbacks skip it while it is null.
     */
    protected TextView percentageView;
    protected ImageView statusView;

    /**
     * The message is stored before initViews because the subclass's inflateLayout runs inside this
     * constructor and may choose its layout from the message. Subclass field initializers have not
     * run yet at that point.
     */
    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Called each time the adapter binds or rebinds this row. Position and message are stored
     * before updateHeader because the header reads both, and listeners read message and
     * itemListener at click time, so they act on the latest bound message.
     */
    public void setData(Message message, int position, MessageListener itemListener) {
        this.message = message;
        this.position = position;
        this.itemListener = itemListener;
        updateHeader();
        setupContent();
        setListeners();
    }

    /**
     * The common ids are looked up after the subclass layout is inflated. An id the layout lacks
     * leaves its field null, which is why later steps check each view for null.
     */
    private void initViews() {
        inflateLayout();
        timestampView = (TextView) findViewById(R.id.timestamp);
        avatarView = (CircleImageView) findViewById(R.id.iv_userhead);
        bubbleView = findViewById(R.id.bubble);
        userIdView = (TextView) findViewById(R.id.tv_userid);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        findViews();
    }

    private void updateHeader() {
        TextView timeStamp = (TextView) findViewById(R.id.timestamp);
        if (timeStamp != null) {
            // The first row always gets a timestamp. Any other row compares itself with the item
            // at position - 1: the row at position 3 checks item 2 and hides its time when
            // DateUtils.isCloseEnough reports the two times as close.
            if (position == 0) {
                timeStamp.setText(DateUtils.getTimestampString(new Date(message.messageTime())));
                timeStamp.setVisibility(View.VISIBLE);
            } else {
                // hide the time stamp when the message is close enough to the previous one
                Message prevMessage = (Message) adapter.getItem(position - 1);
                if (prevMessage != null && DateUtils.isCloseEnough(message.messageTime(),
                        prevMessage.messageTime())) {
                    timeStamp.setVisibility(View.GONE);
                } else {
                    timeStamp.setText(DateUtils.getTimestampString(new Date(message.messageTime())));
                    timeStamp.setVisibility(View.VISIBLE);
                }
            }
        }
        // A registered profile provider takes precedence. Without one, received messages show
        // agent info only when the row has a nick view, and sent messages show the current user.
        UIProvider.UserProfileProvider userProvider = UIProvider.getInstance().getUserProfileProvider();
        if (userProvider != null) {
            userProvider.setNickAndAvatar(context, message, avatarView, userIdView);
        } else {
            if (message.direct() == Message.Direct.RECEIVE) {
                if (userIdView != null) {
                    UserUtil.setAgentNickAndAvatar(context, message, avatarView, userIdView);
                }
            } else {
                UserUtil.setCurrentUserNickAndAvatar(context, avatarView, userIdView);
            }
        }
        // Display options apply only when the adapter is a MessageAdapter; with any other adapter
        // the layout's defaults remain.
        if (adapter instanceof MessageAdapter) {
            if (avatarView != null) {
                if (((MessageAdapter) adapter).isShowAvatar()) {
                    avatarView.setVisibility(View.VISIBLE);
                } else {
                    avatarView.setVisibility(View.GONE);
                }
            }

            if (userIdView != null) {
                if (((MessageAdapter) adapter).isShowUserNick()) {
                    userIdView.setVisibility(View.VISIBLE);
                } else {
                    userIdView.setVisibility(View.GONE);
                }
            }
            if (bubbleView != null) {
                if (message.direct() == Message.Direct.SEND) {
                    // Only a non-null configured drawable replaces the bubble background, so the
                    // layout's own background stays otherwise.
                    if (((MessageAdapter) adapter).getMyBubbleBackground() != null) {
                        bubbleView.setBackgroundDrawable(((MessageAdapter) adapter).getMyBubbleBackground());
                    }
                } else if (message.direct() == Message.Direct.RECEIVE) {
                    if (((MessageAdapter) adapter).getOtherBubbleBackground() != null) {
                        bubbleView.setBackgroundDrawable(((MessageAdapter) adapter).getOtherBubbleBackground());
                    }
                }
            }
        }
    }

    /**
     * Installs this row's callback on the current message so status changes reach the row. Each
     * callback method does its view work through the activity's UI thread.
     */
    protected void setSendCallback() {
        if (sendCallback == null) {
            sendCallback = new Callback() {
                @Override
                public void onSuccess() {
                    refreshOnUi();
                }

                @Override
                public void onError(int i, String s) {
                    refreshOnUi();
                }

                @Override
                public void onProgress(final int progress, String s) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Values of 100 and above are not written, so the text keeps the last
                            // lower value until a success or error refresh redraws the row. For
                            // example, 99 shows "99%" and 100 is skipped.
                            if (percentageView != null && progress < 100) {
                                percentageView.setText(progress + "%");
                            }
                        }
                    });
                }
            };
        }
        message.setMessageStatusCallback(sendCallback);
    }

    /**
     * Behaves like setSendCallback but keeps its own instance, for incoming messages.
     */
    protected void setReceiveCallback() {
        if (receiveCallback == null) {
            receiveCallback = new Callback() {
                @Override
                public void onSuccess() {
                    refreshOnUi();
                }

                @Override
                public void onError(int i, String s) {
                    refreshOnUi();
                }

                @Override
                public void onProgress(final int progress, String s) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (percentageView != null && progress < 100) {
                                percentageView.setText(progress + "%");
                            }
                        }
                    });
                }
            };
        }
        message.setMessageStatusCallback(receiveCallback);
    }

    /**
     * Every setData replaces the previous listeners. They read the message and itemListener fields
     * when clicked, so a rebound row acts on its latest message.
     */
    private void setListeners() {
        if (bubbleView != null) {
            bubbleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, bubble taps do nothing; a listener whose
                    // shouldIntercept returns true also blocks onBubbleClick.
                    if (itemListener != null && !itemListener.shouldIntercept(message)) {
                        onBubbleClick();
                    }
                }
            });
            bubbleView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onMessageSent(message);
                    }
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire for the same press.
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onMessageReceived(message);
                    }
                }
            });
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // Sent messages report the logged-in user name, and received ones report
                        // the sender from message.from().
                        if (message.direct() == Message.Direct.SEND) {
                            itemListener.onTextReceived(
                                    ChatClient.getInstance().currentUserName());
                        } else {
                            itemListener.onTextReceived(message.from());
                        }
                    }
                }
            });
        }
    }

    /**
     * 刷新UI
     */
    protected void refreshOnUi() {
        // Posts onMessageUpdated to the UI thread, so callbacks on any thread can trigger a
        // redraw.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMessageUpdated();
                }
            });
        }
    }

    /* abstract methods */
    protected abstract void inflateLayout();

    /**
     * Runs inside the constructor right after inflateLayout, before subclass field initializers,
     * and before the base class looks up the common ids.
     */
    protected abstract void findViews();

    /**
     * Called on every setData, after the header is updated and before listeners are attached.
     */
    protected abstract void setupContent();

    /**
     * Always invoked on the UI thread through refreshOnUi.
     */
    protected abstract void onMessageUpdated();

    protected abstract void onBubbleClick();

}
