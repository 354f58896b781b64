/*
 * Wraps the customer-service chat SDK behind one process-wide object: init configures the SDK and
 * its UI hooks, and saveAccount stores the account and password that register, login and startChat
 * later read from a private preferences file. Messages are built with the SDK's factory methods,
 * given any stored queue or agent identity by attachIdentityInfo, and handed to sendMessage or
 * sendMessageWithCallback; the callback path posts every outcome to the main looper. A Retrofit
 * client fetches the robot welcome menu, and the remaining methods pass conversation, listener and
 * ticket calls straight through to the SDK.
 */
package com.galvirix.ringletter.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.net.http.HttpService;
import com.galvirix.common.utils.JsonUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.ringletter.R;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.galvirix.ringletter.bean.WelcomeMenuBean;
import com.galvirix.ringletter.ui.ChatActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.manager.TicketManager;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Callers are expected to call init once before anything that reads preferences or the UI
 * provider, and saveAccount before register or login, since both read the stored account and
 * password.
 */
public class ChatHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to an
     * object another thread has not finished constructing.
     */
    private static volatile ChatHelper instance = null;
    /**
     * Set only by saveAccount and logout; the account getters return empty strings while it is
     * null, so stored values are ignored until saveAccount has run in this process.
     */
    private SharedPreferences.Editor editor;
    /**
     * Opened on the "ring_letter" file in private mode by init or, if init returned early, by
     * saveAccount.
     */
    private SharedPreferences preferences = null;
    /**
     * Captured by init and used by the profile provider for Glide requests and by saveAccount to
     * open preferences.
     */
    private Context context;
    private UIProvider uiProvider;
    /**
     * Bound to the main looper at construction, so posts from SDK callback threads run on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so the value is shared by every use of the class; startChat fills it from the stored
     * avatar and the profile provider reads it for outgoing message bubbles.
     */
    private static String avatarUrl;
    /**
     * Built in the constructor and rebuilt by requestWelcomeMenu if ever null.
     */
    private Retrofit retrofit;

    /**
     * Set by the two setters and attached by attachIdentityInfo to most outgoing messages; null
     * means nothing is attached.
     */
    private QueueIdentityInfo queueIdentityInfo;
    private AgentIdentityInfo agentIdentityInfo;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock after the first call,
     * and the second test inside the lock stops two racing threads from each creating an instance.
     */
    public static ChatHelper getInstance() {
        if (instance == null) {
            synchronized (ChatHelper.class) {
                if (instance == null) {
                    instance = new ChatHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Only the HTTP client is built here. The context and SDK setup wait for init.
     */
    private ChatHelper(){
        retrofit = createRetrofit();
    }

    /**
     * If the SDK rejects initialisation the method returns before uiProvider and preferences are
     * set, leaving the providers unregistered; saveAccount reopens preferences itself to cover
     * that case.
     */
    public void init(Context context) {
        this.context = context;
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        LogUtils.d("ChatHelper","===============111111111=========下面的还是调用了");
        if (!ChatClient.getInstance().init(context, options)) {
            LogUtils.d("ChatHelper","================2222222222222========下面的还是调用了");
            return;
        }
        EMClient.getInstance().setDebugMode(false);
        // uiProvider must be assigned before initProviders, which dereferences the field to reach
        // the notifier.
        uiProvider = UIProvider.getInstance();
        uiProvider.init(context);

        initProviders(context);
        UIProvider.getInstance().init(this.context);
        LogUtils.d("ChatHelper","=====================3333333============还是调用了");
        // Opened last, so it only exists when the SDK initialised successfully.
        preferences = this.context.getSharedPreferences("ring_letter", Context.MODE_PRIVATE);
    }

    /**
     * Registers two hooks with the UI layer: one that fills avatars in chat bubbles and one that
     * builds the text and intent of new-message notifications.
     */
    private void initProviders(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, final ImageView imageView, TextView textView) {
                // Received messages come from the service side, so they always get the service
                // icon as placeholder and error image rather than a per-agent avatar.
                if (message.direct() == Message.Direct.RECEIVE) {
                    Glide.with(ChatHelper.this.context).load("").placeholder(R.mipmap.icon_msg_service)
                            .error(R.mipmap.icon_msg_service).into(imageView);
                } else {
                    // For sent messages the static avatarUrl set by startChat decides the picture;
                    // an empty or null URL falls back to the default avatar resource without a
                    // Glide request.
                    if (imageView != null) {
                        if (!TextUtils.isEmpty(getAvatarUrl())) {//如果用户自己的头像不为空，则使用用户自己的
                            Glide.with(ChatHelper.this.context).load(getAvatarUrl())
                                    .placeholder(R.mipmap.icon_msg_service)
                                    .error(R.mipmap.icon_msg_service)
                                    .into(imageView);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_default_avatar);
                        }
                    }
                }
            }
        });

        uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {

            @Override
            public String getTitle(Message message) {
                return null;
            }

            @Override
            public int getSmallIcon(Message message) {
                return 0;
            }

            @Override
            public String getDisplayedText(Message message) {
                // The digest is the SDK's short text form of the message; only text messages get
                // the emoji substitution.
                String ticker = CommonUtils.getMessageDigest(message, context);
                if(message.getType() == Message.Type.TXT){
                    // emoji codes such as [xx] are shown as a placeholder
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The notification line is the sender id, a colon and the cleaned digest, e.g. a
                // sender "kefu1" with text "hello" shows "kefu1: hello".
                return message.from() + ": " + ticker;
            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum){
                // Builds a summary from the two counts for when several messages are grouped in
                // one notification.
                return fromUsersNum + "contacts send " + messageNum + "messages to you";
            }

            @Override
            public Intent getLaunchIntent(Message message) {
                // Tapping the notification opens ChatActivity aimed at the message's sender as the
                // service IM number, with user nicknames shown.
                Intent intent = new IntentBuilder(context).setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(message.getFrom()).setShowUserNick(true).build();
                return intent;
            }
        });
    }

    /**
     * Overwrites all three keys at once; commit writes synchronously, so the values are readable
     * by the getters as soon as this returns.
     */
    public void saveAccount(String userName, String pwd, String avatar) {
        // Lets an account be saved even when init returned early. context must already be set by
        // init, otherwise preferences stays null.
        if (preferences == null && this.context != null)
            preferences = this.context.getSharedPreferences("ring_letter", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("account", userName);//环信用户
        editor.putString("password", pwd);
        editor.putString("avatar", avatar);//环信用户头像
        editor.commit();
    }

    /**
     * All three getters return the stored string only when it is non-empty and editor is set;
     * every other case, including a missing key, yields an empty string rather than null.
     */
    public String getAccount() {
        if (editor != null && preferences != null && !TextUtils.isEmpty(preferences.getString("account", "")))
            return preferences.getString("account", "");
        return "";
    }

    public String getPassword() {
        if (editor != null && preferences != null && !TextUtils.isEmpty(preferences.getString("password", "")))
            return preferences.getString("password", "");
        return "";
    }

    public String getAvatar() {
        if (editor != null && preferences != null && !TextUtils.isEmpty(preferences.getString("avatar", "")))
            return preferences.getString("avatar", "");
        return "";
    }

    /**
     * Reads the static field, so the value persists across callers until setAvatarUrl replaces it.
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }
    public void setAvatarUrl(String url) {
        avatarUrl = url;
    }

    /**
     * Flow: onStart, then with stored credentials either skip straight to onLogin if the SDK
     * already has a session, or register the account and report onLogin on success; without
     * credentials it reports onWarning with code 1000 instead of an error.
     */
    public void register(final ChatCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        if (!TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getPassword())) {
            if (isLoggedInBefore()) {
                if (callback != null) {
                    callback.onLogin(getAccount(), getPassword());
                }
            } else {
                // Successful registration is reported through onLogin, so callers treat both paths
                // the same way; the SDK callbacks are forwarded directly on whatever thread the
                // SDK uses, without mainHandler.
                ChatClient.getInstance().register(getAccount(), getPassword(), new Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onLogin(getAccount(), getPassword());
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("环信注册错误信息", "错误码：" + i + "\t错误信息：" + s);
                        // Errors are forwarded only when the SDK supplied a non-empty message, and
                        // the caller receives the text ErrorMessages maps from the code, not the
                        // SDK's own message.
                        if (callback != null && !TextUtils.isEmpty(s)) {
                            callback.onError(i, ErrorMessages.getErrorMessage(i));
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        // Progress is forwarded as a warning, again only when the status text is
                        // non-empty.
                        if (callback != null && !TextUtils.isEmpty(s)) {
                            callback.onWarning(i, s);
                        }
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onWarning(1000, "连接在线客服失败");
            }
        }
    }

    /**
     * Same shape as register but calls the SDK login; a missing account or password is reported
     * through onError with code 1000 rather than onWarning.
     */
    public void login(final ChatCallbackAdapter callback) {
        if (callback != null) {
            callback.onStart();
        }
        if (!TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getPassword())) {
            // An existing SDK session is reused, so onLogin fires without a network round trip.
            if (isLoggedInBefore()) {
                if (callback != null) {
                    callback.onLogin(getAccount(), getPassword());
                }
            } else {
                ChatClient.getInstance().login(getAccount(), getPassword(), new Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onLogin(getAccount(), getPassword());
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("环信登录错误信息", "错误码：" + i + "\t错误信息：" + s);
                        if (callback != null && !TextUtils.isEmpty(s)) {
                            callback.onError(i, ErrorMessages.getErrorMessage(i));
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        if (callback != null && !TextUtils.isEmpty(status)) {
                            callback.onWarning(progress, status);
                        }
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onError(1000, "连接在线客服失败");
            }
        }
    }

    /**
     * Passes the stored credentials to ChatActivity together with the tags, skill flag, track bean
     * and agent avatar, then copies the stored avatar into avatarUrl for the sent-message bubbles.
     */
    public void startChat(Context context, String tag1, String tag2, boolean showSkill, final HouseTrackBean trackBean,String agentAvater) {
        ChatActivity.start(context, getAccount(), getPassword(), tag1, tag2, showSkill, trackBean,agentAvater);
        setAvatarUrl(getAvatar());
    }

    private boolean isLoggedInBefore() {
        return ChatClient.getInstance().isLoggedInBefore();
    }


    /**
     * Does nothing when the SDK has no session. The SDK logout is started asynchronously and its
     * outcome is ignored; the stored credentials are cleared right after the call without waiting
     * for it.
     */
    public synchronized void logout(boolean unbind) {
        if (isLoggedInBefore()) {
            ChatClient.getInstance().logout(unbind, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            // Clearing needs editor to be set, so preferences are only wiped when saveAccount ran
            // in this process; clear removes the account, password and avatar keys together.
            if (editor != null && preferences != null) {
                editor = preferences.edit();
                editor.clear();
                editor.commit();
            }
        }
    }

    /**
     * Fetches the robot greeting for the app channel asynchronously; the path is relative and is
     * resolved against the base URL set in createRetrofit.
     */
    public void requestWelcomeMenu(final ChatCallbackAdapter callback) {
        if (retrofit == null) {
            retrofit = createRetrofit();
        }
        HttpService httpService = retrofit.create(HttpService.class);
        httpService.get("YOUR_TENANT_ID/robots/visitor/greetings/app")
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A response with no body, such as a non-success HTTP status, is
                            // turned into an IOException so it follows the same failure path as a
                            // read error.
                            ResponseBody body = response.body();
                            if (body == null) {
                                throw new IOException("HTTP " + response.code());
                            }
                            // body.string() reads the whole body and may throw IOException, which
                            // is caught below.
                            WelcomeMenuBean menuBean = JsonUtils.fromJson(body.string(),
                                    WelcomeMenuBean.class);
                            // A null parse result is reported as code -1. A missing or unreadable
                            // body is also reported as code -1.
                            if (callback != null) {
                                if (menuBean != null) {
                                    callback.onWelcomeMenu(menuBean);
                                } else {
                                    callback.onError(-1, "暂无欢迎数据");
                                }
                            }
                        } catch (IOException e) {
                            // Both a read failure here and a transport failure in onFailure give
                            // the caller code -1 with the same fixed message.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(-1, "获取欢迎数据失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures, timeouts and cancellations all land here.
                        if (callback != null) {
                            callback.onError(-1, "获取欢迎数据失败");
                        }
                    }
                });
    }

    /**
     * Every request made through this client is resolved against this tenants base URL, so request
     * paths must be relative and start with the tenant id.
     */
    private Retrofit createRetrofit() {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl("https://kefu.easemob.com/v1/Tenants/");
        retrofit.client(createHttpClient());
        retrofit.build();
        return retrofit.build();
    }

    private OkHttpClient createHttpClient() {
        // Connect, read and write are each limited to 60 seconds, so a stalled welcome-menu
        // request fails through onFailure after at most that long per phase.
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
        okHttp.connectTimeout(60L, TimeUnit.SECONDS);
        okHttp.readTimeout(60L, TimeUnit.SECONDS);
        okHttp.writeTimeout(60L, TimeUnit.SECONDS);
        return okHttp.build();
    }

    /**
     * Forwards to the UI provider; pushActivity and popActivity are meant to be called in matching
     * pairs for the same activity.
     */
    public void pushActivity(Activity activity){
        UIProvider.getInstance().pushActivity(activity);
    }

    public void popActivity(Activity activity){
        UIProvider.getInstance().popActivity(activity);
    }




    /**
     * An empty or null payload is ignored rather than passed to the SDK.
     */
    public void bindChat(String msgData){
        if (!TextUtils.isEmpty(msgData)) {
            ChatClient.getInstance().chatManager().bindChat(msgData);
        }
    }




    public void unbindChat(){
        ChatClient.getInstance().chatManager().unbindChat();
    }

    /**
     * Null listeners are skipped on add; removeMessageListener3 passes its argument through
     * unchecked.
     */
    public void addMessageListener3(ChatManager.MessageListener messageListener){
        if(messageListener!=null){
            ChatClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }
    public void removeMessageListener3(ChatManager.MessageListener messageListener) {
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
    }



    /**
     * Every convenience sender follows the same steps: create the message with the SDK factory,
     * attach the stored queue and agent identity, then send with or without a callback.
     */
    public void sendTextMessage(String content, String toChatUsername) {
        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendTextMessage(String content, String toChatUsername, final MessageCallback callback) {
        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    /**
     * Uses only the identity objects passed in, not the stored fields, and does not call
     * attachIdentityInfo; either argument may be null to omit it.
     */
    public void sendTextMessageWithIdentity(String content, String toChatUsername,
                                            AgentIdentityInfo agentIdentityInfo,
                                            QueueIdentityInfo queueIdentityInfo,
                                            final MessageCallback callback) {
        Message message = Message.createTxtSendMessage(content, toChatUsername);
        if (queueIdentityInfo != null) {
            message.addContent(queueIdentityInfo);
        }
        if (agentIdentityInfo != null) {
            message.addContent(agentIdentityInfo);
        }
        sendMessageWithCallback(message, callback);
    }

    public void setAgentIdentityInfo(AgentIdentityInfo agentIdentityInfo) {
        this.agentIdentityInfo = agentIdentityInfo;
    }


    public void setQueueIdentityInfo(QueueIdentityInfo queueIdentityInfo) {
        this.queueIdentityInfo = queueIdentityInfo;
    }

    /**
     * The message must not be null; each identity is added only when its field is set, queue
     * first, then agent.
     */
    public void attachIdentityInfo(Message message) {
        if (queueIdentityInfo != null)
            message.addContent(queueIdentityInfo);
        if (agentIdentityInfo != null)
            message.addContent(agentIdentityInfo);
    }

    /**
     * length is passed through unchanged as the voice duration argument of the SDK factory.
     */
    public void sendVoiceMessage(String filePath, int length, String toChatUsername) {
        final Message message = Message.createVoiceSendMessage(filePath, length, toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendVoiceMessage(String filePath, int length, String toChatUsername, final MessageCallback callback) {
        Message message = Message.createVoiceSendMessage(filePath, length, toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }

    /**
     * An empty path or a file that does not exist makes the method return without sending
     * anything.
     */
    public void sendImageMessage(String imagePath, boolean isOriginal, String toChatUsername) {
        if(TextUtils.isEmpty(imagePath)){
            return;
        }
        File file = new File(imagePath);
        if (file == null || !file.exists()) {
            return;
        }
        final Message message = Message.createImageSendMessage(imagePath, isOriginal, toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    /**
     * On an empty path or missing file it returns before onStart, so the callback receives no call
     * at all.
     */
    public void sendImageMessage(String imagePath, boolean isOriginal, String toChatUsername, final MessageCallback callback) {
        if(TextUtils.isEmpty(imagePath)){
            return;
        }
        File file = new File(imagePath);
        if (file == null || !file.exists()) {
            return;
        }
        Message message = Message.createImageSendMessage(imagePath, isOriginal, toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }

    public void sendLocationMessage(double latitude, double longitude, String address, String toChatUsername) {
        final Message message = Message.createLocationSendMessage(latitude, longitude,
                address, toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendLocationMessage(double latitude, double longitude, String address,
                                    String toChatUsername, final MessageCallback callback) {
        final Message message = Message.createLocationSendMessage(latitude, longitude,
                address, toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    public void sendFileMessage(String filePath, String toChatUsername) {
        final Message message = Message.createFileSendMessage(filePath, toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendFileMessage(String filePath, String toChatUsername, final MessageCallback callback) {
        final Message message = Message.createFileSendMessage(filePath, toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    /**
     * Command messages have no factory helper, so the message is created by type and then given
     * its action body and recipient by hand.
     */
    public void sendCmdMessage(String action, String toChatUsername) {
        final Message message = Message.createSendMessage(Message.Type.CMD);
        EMCmdMessageBody body = new EMCmdMessageBody(action);
        message.setBody(body);
        message.setTo(toChatUsername);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendCmdMessage(String action, String toChatUsername, final MessageCallback callback) {
        final Message message = Message.createSendMessage(Message.Type.CMD);
        EMCmdMessageBody body = new EMCmdMessageBody(action);
        message.setBody(body);
        message.setTo(toChatUsername);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    /**
     * Each map entry becomes a string attribute on the message; the map must not be null, as it is
     * iterated directly.
     */
    public void sendTextMessageWithAttributes(String content, String toChatUsername,
                                              Map<String, String> map) {
        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        for (Map.Entry<String,String> entry : map.entrySet()) {
            message.setAttribute(entry.getKey(), entry.getValue());
        }
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendTextMessageWithAttributes(String content, String toChatUsername,
                                              Map<String, String> map,
                                              final MessageCallback callback) {
        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        for (Map.Entry<String,String> entry : map.entrySet()) {
            message.setAttribute(entry.getKey(), entry.getValue());
        }
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }

    /**
     * title becomes the text body and the visitor fields travel as extra content; the title
     * parameter is not added to visitorInfo.
     */
    public void sendVisitorInfoMessage(String nickName, String name, String qq, String companyName,
                                       String description, String email, String title,
                                       String toChatUsername) {
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(nickName).name(name).qq(qq).companyName(companyName)
                .description(description).email(email);
        final Message message = Message.createTxtSendMessage(title, toChatUsername);
        message.addContent(visitorInfo);
        attachIdentityInfo(message);
        sendMessage(message);
    }

    public void sendVisitorInfoMessage(String nickName, String name, String qq, String companyName,
                                       String description, String email, String title,
                                       String toChatUsername, final MessageCallback callback) {
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(nickName).name(name).qq(qq).companyName(companyName)
                .description(description).email(email);
        final Message message = Message.createTxtSendMessage(title, toChatUsername);
        message.addContent(visitorInfo);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    /**
     * pageTitle is stored as the track's description and content becomes the visible text body.
     */
    public void sendVisitorTrackMessage(String title, String price, String pageTitle, String imageUrl,
                                        String url, String content, String toChatUsername) {

        VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
        visitorTrack.title(title).price(price).desc(pageTitle).imageUrl(imageUrl).itemUrl(url);

        Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(visitorTrack);
        attachIdentityInfo(message);
        sendMessage(message);
    }


    public void sendVisitorTrackMessage(String title, String price, String pageTitle,
                                        String imageUrl, String itemUrl, String content,
                                        String toChatUsername, final MessageCallback callback) {

        VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
        visitorTrack.title(title).price(price).desc(pageTitle).imageUrl(imageUrl).itemUrl(itemUrl);

        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(visitorTrack);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);
    }


    /**
     * pageTitle fills the order's description; title and orderTitle are set as separate fields.
     */
    public void sendOrderMessage(String title, String orderTitle, String price, String pageTitle,
                                 String imageUrl, String itemUrl, String content,
                                 String toChatUsername) {

        OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
        orderInfo.title(title).orderTitle(orderTitle).price(price).desc(pageTitle)
                .imageUrl(imageUrl).itemUrl(itemUrl);

        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(orderInfo);
        attachIdentityInfo(message);
        sendMessage(message);
    }


    public void sendOrderMessage(String title, String orderTitle, String price, String pageTitle,
                                 String imageUrl, String itemUrl, String content,
                                 String toChatUsername, final MessageCallback callback) {

        OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
        orderInfo.title(title).orderTitle(orderTitle).price(price).desc(pageTitle)
                .imageUrl(imageUrl).itemUrl(itemUrl);

        final Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(orderInfo);
        attachIdentityInfo(message);
        sendMessageWithCallback(message, callback);

    }


    /**
     * The local identity shadows the stored field and attachIdentityInfo is not called, so only
     * this agent identity is sent, never the stored queue or agent values.
     */
    public void sendAgentIdentityMessage(String agentName, String content, String toChatUsername) {

        AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
        agentIdentityInfo.agentName(agentName);
        Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(agentIdentityInfo);

        sendMessage(message);
    }


    public void sendAgentIdentityMessage(String agentName, String content,
                                         String toChatUsername, final MessageCallback callback) {

        AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
        agentIdentityInfo.agentName(agentName);
        Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(agentIdentityInfo);
        sendMessageWithCallback(message, callback);
    }


    /**
     * As with the agent variant, only the queue identity built here is attached; the stored fields
     * are not used.
     */
    public void sendQueueIdentityMessage(String queueName, String content, String toChatUsername) {
        QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(queueName);
        Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(queueIdentityInfo);

        sendMessage(message);
    }


    public void sendQueueIdentityMessage(String queueName, String content,
                                         String toChatUsername, final MessageCallback callback) {
        QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(queueName);
        Message message = Message.createTxtSendMessage(content, toChatUsername);
        message.addContent(queueIdentityInfo);
        sendMessageWithCallback(message, callback);
    }

    /**
     * A null message is silently ignored; no result of the send is reported to the caller.
     */
    public void sendMessage(Message message){
        if(message!=null){
            ChatClient.getInstance().chatManager().sendMessage(message);
        }
    }




    public void sendMessageWithCallback(final Message message, final MessageCallback callback){
        // Nothing is sent when callback is null; use sendMessage to send without a callback.
        // Every outcome is posted to the main looper, so callback methods may touch views.
        if(callback != null){
            callback.onStart();
            if(message != null){
                ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
                    @Override
                    public void onSuccess() {
                        if(callback != null){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onMessage(message);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final int error, final String errorMsg) {
                        if(callback != null){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(error, ErrorMessages.getErrorMessage(error));
                                }
                            });
                        }
                    }

                    @Override
                    public void onProgress(final int progress, final String info) {
                        if(callback != null){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onWarning(progress, info);
                                }
                            });
                        }
                    }
                });
            }else{
                // A null message is reported as error 10000 through the main looper, after onStart
                // has already been called.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(10000,"消息体为空");
                    }
                });
            }
        }

    }


    /**
     * Hands the message straight to the SDK; no identity is reattached and no result is reported.
     */
    public void resendMessage(Message message){
        ChatClient.getInstance().chatManager().resendMessage(message);
    }


    /**
     * Unlike addMessageListener3 this passes the listener through even when null.
     */
    public void addMessageListener2(ChatManager.MessageListener messageListener){
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    public void removeMessageListener2(ChatManager.MessageListener messageListener) {
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * The conversation returned for username is dereferenced directly; start and pageSize are
     * passed through unchanged.
     */
    public List<Message> loadMessages(String username,String start,int pageSize){
       return ChatClient.getInstance().chatManager().getConversation(username).loadMessages(start,pageSize);
    }

    public List<Message> getAllMessages(String username){
        return ChatClient.getInstance().chatManager().getConversation(username).getAllMessages();
    }


    public int getUnreadCount(String convUsername){
        return ChatClient.getInstance().chatManager().getConversation(convUsername).unreadMessagesCount();
    }

    /**
     * Marks every message of the named conversation read, then the given message, then every
     * conversation, so after this no conversation reports unread messages.
     */
    public void markConversationRead(String cname, String msgId){
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(cname);
        conversation.markAllMessagesAsRead();
        conversation.markMessageAsRead(msgId);
        ChatClient.getInstance().chatManager().markAllConversationsAsRead();
    }

    public int getAllMsgCount(String username){
        return ChatClient.getInstance().chatManager().getConversation(username).getAllMsgCount();
    }


    /**
     * Counts the list returned by getAllMessages rather than asking the conversation for
     * getAllMsgCount.
     */
    public int getMessageCount(String toChatUsername) {
        int count = ChatClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages().size();
        return count;
    }


    public Map<String,Conversation> getAllConversations(){
        return ChatClient.getInstance().chatManager().getAllConversations();
    }
    /**
     * Removes the message with the given id from the conversation named by username.
     */
    public void deleteMessage(String username,String messageId,String to){
        ChatClient.getInstance().chatManager().getConversation(username).removeMessage(messageId);
    }
    public void setPushNickname(String nickname){
        ChatClient.getInstance().setPushNickname(nickname);
    }


    /**
     * Ticket and leave-message calls are passed straight to TicketManager; results arrive only
     * through the supplied ValueCallBack.
     */
    public void getLeaveMessages(String startDate, String endDate, int pageNum, int pageSize,
                                 ValueCallBack callback) {
        TicketManager.getInstance().getLeaveMsgs(startDate, endDate, pageNum, pageSize, callback);
    }
    public void createLeaveMessage(String userName, String phone, String email,
                                   ValueCallBack callBack) {
        TicketManager.getInstance().createLeaveMsg(userName, phone, email, callBack);
    }


    public void getComments(String from, String id, String channel,
                            ValueCallBack callback) {
        TicketManager.getInstance().getComments(from, id, channel, callback);
    }



    /**
     * Paged variant: pageNum and pageSize are passed after the callback, in the order
     * TicketManager's overload takes them.
     */
    public void getCommentsPage(String from, String id, String channel, int pageNum, int pageSize,
                            ValueCallBack callback) {
        TicketManager.getInstance().getComments(from, id, channel, callback, pageNum, pageSize);
    }


    public void createComment(String content, String ticketUrlPart, String ticketId,
             String parentId, ValueCallBack callBack) {
        TicketManager.getInstance().createComment(content, ticketUrlPart, ticketId, parentId, callBack);
    }

    public void getWorkStatus(ValueCallBack callBack){
        TicketManager.getInstance().getWorkStatus(callBack);
    }
    /**
     * An empty or null text shows no toast.
     */
    public void showToast(Context context,String string){
        if (!TextUtils.isEmpty(string)) {
            ToastUtils.show(context,string);
        }
    }

}
