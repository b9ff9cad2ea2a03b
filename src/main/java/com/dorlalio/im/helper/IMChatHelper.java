package com.dorlalio.im.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorlalio.im.base.IMAppManager;
import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.DefaultResult;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.bean.IMMessageInfo;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.config.IMDefaultConfig;
import com.dorlalio.im.conversation.IMConversationListActivity;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM 对外入口：配置、连接、页面路由、观察者
 */
public class IMChatHelper {

    private static final IMChatHelper INSTANCE = new IMChatHelper();

    private IMDefaultConfig config;
    private final List<IMChatObserver> chatObservers = new ArrayList<>();
    private final List<IMBaseObserver> baseObservers = new ArrayList<>();
    private String currentChatId;

    public static IMChatHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IMDefaultConfig config) {
        this.config = config;
        IMManager.getInstance().init(context, config);
    }

    public boolean hasInit() {
        return config != null;
    }

    public IMDefaultConfig getConfig() {
        return config;
    }

    public AdapterImpl getAdapterImpl() {
        return config != null ? config.adapterImpl : null;
    }

    public boolean isConnect() {
        return IMManager.getInstance().isConnect();
    }

    public void startConnect(Context context, IMInitParams initParams, IMCallBack imCallBack) {
        IMManager.getInstance().connect(initParams, imCallBack);
    }

    // ------------------------------------------ 页面 ------------------------------------------ //

    public void startConversationList(Activity activity, String servicePhone) {
        IMChatParams params = new IMChatParams();
        params.service_phone = servicePhone;
        IMConversationListActivity.startChat(activity, params);
    }

    public void startChatByChatId(Activity activity, String servicePhone, String chatId) {
        IMChatParams params = new IMChatParams();
        params.service_phone = servicePhone;
        params.chat_id = chatId;
        IMConversationListActivity.startChat(activity, params);
    }

    public void startCustomerServiceChat(Activity activity, String servicePhone, String keyword, String keywordType) {
        IMChatParams params = new IMChatParams();
        params.service_phone = servicePhone;
        params.customer_service = true;
        params.keyword = keyword;
        params.keyword_type = keywordType;
        IMChatActivity.start(activity, params);
    }

    public void startChat(Activity activity, IMUser chatUser, List<IMUser> invitations, String keyword, String keywordType) {
        IMChatParams params = new IMChatParams();
        params.chat_user = chatUser;
        params.invitations = invitations;
        params.keyword = keyword;
        params.keyword_type = keywordType;
        IMChatActivity.start(activity, params);
    }

    /**
     * 退出 IM：断开连接，关闭 IM 页面
     */
    public void endChat() {
        IMManager.getInstance().disconnect();
        notifyBaseObservers(IMBaseObserver.ACTION_EXIT, null, null);
        IMAppManager.finishAll();
    }

    // ------------------------------------------ 业务数据 ------------------------------------------ //

    /**
     * 按会话填入展示文本
     */
    public void formatIMMessageInfo(Context context, IMMessageInfo imMessageInfo) {
        if (imMessageInfo == null) return;
        imMessageInfo.show_content = IMChatUtils.getConversationContent(context, imMessageInfo.conversation);
    }

    /**
     * 未读消息数，回调 data 为 Integer
     */
    public void getUnreadMessageNum(Context context, IMInitParams initParams, final IMCallBack imCallBack) {
        afterConnect(initParams, imCallBack, () -> IMManager.getInstance().getUnreadCount(new IMChatHttpCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, Object action, Object extra) {
                int count = data != null && data.has("count") ? data.get("count").getAsInt() : 0;
                callBack(imCallBack, 0, count);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);
                callBack(imCallBack, -1, null);
            }
        }));
    }

    /**
     * 最近 hourBefore 小时内的会话
     */
    public void requestChatConversationList(Activity activity, IMInitParams initParams, int hourBefore, IMCallBack imCallBack) {
        Map<String, Object> query = new HashMap<>();
        query.put("hour_before", hourBefore);
        requestConversations(initParams, query, imCallBack);
    }

    /**
     * beforeTime 之前的 pageSize 个会话（beforeTime 为 0 或 null 时从最新开始）
     */
    public void requestChatConversationList(Activity activity, IMInitParams initParams, Long beforeTime, int pageSize, IMCallBack imCallBack) {
        Map<String, Object> query = new HashMap<>();
        if (beforeTime != null && beforeTime > 0) query.put("before_time", beforeTime);
        query.put("size", pageSize);
        requestConversations(initParams, query, imCallBack);
    }

    private void requestConversations(IMInitParams initParams, final Map<String, Object> query, final IMCallBack imCallBack) {
        afterConnect(initParams, imCallBack, () -> IMManager.getInstance().requestConversationList(query,
                (action, data, extra) -> callBack(imCallBack, action, data)));
    }

    public void updateChatConversation(Activity activity, IMInitParams initParams, final ChatConversationBean bean, final IMCallBack imCallBack) {
        afterConnect(initParams, imCallBack, () -> IMManager.getInstance().updateConversation(bean, new IMChatHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult data, Object action, Object extra) {
                callBack(imCallBack, 0, bean);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);
                callBack(imCallBack, -1, null);
            }
        }));
    }

    private void afterConnect(IMInitParams initParams, final IMCallBack imCallBack, final Runnable next) {
        IMManager.getInstance().connect(initParams, (action, data, extra) -> {
            if (action == 0) next.run();
            else callBack(imCallBack, action, null);
        });
    }

    @SuppressWarnings("unchecked")
    private static void callBack(IMCallBack imCallBack, int action, Object data) {
        if (imCallBack != null) imCallBack.callBack(action, data, null);
    }

    public void getChatConversationListFromDB(Context context, long offset, int size, IMCallBack imCallBack) {
        List<ChatConversationBean> list = null;
        try {
            list = IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                    .queryChatConversationList(IMUserManager.getInstance().getUserId(), offset, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IMCallBackHelper.executeSuccessCallBack(imCallBack, list);
    }

    // ------------------------------------------ 观察者 ------------------------------------------ //

    public void addChatObserver(IMChatObserver observer) {
        if (observer != null && !chatObservers.contains(observer)) chatObservers.add(observer);
    }

    public void removeChatObserver(IMChatObserver observer) {
        chatObservers.remove(observer);
    }

    public void addBaseObserver(IMBaseObserver observer) {
        if (observer != null && !baseObservers.contains(observer)) baseObservers.add(observer);
    }

    public void removeBaseObserver(IMBaseObserver observer) {
        baseObservers.remove(observer);
    }

    public void notifyChatObservers(ChatMessage message, Object data) {
        for (IMChatObserver observer : new ArrayList<>(chatObservers)) {
            observer.receiveChatMessage(message, data);
        }
    }

    public void notifyBaseObservers(int action, Object data, Object data2) {
        for (IMBaseObserver observer : new ArrayList<>(baseObservers)) {
            observer.observer(action, data, data2);
        }
    }

    // ------------------------------------------ 当前会话 ------------------------------------------ //

    /**
     * @ 消息是否 @ 了当前用户（extra 中含当前用户 id，或 @ 所有人 "all"）
     */
    public boolean isAiteMessageForMe(ChatMessage chatMessage) {
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.extra)) return false;
        String userId = IMUserManager.getInstance().getUserId();
        return (!TextUtils.isEmpty(userId) && chatMessage.extra.contains("\"" + userId + "\""))
                || chatMessage.extra.contains("\"all\"");
    }

    public boolean isCurrentChat(String chatId) {
        return !TextUtils.isEmpty(chatId) && TextUtils.equals(chatId, currentChatId);
    }

    public void setCurrentChatId(String chatId) {
        this.currentChatId = chatId;
    }
}
