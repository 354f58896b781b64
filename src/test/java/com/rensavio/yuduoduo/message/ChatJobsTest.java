package com.rensavio.yuduoduo.message;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.galvirix.ringletter.ui.ChatActivity;
import com.galvirix.ringletter.widget.MessageList;
import com.galvirix.ringletter.widget.chatrow.ChatRowTrack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J37: the customer-service chat opened from 客服 on the Messages tab (1060, then the helpdesk stand-in). */
public class ChatJobsTest extends MessageTestCase {

    private ChatActivity chat;
    private String serviceImNumber;

    private void openChat() {
        login("13800000001");
        openChatAsIs();
    }

    private void openChatAsIs() {
        MainActivity main = messagesTab();
        main.findViewById(R.id.service_rl).performClick();
        settle();
        Intent intent = nextStarted(main);
        serviceImNumber = intent.getStringExtra("extra_service_im_number");
        chat = start(ChatActivity.class, intent);
    }

    private Message send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input_menu_edit)).setText(text);
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        settle();
        return last(0);
    }

    /** The conversation's message that is back from its last by the given count. */
    private Message last(int back) {
        List<Message> all = ChatClient.getInstance().chatManager().getConversation(serviceImNumber).getAllMessages();
        return all.get(all.size() - 1 - back);
    }

    /** The shown row of a message. */
    private View rowOf(Message message) {
        ListView list = laidOut(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == message) return list.getChildAt(i);
        }
        throw new AssertionError("message not shown");
    }

    private static String text(Message message) {
        return ((EMTextMessageBody) message.body()).getMessage();
    }

    @Test
    public void sentTextFollowsTheGreetingInTheServiceConversation() {
        openChat();

        Message sent = send("汇贤居还能看房吗");

        assertEquals(Message.Status.SUCCESS, sent.getStatus());
        assertEquals("汇贤居还能看房吗", text(sent));
        assertEquals(Message.Direct.RECEIVE, last(1).direct());
        assertEquals("您好，很高兴为您服务，请简要描述您的问题~", text(last(1))); // a logged-in user is no guest
        String shown = texts(laidOut(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView()));
        assertTrue(shown, shown.contains(text(last(1)) + "\n汇贤居还能看房吗"));
    }

    @Test
    public void guestIsToldHisHistoryIsNotKept() {
        openChatAsIs();

        assertEquals("您好，很高兴为您服务，游客用户的历史聊天记录不可查询哦~", text(last(0)));
    }

    @Test
    public void failedMessageIsResentFromItsStatusIcon() {
        openChat();
        String account = ChatClient.getInstance().currentUserName();
        ChatClient.getInstance().logout(true, null);
        Message failed = send("在吗");
        assertEquals(Message.Status.FAIL, failed.getStatus());
        ChatClient.getInstance().login(account, "any", new com.hyphenate.helpdesk.callback.Callback() {
            public void onSuccess() {}
            public void onError(int code, String error) {}
            public void onProgress(int progress, String status) {}
        });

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

        rowOf(sent).findViewById(R.id.bubble).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chat_dialog_copy).performClick();
        assertEquals("请问押金多少", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        rowOf(sent).findViewById(R.id.bubble).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chat_dialog_delete).performClick();
        settle();

        assertNotSame(sent, last(0));
        assertFalse(texts(((MessageList) chat.findViewById(R.id.chat_message_list)).getListView()).contains("请问押金多少"));
    }

    @Test
    public void pullingDownShowsOlderHistory() {
        openChat();
        Intent again = chat.getIntent();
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
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500, action == MotionEvent.ACTION_DOWN ? 100 : 900, 0));
        }
        settle();

        assertTrue(texts(laidOut(list)), texts(list).contains("第1条"));
    }

    @Test
    public void consultOnAHouseSendsItsCard() throws Exception {
        login("13800000001");
        HouseDetailWebActivity detail = start(HouseDetailWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HouseDetailWebActivity.class).putExtra("house_id", 1).putExtra("room_id", 11).putExtra("rental", "8500"));
        // the page's 咨询 calls the bridge handler "consult"
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.cwv_house_detail)).getJavascriptInterface("WVJBInterface");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, new JSONObject().put("handlerName", "consult").put("callbackId", "js_1").toString());
        settle();
        Intent intent = nextStarted(detail);
        serviceImNumber = intent.getStringExtra("extra_service_im_number");
        chat = start(ChatActivity.class, intent);

        Message card = last(0);
        assertEquals(Message.Status.SUCCESS, card.getStatus());
        assertTrue(rowOf(card) instanceof ChatRowTrack);
        assertTrue(texts(rowOf(card)), texts(rowOf(card)).contains("阳光苑 2室1厅1卫\n8500\n"));
    }
}
