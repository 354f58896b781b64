/*
 * Wraps a ListView that shows one chat conversation, with display options read from XML attributes
 * and copied into a MessageAdapter when loadConversation runs. Until loadConversation has run
 * there is no adapter, so refresh, selection and listener setters do nothing, and getMessage
 * cannot be used. The conversation is looked up by user name through the chat client singleton,
 * and the list moves to the newest message after loading. A 10 dp empty footer keeps the last row
 * off the bottom edge.
 */
package com.galvirix.ringletter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvirix.ringletter.R;
import com.galvirix.ringletter.adapter.MessageAdapter;
import com.galvirix.ringletter.chatfactory.MessageRowFactory;
import com.galvirix.ringletter.callback.MessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;

public class MessageList extends RelativeLayout {

    protected Context context;
    protected ListView listView;
    protected Conversation conversation;
    protected MessageAdapter adapter;
    protected String userName;
    protected boolean showUserNick;
    protected boolean showUserAvatar;
    protected Drawable myBubbleBackground;
    protected Drawable otherBubbleBackground;

    /**
     * Skips initAttributes, so the avatar and nick flags stay false and both bubble drawables stay
     * null. This differs from the XML constructor, whose avatar default is true.
     */
    public MessageList(Context context) {
        super(context);
        init(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init(context);
    }

    /**
     * The style attribute is ignored; this constructor delegates to the two-argument one.
     */
    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * The footer is a plain View, 10 dp tall as converted by dpToPx, added once per instance.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_message_list, this);
        listView = (ListView) findViewById(R.id.message_list);
        View fixView = new View(context);
        fixView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dpToPx(context, 10)));
        listView.addFooterView(fixView);
    }

    /**
     * 加载会话
     *
     * @param userName 环信用户名
     * @param factory  消息布局工厂
     */
    public void loadConversation(String userName, MessageRowFactory factory) {
        // Options are copied into the adapter at this point, so a later setShowUserNick only
        // affects lists loaded afterwards. Each call builds a new adapter, so item listeners and
        // row factories set on the previous one must be set again.
        this.userName = userName;
        conversation = ChatClient.getInstance().getChat().getConversation(userName);
        adapter = new MessageAdapter(context, userName, listView);
        adapter.setShowAvatar(showUserAvatar);
        adapter.setShowUserNick(showUserNick);
        adapter.setMyBubbleBackground(myBubbleBackground);
        adapter.setOtherBubbleBackground(otherBubbleBackground);
        adapter.setCustomChatRowProvider(factory);
        listView.setAdapter(adapter);
        refreshToLast();
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseChatMessageList);
        // When the attributes are absent, avatars default to shown and nicks to hidden. A missing
        // drawable comes back null, which leaves the row layouts' own bubble backgrounds in place.
        showUserAvatar = ta.getBoolean(R.styleable.EaseChatMessageList_msgListShowUserAvatar, true);
        myBubbleBackground = ta.getDrawable(R.styleable.EaseChatMessageList_msgListMyBubbleBackground);
        otherBubbleBackground = ta.getDrawable(R.styleable.EaseChatMessageList_msgListOtherBubbleBackground);
        showUserNick = ta.getBoolean(R.styleable.EaseChatMessageList_msgListShowUserNick, false);
        // The TypedArray is recycled once all four values are read; nothing reads it after this.
        ta.recycle();
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * 刷新到最后
     */
    public void refreshToLast() {
        if (adapter != null) {
            adapter.refreshToLast();
        }
    }

    /**
     * 选择消息
     */
    public void selectItem(int position) {
        if (adapter != null) {
            adapter.selectItem(position);
        }
    }

    /**
     * 获取ListView
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * 获取指定位置的消息
     */
    public Message getMessage(int position) {
        // Requires loadConversation first, because the adapter is only created there.
        return adapter.getMessage(position);
    }

    /**
     * 是否显示用户昵称
     */
    public boolean isShowUserNick() {
        return showUserNick;
    }

    /**
     * 设置是否显示用户昵称
     */
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    /**
     * 设置点击事件
     */
    public void setItemClickListener(MessageListener itemListener) {
        // Ignored until loadConversation has created the adapter, so call it afterwards.
        if (adapter != null) {
            adapter.setItemClickListener(itemListener);
        }
    }

    /**
     * 设置自定义Item
     */
    public void setCustomChatRowProvider(MessageRowFactory rowFactory) {
        if (adapter != null) {
            adapter.setCustomChatRowProvider(rowFactory);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 1.5 is 15.0 + 0.5 = 15.5, giving 15, and 3 dp at density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
