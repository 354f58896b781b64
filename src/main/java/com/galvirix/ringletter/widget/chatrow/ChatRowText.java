package com.galvirix.ringletter.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvirix.ringletter.R;
import com.galvirix.ringletter.adapter.MessageAdapter;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

/**
 * 文本消息行。发送的行显示发送中进度与失败图标。
 */
public class ChatRowText extends ChatRow {

    protected TextView contentView;

    public ChatRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void inflateLayout() {
        inflater.inflate(message.direct() == Message.Direct.RECEIVE ? R.layout.modules_chat_row_received_text
                : R.layout.modules_chat_row_sent_text, this);
    }

    @Override
    protected void findViews() {
        contentView = (TextView) findViewById(R.id.modules_chat_content);
    }

    @Override
    protected void setupContent() {
        EMTextMessageBody body = (EMTextMessageBody) message.body();
        contentView.setText(body.getMessage());
        if (message.direct() == Message.Direct.SEND) {
            setSendCallback();
            showSendStatus(this);
        }
    }

    /**
     * 按发送状态显示进度条和失败图标
     */
    static void showSendStatus(ChatRow row) {
        switch (row.message.getStatus()) {
            case INPROGRESS:
                row.progressBar.setVisibility(View.VISIBLE);
                row.statusView.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                row.progressBar.setVisibility(View.INVISIBLE);
                row.statusView.setVisibility(View.VISIBLE);
                break;
            default:
                row.progressBar.setVisibility(View.INVISIBLE);
                row.statusView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onMessageUpdated() {
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBubbleClick() {
    }
}
