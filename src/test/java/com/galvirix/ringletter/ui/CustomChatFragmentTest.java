package com.galvirix.ringletter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvirix.photo.boxing.Boxing;
import com.galvirix.photo.boxing.model.entity.impl.ImageMedia;
import com.galvirix.ringletter.R;
import com.galvirix.ringletter.callback.ChatHelper;
import com.galvirix.ringletter.widget.MessageList;
import com.galvirix.ringletter.widget.chatrow.ChatRowImage;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The chat screen on the helpdesk stand-in: what is typed and sent, and what arrives, show as rows. */
@RunWith(RobolectricTestRunner.class)
public class CustomChatFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ChatActivity chat;
    private String serviceImNumber;

    @Before
    public void openChat() {
        ChatHelper.getInstance().init2(RuntimeEnvironment.getApplication());
        ChatHelper.getInstance().saveAccount("renter01", "secret", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatHelper.getInstance().startChat(host, "4000000000", "4000000000", true, null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        serviceImNumber = intent.getStringExtra("extra_service_im_number");
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown rows after a layout pass: each row's direction and text. */
    private ListView layOutList() {
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = ((MessageList) chat.findViewById(R.id.chat_message_list)).getListView();
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 1080, 4000);
        return listView;
    }

    private String lastRow(ListView listView, Message.Direct direct) {
        int last = listView.getAdapter().getCount() - 1 - listView.getFooterViewsCount();
        Message message = (Message) listView.getAdapter().getItem(last);
        assertEquals(direct, message.direct());
        View row = listView.getChildAt(last - listView.getFirstVisiblePosition());
        assertNotNull("row is shown", row);
        return ((TextView) row.findViewById(R.id.modules_chat_content)).getText().toString();
    }

    @Test
    public void typedTextIsSentAndShownAsSentRow() {
        EditText input = chat.findViewById(R.id.chat_input_menu_edit);
        input.setText("  Is the flat on Elm Road still free?  ");
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();

        ListView listView = layOutList();
        assertEquals("Is the flat on Elm Road still free?", lastRow(listView, Message.Direct.SEND));
        assertEquals("", input.getText().toString());
        Message sent = ChatClient.getInstance().chatManager().getConversation(serviceImNumber)
                .getAllMessages().get(0);
        assertEquals(Message.Status.SUCCESS, sent.getStatus());
    }

    @Test
    public void deliveredMessageIsShownAsReceivedRow() {
        Message reply = Message.createReceiveMessage(Message.Type.TXT);
        reply.setFrom(serviceImNumber);
        reply.setBody(new EMTextMessageBody("Yes, you can visit it tomorrow."));
        reply.setMsgId("agent-1");
        reply.setMessageTime(System.currentTimeMillis() + 1000);
        ChatClient.getInstance().chatManager().receiveMessage(reply);

        assertEquals("Yes, you can visit it tomorrow.", lastRow(layOutList(), Message.Direct.RECEIVE));
    }

    @Test
    public void serviceShortcutShowsItsTipAsReceivedRow() {
        chat.findViewById(R.id.tv_complaints).performClick();

        assertEquals("请简要描述您要投诉的信息，乐租服务中心将竭诚为您服务。",
                lastRow(layOutList(), Message.Direct.RECEIVE));
    }

    @Test
    public void blankOrOverlongTextIsNotSent() {
        int shown = ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMsgCount();
        EditText input = chat.findViewById(R.id.chat_input_menu_edit);
        input.setText("   ");
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        while (longText.length() <= 1500) {
            longText.append("flat ");
        }
        input.setText(longText.toString().trim());
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chat.getString(R.string.message_content_beyond_limit), ShadowToast.getTextOfLatestToast());

        assertEquals(shown, ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMsgCount());
    }

    @Test
    public void pickedImageIsSentAsImageRow() throws Exception {
        File photo = folder.newFile("room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        chat.findViewById(R.id.chat_input_menu_select).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<ImageMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia(photo.getPath(), photo.getPath()));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));

        ListView listView = layOutList();
        int last = listView.getAdapter().getCount() - 1 - listView.getFooterViewsCount();
        Message sent = (Message) listView.getAdapter().getItem(last);
        assertEquals(Message.Type.IMAGE, sent.getType());
        assertEquals(photo.getPath(), ((EMImageMessageBody) sent.body()).getLocalUrl());
        assertTrue(listView.getChildAt(last - listView.getFirstVisiblePosition()) instanceof ChatRowImage);
    }
}
