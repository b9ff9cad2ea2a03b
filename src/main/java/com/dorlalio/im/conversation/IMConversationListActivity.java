/*
 * Shows the user's paged conversation list and keeps it live from IM events. The first page loads
 * once the connection reports a user id, and load-more pages fetch the next rows after the last
 * row shown. Two observers, registered in initLogic and removed in onDestroy, route new messages,
 * read receipts, chat endings, reconnects and reload requests into row updates. Missing
 * conversations are looked up in the local database first and then fetched from the server. If the
 * launch parameters carry a chat id, the chat screen is opened on top right away.
 */
package com.dorlalio.im.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.base.IMAppManager;
import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatBaseActivity;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.DefaultResult;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.common.dialog.IMCommonConfirmDialog;
import com.dorlalio.im.conversation.adapter.IMConversationListAdapter;
import com.dorlalio.im.conversation.pop.IMConversationTitleTipsPopupWin;
import com.dorlalio.im.conversation.view.IMConversationEmptyView;
import com.dorlalio.im.conversation.view.IMConversationFooterView;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IMConversationListActivity extends IMChatBaseActivity {

    private RecyclerView mRecyclerView;
    private IMConversationFooterView mIMConversationFooterView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private IMConversationListAdapter mIMConversationListAdapter;
    private IMChatParams mIMChatParams;
    private IMConversationTitleTipsPopupWin mIMConversationTitleTipsPopupWin;

    /**
     * Page size for every list query; a page shorter than this is taken as the end of the data.
     */
    private int mPageSize = 20;

    /**
     * 启动页面 有进入聊天会话界面的参数 会直接跳转到聊天界面
     */
    public static void startChat(Context context, IMChatParams imChatParams) {
        Intent intent = new Intent(context, IMConversationListActivity.class);
        if (imChatParams != null) {
            intent.putExtra("im_data", imChatParams);
        }
        context.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    public static void finishAndOut() {
        IMAppManager.finish(IMConversationListActivity.class);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.im_activity_conversation_list;
    }

    @Override
    protected void onDestroy() {
        IMChatHelper.getInstance().removeChatObserver(mIMChatObserver);
        IMChatHelper.getInstance().removeBaseObserver(mIMBaseObserver);
        super.onDestroy();
    }

    @Override
    public boolean isContinue(Bundle savedInstanceState) {
        if (savedInstanceState != null && !IMManager.getInstance().isConnect()) {
            return false;
        }
        return super.isContinue(savedInstanceState);
    }

    @Override
    public void initLogic() {
        mIMChatParams = getIntent().getParcelableExtra("im_data");
        setToolbarTitle(R.string.im_chat_conversation_title);//标题

        initView();
        initRefreshLayout();
        initRecyclerView();
        monitorConnectStatus();
        dealNextStep();

        IMChatHelper.getInstance().addChatObserver(mIMChatObserver);
        IMChatHelper.getInstance().addBaseObserver(mIMBaseObserver);

    }

    /**
     * Keeps the first page load to one run, even if the connection callback fires more than once;
     * later reconnects reload through the observer instead.
     */
    private boolean mIsHasInit = false;

    private void loadDataByInit() {
        if (mIsHasInit) return;//已初始化 不再初始化
        // An empty user id means the connection has not produced a user yet, so the flag stays
        // false and a later call can still load.
        if (!TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {//初始化成功
            mIsHasInit = true;
            loadData();
        }
    }

    @Override
    protected void callBackAfterBuildConnect(int actionCode) {
        if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            IMChatUtils.showMessageToast(this, getString(R.string.im_socket_connect_fail));
            finish();

        } else {
            loadDataByInit();
        }
    }

    private void initView() {

        mSmartRefreshLayout = findViewById(R.id.imChatConversationRefresh);
        mRecyclerView = findViewById(R.id.imChatConversationRvContent);

        ImageView imageView = findViewById(R.id.imToolbarTipsImg);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(IMChatThemeHelper.getConversationListHeaderTipsIcon(this));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tips popup is created on first tap and reused, so each tap toggles it
                // between shown and dismissed.
                if (mIMConversationTitleTipsPopupWin == null) {
                    mIMConversationTitleTipsPopupWin = new IMConversationTitleTipsPopupWin(IMConversationListActivity.this);
                }
                if (mIMConversationTitleTipsPopupWin.isShowing()) {
                    mIMConversationTitleTipsPopupWin.dismiss();
                } else {
                    mIMConversationTitleTipsPopupWin.show(imageView);
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Refresh and load-more both start off; addData turns load-more on only after a full page
        // arrives, and the pull-to-refresh listener does nothing.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载更多功能
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mIMConversationListAdapter = new IMConversationListAdapter();
        //没数据的显示
        mIMConversationListAdapter.setEmptyView(new IMConversationEmptyView(this));
        mIMConversationFooterView = new IMConversationFooterView(this);
        mRecyclerView.setAdapter(mIMConversationListAdapter);
        // Item animations are turned off for this list.
        mRecyclerView.setItemAnimator(null);
        // A service phone from the launch parameters is handed to the adapter only when it is
        // non-empty.
        if (mIMChatParams != null && !TextUtils.isEmpty(mIMChatParams.service_phone)) {
            mIMConversationListAdapter.setServicePhone(mIMChatParams.service_phone);
        }
    }

    private void dealNextStep() {
        // The chat screen opens only when the parameters name a specific chat id.
        if (mIMChatParams == null) return;
        if (TextUtils.isEmpty(mIMChatParams.chat_id)) return;
        IMChatActivity.start(this, mIMChatParams);

    }

    /**
     * 刷新界面数据
     */
    private void reloadData() {
        // Reads the first page from the local database (starting offset 0) and replaces the shown
        // list, with no network call.
        IMChatHelper.getInstance().getChatConversationListFromDB(this, 0L, mPageSize, new IMCallBack() {
            @Override
            public void callBack(int actionCode, Object data, Object data2) {
                List<ChatConversationBean> list = (List<ChatConversationBean>) data;
                addData(list, false);
            }
        });
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Requests page 1 and replaces the whole list with the result, so it serves both the first
        // load and reloads after reconnecting.
        IMManager.getInstance().loadConversationList(this, 1, mPageSize, true, new IMCallBack<List<ChatConversationBean>>() {
            @Override
            public void callBack(int actionCode, List<ChatConversationBean> chatConversationBeanList, Object hasOfflineMessage) {
                addData(chatConversationBeanList, false);
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The last row shown is the cursor, so the next page picks up after it.
        ChatConversationBean last = mIMConversationListAdapter.getLastData();
        IMManager.getInstance().loadMoreChatConversationList(this, last, mPageSize, new IMCallBack<List<ChatConversationBean>>() {
            @Override
            public void callBack(int actionCode, List<ChatConversationBean> list, Object data2) {
                addData(list, true);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData(boolean isReconnection) {
        if (isReconnection) {
            loadData();
        }
    }

    private void addData(List<ChatConversationBean> list, boolean isLoadMore) {
        // A null refresh layout means the views were never set up, so results are dropped.
        if (mSmartRefreshLayout == null) return;
        int size = list != null ? list.size() : 0;
        if (isLoadMore) {
            if (list != null && list.size() > 0) {
                int previousCount = mIMConversationListAdapter.getItemCount();
                // For example, with 20 rows shown and 20 more returned, the new rows are appended
                // and row 19, the former last row, is rebound.
                mIMConversationListAdapter.addData(list);
                if (previousCount > 0) {
                    mIMConversationListAdapter.notifyItemChanged(previousCount - 1);
                }
            }
        } else {
            // A non-load-more result replaces everything shown, so stale rows from before a reload
            // disappear.
            mIMConversationListAdapter.setList(list);
        }
        // For example, a page of 7 rows (or 0, or null) shows the end footer and disables
        // load-more, while a full page of 20 removes the footer and enables it.
        if (size < mPageSize) {//没有更多数据
            mIMConversationListAdapter.setFooterView(mIMConversationFooterView);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mIMConversationListAdapter.removeAllFooterView();
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Finishing the refresh and load-more states is posted, so it runs after the list changes
        // above have been handled on the UI thread.
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private IMChatObserver mIMChatObserver = new IMChatObserver() {
        @Override
        public void receiveChatMessage(ChatMessage chat, Object data) {
            dealReceiveChatMessage(chat, data);
        }
    };

    /**
     * 聊天消息相关事件
     */
    private IMBaseObserver mIMBaseObserver = new IMBaseObserver() {
        @Override
        public void observer(int actionCode, Object data, Object data2) {
            // For read events the data carries the chat id, which marks that row as read.
            if (actionCode == IMBaseObserver.ACTION_READ) {//已读消息
                if (data != null) {
                    String chatId = data.toString();
                    dealChatMessageRead(chatId);
                }

            } else if (actionCode == IMBaseObserver.ACTION_EXIT) {//退出
                finish();


            } else if (actionCode == IMBaseObserver.ACTION_RECONNECT) {//重连成功
                // After a reconnect the first page is fetched again, because messages may have
                // arrived while offline.
                refreshData(true);

            } else if (actionCode == IMBaseObserver.ACTION_CHAT_END) {//会话结束
                String chatId = data.toString();
                dealChatEnd(chatId);

            } else if (actionCode == IMBaseObserver.ACTION_RELOAD) {//重新加载会话列表
                // A reload request rebuilds the list from the local database only.
                reloadData();

            }
        }
    };

    /**
     * 收到聊天数据
     */
    private void dealReceiveChatMessage(ChatMessage chat, Object data) {
        if (chat == null || TextUtils.isEmpty(chat.chat_id)) return;
        if (data != null) {
            String dataString = data.toString();
            // Code "1" means the conversation's details changed, so the row is fetched again, and
            // code "2" carries a new avatar or name; both stop here without treating the message
            // as new content.
            if (TextUtils.equals(dataString, "1")) {//更新会话详情
                updateConversationDetail(chat.chat_id);
                return;
            } else if (TextUtils.equals(dataString, "2")) {//头像名称修改通知更新
                if (mIMConversationListAdapter != null) {
                    mIMConversationListAdapter.updateNameAndHead(chat);
                }
                return;
            }
        }

        // An ended chat is removed from the list instead of being updated.
        if (chat.isChatEnd()) {
            dealChatEnd(chat);

        } else if (chat.isSaveToConversationList()) {//应该保存到会话列表的数据
            boolean isOK = mIMConversationListAdapter.updateReceiveMessage(chat, data);
            // If no shown row matched, the chat may be new, so its details are fetched and added;
            // withdraw messages are skipped because they have no row of their own to create.
            if (!isOK && !chat.isWithdrawMessage()) {//没有更新到 可能是新的会话
                updateConversationDetail(chat.chat_id);
            }
        }
    }

    /**
     * 该chatId对应的数据变为已读
     */
    private void dealChatMessageRead(String chatId) {
        if (TextUtils.isEmpty(chatId)) return;
        mIMConversationListAdapter.updateConversationRead(chatId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // When the user comes back to the screen, the adapter refreshes the times it displays.
        mIMConversationListAdapter.notifyTime();
        if (IMDataManager.isStoreClient()) {
            refreshData(false);
        }
    }


    /**
     * 获取chatId对应的数据
     */
    private void updateConversationDetail(String chatId) {
        if (TextUtils.isEmpty(chatId)) return;
        String userId = IMUserManager.getInstance().getUserId();
        // The local table is checked first; the server request runs only when no stored row is
        // found, and its result goes through the same update path.
        IMManager.getInstance().getChatConversationDetailFromDB(userId, chatId, new IMCallBack<ChatConversationBean>() {
            @Override
            public void callBack(int actionCode, ChatConversationBean chatConversationBean, Object data2) {
                if (chatConversationBean != null) {//拿到表中 有数据
                    updateOrAddConversation(chatConversationBean);

                } else {//没数据 重请求一下数据接口
                    IMManager.getInstance().getChatConversationDetail(IMConversationListActivity.this, userId, chatId, false, new IMChatHttpCallBack<ChatConversationDetailResult>() {
                        @Override
                        public void onSuccess(ChatConversationDetailResult result, Object data, Object data2) {
                            if (result != null) {
                                updateOrAddConversation(result.chat_dto);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新该条数据
     */
    private void updateOrAddConversation(ChatConversationBean chatConversationBean) {
        if (chatConversationBean == null) return;
        // When customer-service chats are hidden from the list, their rows are dropped here before
        // reaching the adapter.
        if (!ChatMessage.sShowCustomerServiceChatInConversationList) {//不展示客服IM信息 过滤客服IM
            if (chatConversationBean.isChatCustomerService()) return;
        }
        mIMConversationListAdapter.updateConversation(chatConversationBean, true);
        // An updated or new row is followed by a scroll to the top, where the most recent
        // conversation is shown.
        scrollTop();
    }

    /**
     * 列表置顶
     */
    private void scrollTop() {
        if (mRecyclerView == null) return;
        // The 100 ms delay lets the adapter change lay out before the smooth scroll starts.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }, 100);
    }

    private void startDeleteItem(final ChatConversationBean chatConversationBean, final int position) {
        if (chatConversationBean == null) return;
        // Only the confirm (right) button deletes; cancelling leaves both server and list
        // unchanged.
        IMCommonConfirmDialog dialog = IMCommonConfirmDialog.build(this, null, chatConversationBean);
        dialog.setTitleStr(getString(R.string.im_reminder_tips));
        dialog.setMsgStr(getString(R.string.im_conversation_delete_msg));
        dialog.setLeftBtnTextStr(getString(R.string.im_cancel));
        dialog.setRightBtnTextStr(getString(R.string.im_confirm));
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChatConversationItem(chatConversationBean, position);
            }
        });
        dialog.show();
    }

    public void deleteChatConversationItem(final ChatConversationBean chatConversationBean, final int position) {
        // The row is removed from the list only after the server confirms the delete, so a failed
        // request keeps it visible.
        IMManager.getInstance().deleteConversationRecord(this, chatConversationBean, new IMChatHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult result, Object data, Object data2) {
                removeChatConversationItem(chatConversationBean, position);
            }
        });
    }

    public void removeChatConversationItem(ChatConversationBean chatConversationBean, int position) {
        // Looks up the current position by chat id, since the list may have shifted since the
        // dialog opened.
        if (chatConversationBean == null) return;
        int index = mIMConversationListAdapter.getConversationPositionByChatId(chatConversationBean.chat_id);
        if (index >= 0) {
            mIMConversationListAdapter.removeAt(index);
        }
    }

    /**
     * 会话结束
     */
    private void dealChatEnd(ChatMessage chat) {
        if (chat == null) return;
        dealChatEnd(chat.chat_id);
    }

    /**
     * 会话结束
     */
    private void dealChatEnd(String chatId) {
        if (TextUtils.isEmpty(chatId)) return;
        // The row is found by chat id and removed only when the lookup returns a non-negative
        // index; an id with no row is ignored.
        int index = mIMConversationListAdapter.getConversationPositionByChatId(chatId);
        if (index >= 0) {
            mIMConversationListAdapter.removeAt(index);
        }

    }

}
