/*
 * Holds an array snapshot of one conversation's messages, which loadMessages takes from the chat
 * client by toChatUsername. The refresh methods all run that reload through runOnMain, and some
 * then move the ListView. getView asks rowFactory for a row only when no view is recycled, and it
 * binds each ChatRow with setData. View types split rows by message kind and by direction, so a
 * recycled row always has a matching layout.
 */
package com.galvirix.ringletter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galvirix.ringletter.callback.MessageListener;
import com.galvirix.ringletter.chatfactory.MessageRowFactory;
import com.galvirix.ringletter.widget.chatrow.ChatRow;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.util.List;

/**
 * 聊天消息列表的Adapter。每次刷新时从会话取一份消息快照，行由MessageRowFactory创建。
 */
public class MessageAdapter extends BaseAdapter {

    // 自带的行类型：(文本/轨迹/图片/文件/其他) × (发送/接收)
    private static final int KIND_TEXT = 0;
    private static final int KIND_TRACK = 1;
    private static final int KIND_IMAGE = 2;
    private static final int KIND_FILE = 3;
    private static final int KIND_OTHER = 4;
    /**
     * 5 kinds × 2 directions; this must cover every value getItemViewType returns, 0 to 9.
     */
    private static final int TYPE_COUNT = 10;

    private Context context;
    private String toChatUsername;
    private ListView listView;
    /**
     * Starts empty, so the list shows nothing before the first refresh.
     */
    private Message[] messages = new Message[0];
    private MessageRowFactory rowFactory;
    private MessageListener itemListener;
    private boolean showAvatar;
    private boolean showUserNick;
    private Drawable myBubbleBackground;
    private Drawable otherBubbleBackground;
    /**
     * Bound to the main looper, so posted reloads run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public MessageAdapter(Context context, String toChatUsername, ListView listView) {
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.listView = listView;
    }

    /**
     * 刷新
     */
    public void refresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadMessages();
            }
        });
    }

    /**
     * 刷新并滚动到最后一条
     */
    public void refreshToLast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadMessages();
                // Skips the selection on an empty list, where the last index would be -1.
                if (messages.length > 0) {
                    listView.setSelection(messages.length - 1);
                }
            }
        });
    }

    /**
     * 刷新并定位到指定位置
     */
    public void selectItem(final int position) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadMessages();
                // position is passed to the ListView without a range check.
                listView.setSelection(position);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the reload runs at once; from any other thread it is posted and
        // happens after the caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void loadMessages() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        // A missing conversation or message list gives an empty list rather than an error.
        List<Message> list = conversation != null ? conversation.getAllMessages() : null;
        // A fresh array: messages added to the conversation later appear only after the next
        // refresh.
        messages = list != null ? list.toArray(new Message[list.size()]) : new Message[0];
        notifyDataSetChanged();
    }

    public Message getMessage(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public Message getItem(int position) {
        // Out-of-range positions give null.
        if (position >= 0 && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * 按消息种类和方向区分，避免不同布局的行被复用。
     */
    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        int kind;
        if (message.getType() == Message.Type.TXT) {
            kind = MessageHelper.getMessageExtType(message) == MessageHelper.ExtMsgType.TrackMsg ? KIND_TRACK : KIND_TEXT;
        } else if (message.getType() == Message.Type.IMAGE) {
            kind = KIND_IMAGE;
        } else if (message.getType() == Message.Type.FILE) {
            kind = KIND_FILE;
        } else {
            kind = KIND_OTHER;
        }
        // A received message adds 1: a received image gives 2*2+1 = 5, a sent file 3*2 = 6.
        return kind * 2 + (message.direct() == Message.Direct.RECEIVE ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        if (convertView == null) {
            // Only fresh rows come from the factory, so it must be set before the list first
            // draws; recycled rows skip this and are rebound below.
            convertView = rowFactory.createChatRow(message, position, this);
            // 工厂不支持的消息类型不显示
            if (convertView == null) {
                convertView = new View(context);
            }
        }
        // Placeholder views have no data to bind.
        if (convertView instanceof ChatRow) {
            ((ChatRow) convertView).setData(message, position, itemListener);
        }
        return convertView;
    }

    public void setCustomChatRowProvider(MessageRowFactory rowFactory) {
        this.rowFactory = rowFactory;
    }

    public void setItemClickListener(MessageListener itemListener) {
        // Handed to each row when it is bound, so rows bound earlier keep the listener they were
        // given.
        this.itemListener = itemListener;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public Drawable getMyBubbleBackground() {
        return myBubbleBackground;
    }

    public void setMyBubbleBackground(Drawable myBubbleBackground) {
        this.myBubbleBackground = myBubbleBackground;
    }

    public Drawable getOtherBubbleBackground() {
        return otherBubbleBackground;
    }

    public void setOtherBubbleBackground(Drawable otherBubbleBackground) {
        this.otherBubbleBackground = otherBubbleBackground;
    }
}
