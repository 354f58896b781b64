/*
 * Reuses the text row and overrides three of its hooks: which layout is inflated, which views are
 * looked up, and how the message is shown. setupContent loads the image with Glide and, for sent
 * messages only, updates the send status and the percentage label.
 */
package com.galvirix.ringletter.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvirix.ringletter.R;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.Message;

import java.io.File;

/**
 * 图片消息行：有本地文件时显示本地图片，否则加载远程地址。发送的行显示上传百分比。
 */
public class ChatRowImage extends ChatRowText {

    protected ImageView imageView;

    public ChatRowImage(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void inflateLayout() {
        inflateRow(R.layout.modules_chat_content_image);
    }

    @Override
    protected void findViews() {
        imageView = (ImageView) findViewById(R.id.modules_chat_image);
        // percentageView is not declared in this class, so it comes from the parent row.
        percentageView = (TextView) findViewById(R.id.percentage);
    }

    @Override
    protected void setupContent() {
        EMImageMessageBody body = (EMImageMessageBody) message.body();
        String localUrl = body.getLocalUrl();
        // An empty path, or a local file deleted since sending, falls back to the remote URL.
        if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
            Glide.with(context).load(new File(localUrl)).into(imageView);
        } else {
            Glide.with(context).load(body.getRemoteUrl()).into(imageView);
        }
        // Received rows skip this block and leave the percentage label as the layout sets it.
        if (message.direct() == Message.Direct.SEND) {
            showSendStatus();
            if (message.getStatus() == Message.Status.INPROGRESS) {
                percentageView.setVisibility(View.VISIBLE);
                percentageView.setText("");
            } else {
                // INVISIBLE keeps the label's space, so the row keeps its size once sending ends.
                percentageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
