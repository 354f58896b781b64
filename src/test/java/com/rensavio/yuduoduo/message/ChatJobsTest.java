/*
 * Exercises the customer-service chat reached from the Messages tab. It covers sent text, the
 * greetings for guests and for logged-in users, received and shortcut rows, input limits, a picked
 * image, resending a failed message, copy and delete, older history and the house card sent from a
 * house page. openChat logs in first, while openChatAsIs keeps the current user. Both store the
 * chat screen and the service number from its Intent, which send, last and rowOf then rely on.
 * Messages are read back from the chat client's conversation for that number, and rows are matched
 * to messages by object identity.
 */
package com.rensavio.yuduoduo.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvirix.photo.boxing.Boxing;
import com.galvirix.photo.boxing.model.entity.impl.ImageMedia;

import com.galvirix.ringletter.ui.ChatActivity;
import com.galvirix.ringletter.widget.MessageList;
import com.galvirix.ringletter.widget.chatrow.ChatRowImage;
import com.galvirix.ringletter.widget.chatrow.ChatRowTrack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.HouseDetailJobsTest;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service chat opened from 客服 on the Messages tab (1060, then the helpdesk stand-in). */
public class ChatJobsTest extends AppTestCase {

    /**
     * Set by openChatAsIs or by the house-card test; send, last and rowOf need both fields set.
     */
    private ChatActivity chat;
    private String serviceImNumber;

    private void openChat() {
        loginAs("13800000001", "abc12345");
        openChatAsIs();
    }

    private void openChatAsIs() {
        MainActivity main = mainTab(R.id.rb_tab3);
        main.findViewById(R.id.service_rl).performClick();
        settle();
        Intent intent = nextStarted(main);
        // This number is the conversation id under which the sent and received messages are looked
        // up.
        serviceImNumber = intent.getStringExtra("extra_service_im_number");
        chat = start(ChatActivity.class, intent);
    }

    private Message send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input_menu_edit)).setText(text);
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        settle();
        // settle lets the send complete, so the returned newest message carries its final status.
        return last(0);
    }

    /** The conversation's message that is back from its last by the given count. */
    private Message last(int back) {
        List<Message> all = ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMessages();
        // back 0 is the newest message. With 5 messages, back 1 gives index 3. A back value past
        // the first message throws.
        return all.get(all.size() - 1 - back);
    }

    /** The shown row of a message. */
    private View rowOf(Message message) {
        // Only visible rows are children, and child i shows the item at the first visible position
        // plus i. The == test requires the list to hold the very object taken from the
        // conversation.
        ListView list = laidOut(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == message) return list.getChildAt(i);
        }
        // Fails the test when the message is absent or scrolled out of view.
        throw new AssertionError("message not shown");
    }

    private static String text(Message message) {
        // The body is cast without a check, so only text messages may be passed.
        return ((EMTextMessageBody) message.body()).getMessage();
    }

    @Test
    public void sentTextFollowsTheGreetingInTheServiceConversation() {
        openChat();

        Message sent = send("汇贤居还能看房吗");

        assertEquals(Message.Status.SUCCESS, sent.getStatus());
        assertEquals("汇贤居还能看房吗", text(sent));
        // The message before the sent one is the service greeting, which arrives as received.
        assertEquals(Message.Direct.RECEIVE, last(1).direct());
        assertEquals("您好，很高兴为您服务，请简要描述您的问题~", text(last(1))); // a logged-in user is no guest
        String shown = texts(laidOut(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView()));
        // The greeting and the sent text must be adjacent rows, in that order.
        assertTrue(shown, shown.contains(text(last(1)) + "\n汇贤居还能看房吗"));
    }

    @Test
    public void loginEndsTheGuestsChatAndThePhoneButtonDialsTheServiceLine() {
        openChatAsIs();
        // The guest's user name is kept to prove that logging in switches the chat account.
        String guest = ChatClient.getInstance().currentUserName();
        openChat();
        assertNotEquals(guest, ChatClient.getInstance().currentUserName());
        assertEquals(AccountManager.getInstance().getUserName(), send("在吗").getFrom());

        chat.findViewById(R.id.online_service).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_servicephone_call_btn).performClick();
        assertEquals("tel:4000000000", nextStarted(chat).getDataString());

        // Logging out of the app must also log out the chat client.
        AccountManager.getInstance().logout(chat);
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void deliveredMessageIsShownAsReceivedRow() {
        openChatAsIs();
        // An incoming message is built by hand and handed to the chat manager, the way a delivered
        // reply would arrive. It is dated one second ahead of now.
        Message reply = Message.createReceiveMessage(Message.Type.TXT);
        reply.setFrom(serviceImNumber);
        reply.setBody(new EMTextMessageBody("Yes, you can visit it tomorrow."));
        reply.setMsgId("agent-1");
        reply.setMessageTime(System.currentTimeMillis() + 1000);
        ChatClient.getInstance().chatManager().receiveMessage(reply);
        settle();

        assertEquals(Message.Direct.RECEIVE, last(0).direct());
        assertEquals("Yes, you can visit it tomorrow.", ((TextView) rowOf(last(0)).findViewById(R.id.modules_chat_content)).getText().toString());
    }

    @Test
    public void serviceShortcutShowsItsTipAsReceivedRow() {
        openChatAsIs();
        // The complaints shortcut adds its tip as a received message, not a sent one.
        chat.findViewById(R.id.tv_complaints).performClick();
        settle();

        assertEquals(Message.Direct.RECEIVE, last(0).direct());
        assertEquals("请简要描述您要投诉的信息，乐租服务中心将竭诚为您服务。",
                ((TextView) rowOf(last(0)).findViewById(R.id.modules_chat_content)).getText().toString());
    }

    @Test
    public void blankOrOverlongTextIsNotSent() {
        openChatAsIs();
        // The count is taken before both attempts, because neither blank nor overlong text may add
        // a message.
        int shown = ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMsgCount();
        EditText input = chat.findViewById(R.id.chat_input_menu_edit);
        input.setText("   ");
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        settle();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        // Five-character chunks are appended until the length passes 1500, which gives 1505. trim
        // drops only the final space, leaving 1504 characters.
        while (longText.length() <= 1500) {
            longText.append("flat ");
        }
        input.setText(longText.toString().trim());
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        settle();
        assertEquals(chat.getString(R.string.message_content_beyond_limit), ShadowToast.getTextOfLatestToast());

        assertEquals(shown, ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMsgCount());
    }

    @Test
    public void pickedImageIsSentAsImageRow() throws Exception {
        openChatAsIs();
        File photo = new File(chat.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small file is written so that the picked path exists on disk.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        chat.findViewById(R.id.chat_input_menu_select).performClick();
        // The picker is started for a result. receiveResult then returns one ImageMedia for the
        // file, as if the user had chosen it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<ImageMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia(photo.getPath(), photo.getPath()));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        settle();

        Message sent = last(0);
        assertEquals(Message.Type.IMAGE, sent.getType());
        assertEquals(photo.getPath(), ((EMImageMessageBody) sent.body()).getLocalUrl());
        assertTrue(rowOf(sent) instanceof ChatRowImage);
    }

    @Test
    public void guestIsToldHisHistoryIsNotKept() {
        openChatAsIs();

        // Nothing has been sent yet, so the newest message is the greeting a guest receives.
        assertEquals("您好，很高兴为您服务，游客用户的历史聊天记录不可查询哦~", text(last(0)));
    }

    @Test
    public void failedMessageIsResentFromItsStatusIcon() {
        openChat();
        String account = ChatClient.getInstance().currentUserName();
        // With the chat client logged out, the send fails. Logging back in under the same account
        // lets the resend succeed.
        ChatClient.getInstance().logout(true, null);
        Message failed = send("在吗");
        assertEquals(Message.Status.FAIL, failed.getStatus());
        ChatClient.getInstance().login(account, "any", new com.hyphenate.helpdesk.callback.Callback() {
            public void onSuccess() {}
            public void onError(int code, String error) {}
            public void onProgress(int progress, String status) {}
        });

        // Tapping a failed row's status icon asks before resending, and the confirm button sends
        // the same message object again.
        rowOf(failed).findViewById(R.id.msg_status).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(texts(hint.getWindow().getDecorView()).contains("消息发送失败，恢复发送该消息？"));
        hint.findViewById(R.id.chat_dialog_confirm).performClick();
        settle();

        assertEquals(Message.Status.SUCCESS, failed.getStatus());
    }

    @Test
    public void longPressCopiesOrDeletesTheMessage() {
        openChat();
        Message sent = send("请问押金多少");

        // Each long press opens a new dialog, so the second press is needed before choosing
        // delete.
        rowOf(sent).findViewById(R.id.bubble).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chat_dialog_copy).performClick();
        assertEquals("请问押金多少", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        rowOf(sent).findViewById(R.id.bubble).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chat_dialog_delete).performClick();
        settle();

        // After the deletion the newest message is a different object, and the text no longer
        // appears in the list.
        assertNotSame(sent, last(0));
        assertFalse(texts(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView()).contains("请问押金多少"));
    }

    @Test
    public void pullingDownShowsOlderHistory() {
        openChat();
        Intent again = chat.getIntent();
        // 24 messages are sent with no settle between them, more than the page of 20 mentioned
        // below.
        for (int i = 1; i <= 24; i++) {
            ((EditText) chat.findViewById(R.id.chat_input_menu_edit)).setText("第" + i + "条");
            chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        }
        ChatClient.getInstance().logout(true, null);
        chat = start(ChatActivity.class, again); // a new login keeps only the latest message; the page loads a page of 20
        ListView list = laidOut(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView());
        assertFalse(texts(list).contains("第1条"));

        View refresh = chat.findViewById(R.id.chat_message_refresh);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A down at y 100, then a move and an up at y 900, drags 800 pixels down the refresh
            // layout, which should load the older page.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500, action == MotionEvent.ACTION_DOWN ? 100 : 900, 0));
        }
        settle();

        assertTrue(texts(laidOut(list)), texts(list).contains("第1条"));
    }

    @Test
    public void consultOnAHouseSendsItsCard() throws Exception {
        loginAs("13800000001", "abc12345");
        // The house-detail tests' helpers open a house page and trigger its consult action, which
        // starts the chat with the house as context.
        HouseDetailWebActivity detail = HouseDetailJobsTest.open();
        HouseDetailJobsTest.page(detail, "consult", null); // the page's 咨询
        Intent intent = nextStarted(detail);
        serviceImNumber = intent.getStringExtra("extra_service_im_number");
        chat = start(ChatActivity.class, intent);

        Message card = last(0);
        assertEquals(Message.Status.SUCCESS, card.getStatus());
        assertTrue(rowOf(card) instanceof ChatRowTrack);
        // The card row must show the house's name and layout followed by its rent, as consecutive
        // texts.
        assertTrue(texts(rowOf(card)), texts(rowOf(card)).contains("阳光苑 2室1厅1卫\n8500\n"));
    }
}
