/*
 * Shows a listing-track message as a card with an image, title, price and description, inside the
 * same frame and send status as ChatRowText. It swaps in its own content layout and view lookups,
 * and reads the card fields from the message through MessageHelper.
 */
package com.galvirix.ringletter.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvirix.ringletter.R;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorTrack;

/**
 * 房源轨迹消息行：卡片显示房源图片、标题、价格和描述。
 */
public class ChatRowTrack extends ChatRowText {

    protected ImageView imageView;
    protected TextView titleView;
    protected TextView priceView;
    protected TextView descView;

    public ChatRowTrack(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void inflateLayout() {
        inflateRow(R.layout.modules_chat_content_track);
    }

    @Override
    protected void findViews() {
        // contentView is not looked up here, so this class cannot rely on the parent's
        // setupContent, and it replaces it. Sent bubbles also keep the frame's colours because the
        // parent's recolouring is skipped.
        imageView = (ImageView) findViewById(R.id.modules_chat_track_image);
        titleView = (TextView) findViewById(R.id.modules_chat_track_title);
        priceView = (TextView) findViewById(R.id.modules_chat_track_price);
        descView = (TextView) findViewById(R.id.modules_chat_track_desc);
    }

    @Override
    protected void setupContent() {
        VisitorTrack track = MessageHelper.getVisitorTrack(message);
        // A message without a track leaves the card views as they were, but the send status is
        // still shown below.
        if (track != null) {
            titleView.setText(track.getTitle());
            priceView.setText(track.getPrice());
            descView.setText(track.getDesc());
            // Glide loads the image from its address into the card with this row's context.
            Glide.with(context).load(track.getImageUrl()).into(imageView);
        }
        if (message.direct() == Message.Direct.SEND) {
            showSendStatus();
        }
    }
}
