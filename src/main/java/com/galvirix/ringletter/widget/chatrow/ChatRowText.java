/*
 * Builds the chat row for a text message on top of ChatRow. inflateLayout picks the received or
 * sent frame and puts the text layout into its bubble. findViews caches the text view and
 * recolours sent bubbles. setupContent fills in the text and, for sent messages, the send progress
 * and failure icons. Subclasses reuse inflateRow and showSendStatus to put their own content into
 * the same frame.
 */
package com.galvirix.ringletter.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvirix.ringletter.R;
import com.galvirix.ringletter.adapter.MessageAdapter;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

/**
 * 文本消息行。发送的行显示发送中进度与失败图标。图片行和轨迹行在同样的行框架里换上自己的内容。
 */
public class ChatRowText extends ChatRow {

    protected TextView contentView;

    public ChatRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * 按方向加载行框架，再把内容布局放进气泡
     */
    void inflateRow(int contentLayout) {
        // The frame is attached to this row itself, so it must be inflated before the bubble is
        // looked up on the next line. Any direction other than RECEIVE gets the sent frame.
        inflater.inflate(message.direct() == Message.Direct.RECEIVE ? R.layout.modules_chat_row_received
                : R.layout.modules_chat_row_sent, this);
        inflater.inflate(contentLayout, (ViewGroup) findViewById(R.id.bubble));
    }

    @Override
    protected void inflateLayout() {
        inflateRow(R.layout.modules_chat_content_text);
    }

    @Override
    protected void findViews() {
        contentView = (TextView) findViewById(R.id.modules_chat_content);
        if (message.direct() == Message.Direct.SEND) {
            // Sent bubbles get a solid orange background and white text. Received rows keep the
            // frame's own colours.
            findViewById(R.id.bubble).setBackgroundColor(0xFFFF6A2B);
            contentView.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void setupContent() {
        // The cast expects a text body; a message with another body type throws ClassCastException
        // here.
        EMTextMessageBody body = (EMTextMessageBody) message.body();
        contentView.setText(body.getMessage());
        if (message.direct() == Message.Direct.SEND) {
            showSendStatus();
        }
    }

    /**
     * 发送的行：挂上发送回调，按发送状态显示进度条和失败图标
     */
    void showSendStatus() {
        setSendCallback();
        // Only INPROGRESS shows the progress bar and only FAIL shows the failure icon. Any other
        // status hides both with INVISIBLE, so they keep their space in the row.
        progressBar.setVisibility(message.getStatus() == Message.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE);
        statusView.setVisibility(message.getStatus() == Message.Status.FAIL ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Any message update refreshes the whole list, which requires the adapter given to the
     * constructor to be a MessageAdapter.
     */
    @Override
    protected void onMessageUpdated() {
        ((MessageAdapter) adapter).refresh();
    }

    @Override
    protected void onBubbleClick() {
    }
}
