/*
 * Picks a chat row view class for each message from its type. Text messages are split by their
 * extended type into track rows or plain text rows, and image and file messages get their own
 * rows. The context stored at construction goes to every row, along with the list position and
 * adapter.
 */
package com.galvirix.ringletter.chatfactory;

import android.content.Context;
import android.widget.BaseAdapter;

import com.galvirix.ringletter.widget.chatrow.ChatRow;
import com.galvirix.ringletter.widget.chatrow.ChatRowFile;
import com.galvirix.ringletter.widget.chatrow.ChatRowImage;
import com.galvirix.ringletter.widget.chatrow.ChatRowText;
import com.galvirix.ringletter.widget.chatrow.ChatRowTrack;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;

public class DefaultMessageRowFactory implements MessageRowFactory {

    private Context context;

    public DefaultMessageRowFactory(Context context) {
        this.context = context;
    }

    @Override
    public ChatRow createChatRow(Message message, int position, BaseAdapter adapter) {
        // The track check runs only for text messages, so an extended type on an image or file
        // message is ignored here.
        if (message.getType() == Message.Type.TXT) {
            if (MessageHelper.getMessageExtType(message) == MessageHelper.ExtMsgType.TrackMsg) {
                return new ChatRowTrack(context, message, position, adapter);
            } else {
                return new ChatRowText(context, message, position, adapter);
            }
        } else if (message.getType() == Message.Type.IMAGE) {
            return new ChatRowImage(context, message, position, adapter);
        } else if (message.getType() == Message.Type.FILE) {
            return new ChatRowFile(context, message, position, adapter);
        }

        // Any other message type yields null, so callers must handle a missing row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 11;
    }

    @Override
    public int getItemViewType(Message message) {
        // Every message reports view type 0, so all rows share one recycling type.
        return 0;
    }
}
