/*
 * Runs the chat screen. initLogic reads IMChatParams, wires the views and registers observers,
 * then waits for the IM connection; callBackAfterBuildConnect then loads the given chat or first
 * asks the server to create one. loadChat fetches the detail (title and user list) and the first
 * page of messages and marks the chat read, while mChatObserver appends or withdraws live messages
 * of this chat only. Pictures and videos are uploaded before sending, and location and order picks
 * arrive through onActivityResult. The chat id is set as current on resume and cleared on pause if
 * it is still current.
 */
package com.dorlalio.im.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatBaseActivity;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMOrderContent;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.common.dialog.IMCommonConfirmDialog;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天页：历史与实时消息；发送文本、图片/视频（相册/拍照）、位置（请求 276）、订单（请求 275）；撤回自己的消息；进入即已读。
 * 无 chat_id 时先向服务器创建或查找会话（客服，或与 chat_user 及受邀用户）。
 */
public class IMChatActivity extends IMChatBaseActivity {

    /**
     * Request codes for the order and position pickers; onActivityResult dispatches on them.
     */
    public static final int REQUEST_CHOOSE_ORDER = 275;
    public static final int REQUEST_CHOOSE_POSITION = 276;
    /**
     * Size of the single page loadMessageList fetches; only the first page, with a null start, is
     * loaded in this class.
     */
    private static final int PAGE_SIZE = 50;

    private IMChatParams mParams;
    private String mChatId;
    /**
     * Filled from the conversation detail; chooseOrder reads it, so before the detail arrives it
     * builds an empty uid list.
     */
    private List<IMUser> mUserList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private EditText mInput;
    private IMChatMessageAdapter mAdapter;

    public static void start(Context context, IMChatParams params) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("im_data", params);
        // NEW_TASK is added only when the context is not an activity, since starting from a
        // non-activity context needs it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.im_activity_chat;
    }

    @Override
    public void initLogic() {
        mParams = getIntent().getParcelableExtra("im_data");
        // A missing extra falls back to empty params, so with no chat_id and no users the create
        // request is made with an empty user list.
        if (mParams == null) mParams = new IMChatParams();
        mChatId = mParams.chat_id;
        setToolbarTitle(R.string.im_chat_title);

        mRecyclerView = findViewById(R.id.imChatRvContent);
        mInput = findViewById(R.id.imChatInput);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new IMChatMessageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onClickMessage(mAdapter.getItem(position)));
        // Returns confirmWithdraw's result, so only a long press on a message that can be
        // withdrawn is consumed.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> confirmWithdraw(mAdapter.getItem(position)));

        findViewById(R.id.imChatSend).setOnClickListener(v -> sendText());
        findViewById(R.id.imChatAlbum).setOnClickListener(v -> startAlbumOrCamera(AdapterImpl.TYPE_ALBUM));
        findViewById(R.id.imChatCamera).setOnClickListener(v -> startAlbumOrCamera(AdapterImpl.TYPE_CAMERA));
        findViewById(R.id.imChatLocation).setOnClickListener(v -> {
            AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
            if (adapterImpl != null) adapterImpl.choosePosition(this, REQUEST_CHOOSE_POSITION);
        });
        findViewById(R.id.imChatOrder).setOnClickListener(v -> chooseOrder());

        IMChatHelper.getInstance().addChatObserver(mChatObserver);
        IMChatHelper.getInstance().addBaseObserver(mBaseObserver);
        // Comes after the views and observers exist, because the callback can arrive at once when
        // already connected and then loadChat uses mAdapter.
        monitorConnectStatus();
    }

    @Override
    protected void callBackAfterBuildConnect(int actionCode) {
        // An empty user id after connecting means no logged-in user; the screen shows the connect
        // failure toast and closes.
        if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            IMChatUtils.showMessageToast(this, getString(R.string.im_socket_connect_fail));
            finish();
            return;
        }
        if (!TextUtils.isEmpty(mChatId)) {
            loadChat();
            return;
        }
        // chat_user goes first, then the invitations; either may be null and is then skipped.
        List<IMUser> users = new ArrayList<>();
        if (mParams.chat_user != null) users.add(mParams.chat_user);
        if (mParams.invitations != null) users.addAll(mParams.invitations);
        IMManager.getInstance().createChat(mParams.customer_service, mParams.keyword, mParams.keyword_type, users,
                new IMChatHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String chatId, Object action, Object extra) {
                        mChatId = chatId;
                        IMChatHelper.getInstance().setCurrentChatId(mChatId);
                        loadChat();
                    }

                    @Override
                    public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                        super.onFail(imHttpParams, error_code, msg);
                        IMChatUtils.showMessageToast(IMChatActivity.this, msg);
                        finish();
                    }
                });
    }

    private void loadChat() {
        // Guards against an asynchronous create success or reconnect arriving after the screen
        // began finishing.
        if (isFinishing()) return;
        IMChatHelper.getInstance().setCurrentChatId(mChatId);
        // Three independent requests follow: the detail sets the title and mUserList, the message
        // list replaces the adapter content, and readChat marks the chat read; no order between
        // them is enforced.
        IMManager.getInstance().getChatConversationDetail(this, IMUserManager.getInstance().getUserId(), mChatId, false,
                new IMChatHttpCallBack<ChatConversationDetailResult>() {
                    @Override
                    public void onSuccess(ChatConversationDetailResult data, Object action, Object extra) {
                        if (data == null) return;
                        if (data.chat_dto != null && !TextUtils.isEmpty(data.chat_dto.to_name)) {
                            setToolbarTitle(data.chat_dto.to_name);
                        }
                        // A null user_list keeps the previous list.
                        if (data.user_list != null) mUserList = data.user_list;
                    }
                });
        IMManager.getInstance().loadMessageList(mChatId, null, PAGE_SIZE, new IMChatHttpCallBack<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> data, Object action, Object extra) {
                // Replaces rather than appends, so a reload after reconnect shows the first page
                // afresh.
                mAdapter.setList(data);
                scrollToBottom();
            }
        });
        IMManager.getInstance().readChat(mChatId);
    }

    private void scrollToBottom() {
        // With no items the target index would be -1, so nothing scrolls.
        if (mAdapter.getItemCount() > 0) mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    // ------------------------------------------ 收消息 ------------------------------------------ //

    private final IMChatObserver mChatObserver = (chat, data) -> {
        // Accepts only plain messages (data null) of the open chat; notices with data "1" or "2",
        // messages of other chats and anything before mChatId is known are ignored.
        if (chat == null || data != null || TextUtils.isEmpty(mChatId) || !mChatId.equals(chat.chat_id)) return;
        // An end message closes the screen instead of being shown.
        if (chat.isChatEnd()) {
            finish();
            return;
        }
        if (!chat.isSaveToConversationDetail()) return;
        // A withdraw message marks the loaded message whose msg_id equals revoke_msg_id as
        // withdrawn in place; if that message is not loaded nothing changes, and the withdraw
        // message itself is never added.
        if (chat.isWithdrawMessage()) {
            List<ChatMessage> list = mAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (chat.revoke_msg_id != null && chat.revoke_msg_id.equals(list.get(i).msg_id)) {
                    list.get(i).msg_type = ChatMessage.MSG_TYPE_WITHDRAW;
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
            return;
        }
        // A message whose msg_id is already in the list is dropped; a null msg_id is never treated
        // as a duplicate.
        for (ChatMessage item : mAdapter.getData()) {
            if (chat.msg_id != null && chat.msg_id.equals(item.msg_id)) return;
        }
        mAdapter.addData(chat);
        scrollToBottom();
        // Messages from others are marked read at once since the chat is on screen; own messages
        // need no read call.
        if (!chat.isSendSelf()) IMManager.getInstance().readChat(mChatId);
    };

    /**
     * ACTION_EXIT closes the screen whatever the chat; ACTION_CHAT_END closes it only when its
     * data string equals mChatId; ACTION_RECONNECT reloads once a chat id is known.
     */
    private final IMBaseObserver mBaseObserver = (action, data, data2) -> {
        if (action == IMBaseObserver.ACTION_EXIT) {
            finish();
        } else if (action == IMBaseObserver.ACTION_CHAT_END && data != null && data.toString().equals(mChatId)) {
            finish();
        } else if (action == IMBaseObserver.ACTION_RECONNECT && !TextUtils.isEmpty(mChatId)) {
            loadChat();
        }
    };

    // ------------------------------------------ 发消息 ------------------------------------------ //

    private void sendText() {
        // Whitespace is trimmed, and blank input or an unknown chat sends nothing.
        final String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(mChatId)) return;
        // The input is cleared only on success, so after a failed send the text stays for another
        // try.
        send(ChatMessage.CONTENT_TYPE_TEXT, text, () -> mInput.setText(""));
    }

    /**
     * Does not add the message to the list itself; onSent runs only on success, and a failure
     * shows a toast.
     */
    private void send(int contentType, String content, final Runnable onSent) {
        IMManager.getInstance().sendMessage(mChatId, contentType, content, null, new IMChatHttpCallBack<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data, Object action, Object extra) {
                if (onSent != null) onSent.run();
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);
                IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_send_fail));
            }
        });
    }

    private void startAlbumOrCamera(int type) {
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        if (adapterImpl != null) adapterImpl.startAlbumOrCamera(this, type, null);
    }

    /**
     * 选择与会话中用户相关的订单
     */
    private void chooseOrder() {
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        if (adapterImpl == null) return;
        // Builds the comma-separated uids of participants, skipping user_type 2 and RIDER clients;
        // e.g. A (CLIENT), B (RIDER), C (STORE) give "A,C".
        StringBuilder uuids = new StringBuilder();
        for (IMUser user : mUserList) {
            if (user == null || TextUtils.isEmpty(user.uid) || user.user_type == 2) continue;
            if ("RIDER".equals(user.client_type)) continue;
            if (uuids.length() > 0) uuids.append(",");
            uuids.append(user.uid);
        }
        Map<String, String> map = new HashMap<>();
        map.put("client_type", "RIDER");
        map.put("talkor_uuids", uuids.toString());
        adapterImpl.chooseOrderItem(this, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is ignored while the chat id is unknown, since each send needs it.
        if (TextUtils.isEmpty(mChatId)) return;
        if (requestCode == REQUEST_CHOOSE_ORDER) {
            // An order result needs RESULT_OK and an im_order_no extra; the order is sent as JSON
            // with only its number and type set.
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("im_order_no") != null) {
                IMOrderContent order = new IMOrderContent();
                order.order_no = data.getStringExtra("im_order_no");
                order.order_type = data.getStringExtra("im_order_type");
                send(ChatMessage.CONTENT_TYPE_ORDER, new Gson().toJson(order), null);
            }
            return;
        }
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        if (adapterImpl == null) return;
        // Other request codes go to the adapter, whose result must be a non-empty List: three
        // strings for a position, otherwise picked files.
        Object result = adapterImpl.dealOnActivityResult(this, requestCode, resultCode, data);
        if (!(result instanceof List) || ((List<?>) result).isEmpty()) return;
        if (requestCode == REQUEST_CHOOSE_POSITION) {
            List<String> position = (List<String>) result;
            // Expects lat, lng and address in that order; Double.valueOf throws on text that is
            // not a number.
            if (position.size() < 3) return;
            ChatMessage.PositionMessage message = new ChatMessage.PositionMessage();
            message.lat = Double.valueOf(position.get(0));
            message.lng = Double.valueOf(position.get(1));
            message.address = position.get(2);
            send(ChatMessage.CONTENT_TYPE_LOCATION, new Gson().toJson(message), null);
            return;
        }
        // Each file is uploaded on its own and sent once its own upload succeeds; items that are
        // not IMChatFileBean are skipped.
        for (Object item : (List<?>) result) {
            if (!(item instanceof IMChatFileBean)) continue;
            final IMChatFileBean file = (IMChatFileBean) item;
            IMManager.getInstance().uploadFile(file, new IMChatHttpCallBack<String>() {
                @Override
                public void onSuccess(String url, Object action, Object extra) {
                    // Example: file_type 3 sends a video, 2 an audio, 1 or any other value an
                    // image, with the uploaded url as content.
                    int contentType = file.file_type == 3 ? ChatMessage.CONTENT_TYPE_VIDEO
                            : file.file_type == 2 ? ChatMessage.CONTENT_TYPE_AUDIO : ChatMessage.CONTENT_TYPE_IMAGE;
                    send(contentType, url, null);
                }

                @Override
                public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                    super.onFail(imHttpParams, error_code, msg);
                    IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_send_fail));
                }
            });
        }
    }

    // ------------------------------------------ 点击 ------------------------------------------ //

    private void onClickMessage(ChatMessage message) {
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        // Withdrawn messages and messages without a content_type ignore clicks; only image,
        // location and order have actions, and other types fall through the switch.
        if (adapterImpl == null || message == null || message.isWithdrawMessage() || message.content_type == null) return;
        switch (message.content_type) {
            case ChatMessage.CONTENT_TYPE_IMAGE:
                List<String> urls = new ArrayList<>();
                urls.add(message.content);
                // Previews this one image only, starting at index 0.
                adapterImpl.openPreviewPicture(this, urls, 0);
                break;
            case ChatMessage.CONTENT_TYPE_LOCATION:
                adapterImpl.showMapForNavigation(this, message);
                break;
            case ChatMessage.CONTENT_TYPE_ORDER:
                adapterImpl.onClickInChatContentItem(this, 7, message.getOrderContent());
                break;
        }
    }

    private boolean confirmWithdraw(final ChatMessage message) {
        // Only own, not yet withdrawn messages with a msg_id can be withdrawn; returning false
        // leaves the long press unconsumed.
        if (message == null || !message.isSendSelf() || message.isWithdrawMessage() || message.msg_id == null) return false;
        IMCommonConfirmDialog.build(this, message, null)
                .setTitleStr(getString(R.string.im_reminder_tips))
                .setMsgStr(getString(R.string.im_withdraw_msg))
                .setLeftBtnTextStr(getString(R.string.im_cancel))
                .setRightBtnTextStr(getString(R.string.im_confirm))
                .setRightBtnClickListener(v -> IMManager.getInstance().withdrawMessage(mChatId, message.msg_id, null))
                .show();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mChatId may still be null while the chat is being created.
        IMChatHelper.getInstance().setCurrentChatId(mChatId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared only when this chat is still the current one, so a different current chat is
        // left in place.
        if (IMChatHelper.getInstance().isCurrentChat(mChatId)) IMChatHelper.getInstance().setCurrentChatId(null);
    }

    @Override
    protected void onDestroy() {
        // Observers are removed before super, so later events no longer reach this activity.
        IMChatHelper.getInstance().removeChatObserver(mChatObserver);
        IMChatHelper.getInstance().removeBaseObserver(mBaseObserver);
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        // Calls quitChat on every destroy, including when the screen closes before a chat was
        // loaded.
        if (adapterImpl != null) adapterImpl.quitChat(0);
        super.onDestroy();
    }
}
