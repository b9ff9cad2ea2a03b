/*
 * Keeps the IM connection state and makes every HTTP call to the IM server with OkHttp and Gson.
 * init must run first because it builds the client and stores the config that requests read.
 * connect exchanges the business token for an IM user id at /im/connect, then starts a background
 * loop that polls /im/events from the returned seq and posts each event to the main thread for
 * dispatch. Two generation counters guard the shared state: bumping connectGeneration makes a
 * pending connect answer return without effect, and bumping pollGeneration ends older poll loops
 * and drops their queued events. Received messages, and messages this client sends or withdraws,
 * all pass through dispatchMessage, which saves them locally before notifying observers and
 * possibly posting a system notification. Every response is unwrapped by executeRaw from an
 * envelope of errorCode, errorMessage and data.
 */
package com.dorlalio.im.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.DefaultResult;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.broadcast.IMBroadcastReceiver;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.config.IMDefaultConfig;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.helper.IMCallBackHelper;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IM 服务器的请求与连接状态。
 * 连接：用业务 token 换取 IM 用户 id；之后轮询 /im/events 取实时事件（消息、已读、会话结束、重新加载、退出）。
 * 所有回调都在主线程执行。
 */
public class IMManager {

    /** 指向替身服务器的系统属性，和业务层共用 */
    private static final String SERVER_PROPERTY = "dorlalio.server";
    /**
     * Each poll pass sleeps this long after its request, including after a failed one. A server
     * that answers at once is therefore polled about twice a second.
     */
    private static final long POLL_INTERVAL_MS = 500;
    /**
     * Channel id for new-message notifications. On API 26 and later the channel is created again
     * before each notification, which the platform allows for an existing id.
     */
    private static final String NOTIFY_CHANNEL = "im_message";

    private static final IMManager INSTANCE = new IMManager();

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The poll loop, every request() call and every upload run on this pool, so none of them block
     * the main thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Callbacks waiting for the result of a pending connect. notifyConnect or disconnect drains
     * the list, so each entry is answered at most once per drain.
     */
    private final List<IMCallBack<Object>> connectListeners = new ArrayList<>();

    private Context appContext;
    private IMDefaultConfig config;
    private OkHttpClient client;

    private volatile boolean connected;
    /**
     * Prevents a second /im/connect request while one is already pending. Later callers are only
     * queued in connectListeners.
     */
    private boolean connecting;
    /**
     * Sent as the x-im-token header by executeRaw on worker threads, so it is volatile.
     */
    private volatile String token;
    /**
     * The poll thread compares its own generation against this value on every pass. Incrementing
     * it is the only way a loop is told to stop.
     */
    private volatile int pollGeneration;
    /** Changes on every connect and disconnect, so a late connect answer is ignored. */
    private int connectGeneration;

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IMDefaultConfig config) {
        // A repeated init first drops the current session. Waiting listeners get -1 and the user
        // data is cleared before the client is rebuilt.
        disconnect();
        this.appContext = context.getApplicationContext();
        this.config = config;
        // The config timeouts are read as milliseconds.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        IMDatabaseHelper.init(context);
    }

    public boolean isConnect() {
        return connected;
    }

    // ------------------------------------------ 连接 ------------------------------------------ //

    /**
     * 连接 IM；已用同一用户连接时直接回调成功
     */
    public void connect(IMInitParams params, IMCallBack<Object> callBack) {
        IMInitParams current = IMUserManager.getInstance().getInitParams();
        // When the same uid is already connected, the new params replace the stored ones and the
        // callback gets 0 without a new /im/connect request.
        if (connected && current != null && TextUtils.equals(current.getUid(), params.getUid())) {
            IMUserManager.getInstance().setInitParams(params);
            postResult(callBack, 0);
            return;
        }
        // The callback is queued before the connecting check, so a caller arriving during a
        // pending connect still receives that connect's result.
        if (callBack != null) connectListeners.add(callBack);
        if (connecting) return;
        // A user id left over from an earlier successful connect marks this as a reconnect. On
        // success that fires ACTION_RECONNECT to the base observers.
        final boolean reconnect = !TextUtils.isEmpty(IMUserManager.getInstance().getUserId());
        // Stops any poll loop from the previous session before the new user's connect is sent.
        stopPolling();
        connecting = true;
        // Captures this attempt's generation. A later connect or a disconnect increments
        // connectGeneration, and both handlers below then return without touching the state.
        final int generation = ++connectGeneration;
        IMUserManager.getInstance().setInitParams(params);
        // Stored before the request so executeRaw already sends it as the x-im-token header on
        // /im/connect itself.
        token = params.getTokenInfo() != null ? params.getTokenInfo().token : null;
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("refresh_token", params.getTokenInfo() != null ? params.getTokenInfo().refresh_token : null);
        body.put("uid", params.getUid());
        body.put("avatar", params.getAvatar());
        body.put("user_name", params.getUserName());
        body.put("country_code", params.getCountryCode());
        body.put("phone", params.getPhone());
        body.put("user_type", params.getUserType());
        body.put("client_type", params.getClientType());
        body.put("device_code", params.getDeviceCode());
        body.put("app_id", config.appId);
        request("POST", "/im/connect", null, body, JsonObject.class, new IMChatHttpCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, Object action, Object extra) {
                if (generation != connectGeneration) return;
                connecting = false;
                JsonElement userId = data != null ? data.get("user_id") : null;
                // A missing or JSON-null user_id is handled as a failure with code -1, which
                // clears the user id and answers the listeners with -1.
                if (userId == null || userId.isJsonNull()) {
                    onFail(null, -1, null);
                    return;
                }
                IMUserManager.getInstance().setUserId(userId.getAsString());
                connected = true;
                JsonElement seq = data.get("seq");
                // The seq from the connect answer is the first cursor for /im/events. An absent or
                // null seq starts at 0.
                startPolling(seq == null || seq.isJsonNull() ? 0 : seq.getAsLong());
                // onSuccess already runs on the main thread because request() posts its callbacks
                // there, so listeners are called directly here.
                notifyConnect(0);
                if (reconnect) {
                    IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_RECONNECT, null, null);
                }
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);
                if (generation != connectGeneration) return;
                connecting = false;
                connected = false;
                // The user id is reset to an empty string so that the next connect is not counted
                // as a reconnect.
                IMUserManager.getInstance().setUserId("");
                notifyConnect(-1);
            }
        });
    }

    /**
     * 等待连接结果：已连接立即回调 0；正在连接时排队；断开但有连接参数时重连；否则回调 -1
     */
    public void waitConnect(IMCallBack<Object> callBack) {
        // The four branches answer as follows: already connected gives 0; a pending connect queues
        // the callback; retained params after init start a new connect with that callback;
        // otherwise the callback gets -1.
        if (connected) {
            postResult(callBack, 0);
        } else if (connecting) {
            connectListeners.add(callBack);
        } else if (IMUserManager.getInstance().getInitParams() != null && client != null) {
            connect(IMUserManager.getInstance().getInitParams(), callBack);
        } else {
            postResult(callBack, -1);
        }
    }

    public void removeConnectListener(IMCallBack<Object> callBack) {
        connectListeners.remove(callBack);
    }

    private void notifyConnect(int action) {
        // The list is copied and cleared before the calls. A listener that calls connect or
        // waitConnect again is therefore queued for the next result instead of being run in this
        // loop.
        List<IMCallBack<Object>> listeners = new ArrayList<>(connectListeners);
        connectListeners.clear();
        for (IMCallBack<Object> listener : listeners) {
            listener.callBack(action, null, null);
        }
    }

    private void postResult(final IMCallBack<Object> callBack, final int action) {
        if (callBack == null) return;
        // The callback is always posted, even on the main thread, so it runs after the caller has
        // returned.
        mainHandler.post(() -> callBack.callBack(action, null, null));
    }

    /**
     * 断开连接，清除当前用户
     */
    public void disconnect() {
        // Makes the answer of any pending connect be ignored.
        connectGeneration++;
        stopPolling();
        connected = false;
        connecting = false;
        token = null;
        // Each waiting listener gets -1 posted before the list is emptied.
        for (IMCallBack<Object> listener : new ArrayList<>(connectListeners)) postResult(listener, -1);
        connectListeners.clear();
        IMUserManager.getInstance().clear();
    }

    // ------------------------------------------ 实时事件 ------------------------------------------ //

    private void stopPolling() {
        // Only increments the counter. A running loop notices after its current request returns,
        // and events it already posted are dropped by the generation check on the main thread.
        pollGeneration++;
    }

    private void startPolling(final long after) {
        // Each loop gets its own generation. Starting a new loop therefore also ends any older one
        // still running.
        final int generation = ++pollGeneration;
        executor.execute(() -> {
            long seq = after;
            while (generation == pollGeneration) {
                try {
                    JsonObject data = execute("GET", "/im/events", query("after", seq), null, JsonObject.class);
                    // This check after the blocking request drops a response that arrives after
                    // stopPolling.
                    if (generation != pollGeneration) return;
                    if (data != null) {
                        // The cursor advances to the server's seq so the next request asks only
                        // for newer events. If seq or events is missing, the exception is caught
                        // below, logged, and the same cursor is retried.
                        seq = data.get("seq").getAsLong();
                        for (JsonElement event : data.getAsJsonArray("events")) {
                            final JsonObject item = event.getAsJsonObject();
                            // Each event is posted separately and checks the generation again on
                            // the main thread, so none of them dispatch after a stop.
                            mainHandler.post(() -> {
                                if (generation == pollGeneration) dispatchEvent(item);
                            });
                        }
                    }
                } catch (HttpException e) {
                    // A 401 ends the loop and marks the manager disconnected on the main thread.
                    // Other HTTP errors are caught here, so they are not logged and are retried
                    // after the interval.
                    if (e.code == 401) {
                        mainHandler.post(() -> {
                            if (generation == pollGeneration) {
                                connected = false;
                                stopPolling();
                            }
                        });
                        return;
                    }
                } catch (Exception e) {
                    log("poll failed: " + e);
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the loop.
                    return;
                }
            }
        });
    }

    private void dispatchEvent(JsonObject item) {
        String event = item.get("event").getAsString();
        // chat_id is optional and becomes null when it is absent or JSON null. Event names not
        // listed below are ignored.
        String chatId = item.has("chat_id") && !item.get("chat_id").isJsonNull() ? item.get("chat_id").getAsString() : null;
        switch (event) {
            case "message":
                // A non-null extra is passed to dispatchMessage, where it suppresses the adapter
                // call and the system notification.
                Object extra = item.has("extra") && !item.get("extra").isJsonNull() ? item.get("extra").getAsString() : null;
                // Gson returns null for a missing data element, and dispatchMessage then returns
                // at once.
                dispatchMessage(gson.fromJson(item.get("data"), ChatMessage.class), extra);
                break;
            case "read":
                IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_READ, chatId, null);
                break;
            case "end":
                IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_CHAT_END, chatId, null);
                break;
            case "reload":
                IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_RELOAD, null, null);
                break;
            case "logout":
                IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_EXIT, null, null);
                break;
        }
    }

    /**
     * 收到（或自己发出）的消息：先存入本地数据库，再通知页面和业务层；他人发来且不在当前会话时发通知
     */
    public void dispatchMessage(final ChatMessage message, final Object extra) {
        if (message == null) return;
        // Observers are notified only inside the save callback, after the local write was
        // attempted. The callback's result arguments are not checked.
        IMCommonHelper.saveChatMessageToDBAfterReceive(message, (action, data, e) -> {
            IMChatHelper.getInstance().notifyChatObservers(message, extra);
            AdapterImpl adapterImpl = config.adapterImpl;
            // Messages that carry an extra, or that report isSendSelf, stop here after the
            // observers: they reach neither the adapter nor a notification.
            if (extra != null || message.isSendSelf()) return;
            if (adapterImpl != null) {
                // The conversation comes from the local table and may be null.
                adapterImpl.receiveChatMessage(message, getConversationFromDB(message.chat_id));
            }
            // A notification is shown only for conversation-list messages that are not withdrawals
            // and whose chat is not the one open now.
            if (message.isSaveToConversationList() && !message.isWithdrawMessage()
                    && !IMChatHelper.getInstance().isCurrentChat(message.chat_id)) {
                if (adapterImpl != null) adapterImpl.sendNotification(appContext, message);
                showNotification(message);
            }
        });
    }

    /**
     * Returns the first local row for the current user and chat, and null when there is none or
     * the query throws.
     */
    private ChatConversationBean getConversationFromDB(String chatId) {
        try {
            List<ChatConversationBean> list = IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                    .queryAllChatConversationList(IMUserManager.getInstance().getUserId(), chatId);
            return list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 新消息通知，点击后广播给 IMBroadcastReceiver（extra im_value = chat_id）
     */
    private void showNotification(ChatMessage message) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(IMBroadcastReceiver.ACTION_OPEN_NOTIFY);
        // Restricting the broadcast to this package keeps it inside the app's own receiver.
        intent.setPackage(appContext.getPackageName());
        intent.putExtra(IMBroadcastReceiver.EXTRA_IM_VALUE, message.chat_id);
        // The chat id's hash serves as both the notification id and the PendingIntent request
        // code, so a chat has a single notification slot that new messages replace.
        // FLAG_UPDATE_CURRENT refreshes the intent extras, and a null chat id uses 0.
        int id = message.chat_id == null ? 0 : message.chat_id.hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, NOTIFY_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.from_name)
                .setContentText(IMChatUtils.getContentText(appContext, message.msg_type, message.content_type, message.content))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    // ------------------------------------------ 会话 ------------------------------------------ //

    public void getChatConversationDetail(Context context, final String userId, String chatId, boolean showLoading,
                                          final IMChatHttpCallBack<ChatConversationDetailResult> callBack) {
        request("GET", "/im/conversation", query("chat_id", chatId), null, ChatConversationDetailResult.class,
                new IMChatHttpCallBack<ChatConversationDetailResult>() {
                    @Override
                    public void onSuccess(ChatConversationDetailResult data, Object action, Object extra) {
                        callBack.onSuccess(data, action, extra);
                    }

                    @Override
                    public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                        callBack.onFail(imHttpParams, error_code, msg);
                    }
                });
    }

    /**
     * 第 page 页会话（从 1 开始），同时存入本地会话表
     */
    public void loadConversationList(Context context, int page, int size, boolean showLoading,
                                     IMCallBack<List<ChatConversationBean>> callBack) {
        // Pages start at 1. For example, page 2 with size 20 requests /im/conversations with
        // page=2 and size=20.
        Map<String, Object> query = query("page", page);
        query.put("size", size);
        requestConversationList(query, listCallBack(callBack));
    }

    /**
     * 会话列表页不展示客服会话（除非 ChatMessage.sShowCustomerServiceChatInConversationList）
     */
    private IMCallBack<List<ChatConversationBean>> listCallBack(final IMCallBack<List<ChatConversationBean>> callBack) {
        // The filter runs after requestConversationList has saved the rows. Customer-service
        // conversations are therefore still stored locally but left out of the list given to the
        // caller.
        return (action, data, extra) -> {
            if (data != null && !ChatMessage.sShowCustomerServiceChatInConversationList) {
                List<ChatConversationBean> shown = new ArrayList<>();
                for (ChatConversationBean bean : data) {
                    if (!bean.isChatCustomerService()) shown.add(bean);
                }
                data = shown;
            }
            if (callBack != null) callBack.callBack(action, data, extra);
        };
    }

    /**
     * 最后一项之前的会话
     */
    public void loadMoreChatConversationList(Context context, ChatConversationBean last, int size,
                                             IMCallBack<List<ChatConversationBean>> callBack) {
        // Pages by time cursor: rows older than the last item's last_time. A null last leaves
        // before_time out of the URL, because url() skips null values.
        Map<String, Object> query = query("before_time", last != null ? last.last_time : null);
        query.put("size", size);
        requestConversationList(query, listCallBack(callBack));
    }

    public void requestConversationList(Map<String, Object> query, final IMCallBack<List<ChatConversationBean>> callBack) {
        // TypeToken keeps the generic element type so that Gson builds ChatConversationBean items
        // instead of maps.
        Type type = new TypeToken<List<ChatConversationBean>>() {}.getType();
        request("GET", "/im/conversations", query, null, type, new IMChatHttpCallBack<List<ChatConversationBean>>() {
            @Override
            public void onSuccess(List<ChatConversationBean> data, Object action, Object extra) {
                if (data != null) {
                    String userId = IMUserManager.getInstance().getUserId();
                    try {
                        // Each row is inserted or updated for the current user. An exception stops
                        // the remaining rows, but the callback still receives the full list.
                        for (ChatConversationBean bean : data) {
                            IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                                    .insertOrUpdateChatConversation(userId, bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Results use 0 for success and -1 for failure, with the error message passed as
                // the extra on failure.
                if (callBack != null) callBack.callBack(0, data, null);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);
                if (callBack != null) callBack.callBack(-1, null, msg);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread and delivers the first matching row, or null,
     * through IMCallBackHelper.
     */
    public void getChatConversationDetailFromDB(String userId, String chatId, IMCallBack<ChatConversationBean> callBack) {
        ChatConversationBean bean = null;
        try {
            List<ChatConversationBean> list = IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                    .queryAllChatConversationList(userId, chatId);
            bean = list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IMCallBackHelper.executeSuccessCallBack(callBack, bean);
    }

    public void deleteConversationRecord(Context context, final ChatConversationBean bean,
                                         final IMChatHttpCallBack<DefaultResult> callBack) {
        request("DELETE", "/im/conversation", query("chat_id", bean.chat_id), null, DefaultResult.class,
                new IMChatHttpCallBack<DefaultResult>() {
                    @Override
                    public void onSuccess(DefaultResult data, Object action, Object extra) {
                        // The local row is deleted only after the server confirms. A failed local
                        // delete still reports success to the caller.
                        try {
                            IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                                    .deleteChatConversation(IMUserManager.getInstance().getUserId(), bean.chat_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callBack.onSuccess(data, action, extra);
                    }

                    @Override
                    public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                        callBack.onFail(imHttpParams, error_code, msg);
                    }
                });
    }

    public void updateConversation(ChatConversationBean bean, IMChatHttpCallBack<DefaultResult> callBack) {
        // The whole bean is sent as the JSON body.
        request("PUT", "/im/conversation", query("chat_id", bean.chat_id), bean, DefaultResult.class, callBack);
    }

    public void getUnreadCount(IMChatHttpCallBack<JsonObject> callBack) {
        request("GET", "/im/unread", null, null, JsonObject.class, callBack);
    }

    /**
     * 创建或查找会话：客服会话，或与 chatUser 及受邀用户的会话；返回 chat_id
     */
    public void createChat(boolean customerService, String keyword, String keywordType, List<IMUser> users,
                           final IMChatHttpCallBack<String> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_service", customerService);
        body.put("keyword", keyword);
        body.put("keyword_type", keywordType);
        body.put("users", users);
        request("POST", "/im/chat", null, body, JsonObject.class, new IMChatHttpCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, Object action, Object extra) {
                // Passes null as the chat id when the answer has no chat_id field.
                callBack.onSuccess(data != null && data.has("chat_id") ? data.get("chat_id").getAsString() : null, action, extra);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                callBack.onFail(imHttpParams, error_code, msg);
            }
        });
    }

    // ------------------------------------------ 消息 ------------------------------------------ //

    /**
     * 某会话 beforeMsgId 之前（null 为最新）的 size 条消息，按时间正序
     */
    public void loadMessageList(String chatId, Long beforeMsgId, int size, IMChatHttpCallBack<List<ChatMessage>> callBack) {
        Map<String, Object> query = query("chat_id", chatId);
        // A null beforeMsgId is left out of the URL, which asks for the newest messages.
        query.put("before_msg_id", beforeMsgId);
        query.put("size", size);
        request("GET", "/im/messages", query, null, new TypeToken<List<ChatMessage>>() {}.getType(), callBack);
    }

    /**
     * 发送消息；成功后按收到的消息处理（存库、通知页面）
     */
    public void sendMessage(String chatId, int contentType, String content, String extra,
                            final IMChatHttpCallBack<ChatMessage> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("chat_id", chatId);
        body.put("content_type", contentType);
        body.put("content", content);
        body.put("extra", extra);
        // The server answer is a ChatMessage that dispatchThen handles like a received message, so
        // it is saved and shown without waiting for the poll.
        request("POST", "/im/messages", null, body, ChatMessage.class, dispatchThen(callBack));
    }

    public void withdrawMessage(String chatId, Long msgId, IMChatHttpCallBack<ChatMessage> callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("chat_id", chatId);
        body.put("msg_id", msgId);
        request("POST", "/im/withdraw", null, body, ChatMessage.class, dispatchThen(callBack));
    }

    private IMChatHttpCallBack<ChatMessage> dispatchThen(final IMChatHttpCallBack<ChatMessage> callBack) {
        return new IMChatHttpCallBack<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data, Object action, Object extra) {
                // The message is dispatched before the caller's callback, so observers see it
                // first.
                dispatchMessage(data, null);
                if (callBack != null) callBack.onSuccess(data, action, extra);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                // The default failure handling runs only when there is no caller callback.
                if (callBack != null) callBack.onFail(imHttpParams, error_code, msg);
                else super.onFail(imHttpParams, error_code, msg);
            }
        };
    }

    /**
     * 会话已读：通知会话列表（动作 1）和业务层
     */
    public void readChat(final String chatId) {
        // The query helper builds the JSON body here, so chat_id is sent in the body, not the URL.
        // Failures use the default handling.
        request("POST", "/im/read", null, query("chat_id", chatId), DefaultResult.class, new IMChatHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult data, Object action, Object extra) {
                IMChatHelper.getInstance().notifyBaseObservers(IMBaseObserver.ACTION_READ, chatId, null);
                // The base observers hear the read action first, then the adapter through
                // executeCallBack.
                if (config.adapterImpl != null) config.adapterImpl.executeCallBack(IMBaseObserver.ACTION_READ, chatId, null);
            }
        });
    }

    /**
     * 上传文件，返回文件地址
     */
    public void uploadFile(final IMChatFileBean file, final IMChatHttpCallBack<String> callBack) {
        // These params are used only to report a failure.
        final IMHttpParams params = new IMHttpParams("POST", "/im/upload");
        executor.execute(() -> {
            try {
                byte[] bytes;
                // A content URI takes precedence over a file path.
                InputStream in = file.localFileUri != null
                        ? appContext.getContentResolver().openInputStream(file.localFileUri)
                        : new java.io.FileInputStream(file.localFileUrl);
                try {
                    // The whole file is read into memory before the multipart body is built, and
                    // the stream is closed even when reading fails.
                    bytes = readAll(in);
                } finally {
                    in.close();
                }
                // The part's file name is the URI's last path segment or the file's name.
                String name = file.localFileUri != null ? file.localFileUri.getLastPathSegment()
                        : new java.io.File(file.localFileUrl).getName();
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file_type", String.valueOf(file.file_type))
                        .addFormDataPart("file", name, RequestBody.create(bytes, MediaType.get("application/octet-stream")))
                        .build();
                // Goes through executeRaw directly, so the upload carries the same headers and
                // envelope handling as other requests but no JSON body.
                final JsonObject data = executeRaw(new Request.Builder().url(url("/im/upload", null)).post(body), JsonObject.class);
                mainHandler.post(() -> callBack.onSuccess(data != null ? data.get("url").getAsString() : null, null, null));
            } catch (final Exception e) {
                // The error code is the HTTP status or server errorCode when known, and -1 for I/O
                // and other errors.
                mainHandler.post(() -> callBack.onFail(params, e instanceof HttpException ? ((HttpException) e).code : -1, e.getMessage()));
            }
        });
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------ HTTP ------------------------------------------ //

    private static Map<String, Object> query(String key, Object value) {
        // The map is mutable so callers can add more parameters after the first one.
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * 异步请求，在主线程回调
     */
    public <T> void request(final String method, final String path, final Map<String, Object> query, final Object body,
                            final Type type, final IMChatHttpCallBack<T> callBack) {
        final IMHttpParams params = new IMHttpParams(method, path);
        if (client == null) {
            // Without init there is no client, so the failure is posted with code -1 and nothing
            // is sent.
            if (callBack != null) mainHandler.post(() -> callBack.onFail(params, -1, "IM not initialized"));
            return;
        }
        executor.execute(() -> {
            try {
                // The blocking call runs on the pool, and only the callback is posted to the main
                // thread.
                final T data = execute(method, path, query, body, type);
                if (callBack != null) mainHandler.post(() -> callBack.onSuccess(data, null, null));
            } catch (final Exception e) {
                log(method + " " + path + " failed: " + e);
                // An HttpException contributes its HTTP status or server errorCode as the code.
                // Network and parse errors become -1.
                final int code = e instanceof HttpException ? ((HttpException) e).code : -1;
                if (callBack != null) mainHandler.post(() -> callBack.onFail(params, code, e.getMessage()));
            }
        });
    }

    private HttpUrl url(String path, Map<String, Object> query) {
        HttpUrl base = HttpUrl.get(config.environment.baseUrl);
        // encodedPath replaces any path in baseUrl instead of appending to it.
        HttpUrl.Builder builder = base.newBuilder().encodedPath(path);
        // When the system property is set, it overrides scheme, host and port while keeping the
        // path and query.
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            HttpUrl serverUrl = HttpUrl.get(server);
            builder.scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port());
        }
        if (query != null) {
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                // Null values are left out, and other values go through String.valueOf.
                if (entry.getValue() != null) builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private <T> T execute(String method, String path, Map<String, Object> query, Object body, Type type) throws Exception {
        // GET and DELETE without a body send none. POST and PUT get an empty body, because OkHttp
        // rejects those methods without one.
        RequestBody requestBody = body == null ? ("GET".equals(method) || "DELETE".equals(method) ? null : RequestBody.create(new byte[0]))
                : RequestBody.create(gson.toJson(body), MediaType.get("application/json; charset=utf-8"));
        return executeRaw(new Request.Builder().url(url(path, query)).method(method, requestBody), type);
    }

    private <T> T executeRaw(Request.Builder builder, Type type) throws Exception {
        // Always the host of the configured baseUrl, even when the system property sends the
        // request elsewhere.
        builder.header("X-Forwarded-Host", HttpUrl.get(config.environment.baseUrl).host());
        if (token != null) builder.header("x-im-token", token);
        if (config.appId != null) builder.header("x-im-app-id", config.appId);
        AdapterImpl adapterImpl = config.adapterImpl;
        if (adapterImpl != null) {
            builder.header("x-im-lang", adapterImpl.getCurrentLang());
            if (adapterImpl.getUAValueStr() != null) builder.header("User-Agent", adapterImpl.getUAValueStr());
            if (adapterImpl.getXLldValue() != null) builder.header("X-Lld", adapterImpl.getXLldValue());
            builder.header("x-im-region", String.valueOf(adapterImpl.getRegionCode()));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // The body is read before the status check so the error text goes into the exception.
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) throw new HttpException(response.code(), text);
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            JsonElement errorCode = envelope.get("errorCode");
            // A non-null errorCode fails the call even on HTTP 200. For example, an errorCode of
            // 401 becomes HttpException code 401, which also ends the poll loop.
            if (errorCode != null && !errorCode.isJsonNull()) {
                JsonElement message = envelope.get("errorMessage");
                throw new HttpException(errorCode.getAsInt(), message == null || message.isJsonNull() ? null : message.getAsString());
            }
            JsonElement data = envelope.get("data");
            // An absent or JSON-null data field yields null, which callers must expect.
            return data == null || data.isJsonNull() ? null : gson.fromJson(data, type);
        }
    }

    private void log(String message) {
        // Logs only when printLog is on in the config.
        if (config != null && config.printLog) Log.d("IM", message);
    }

    /**
     * Carries either the HTTP status of a non-2xx response or the server's errorCode, read by the
     * callers as the failure code.
     */
    static class HttpException extends Exception {
        final int code;

        HttpException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
