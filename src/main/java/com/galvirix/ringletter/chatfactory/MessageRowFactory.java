/*
 * Contract for building a chat row from a message and giving an adapter its view-type information.
 */
package com.galvirix.ringletter.chatfactory;

import android.widget.BaseAdapter;

import com.galvirix.ringletter.widget.chatrow.ChatRow;
import com.hyphenate.chat.Message;

public interface MessageRowFactory {
    ChatRow createChatRow(Message message, int position, BaseAdapter adapter);

    int getViewTypeCount();

    int getItemViewType(Message message);
}
