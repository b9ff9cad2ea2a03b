/*
 * Process-wide SQLite cache of conversations and message records, keyed by user id so several
 * accounts can share one file. init() must run before getInstance(), which lazily builds the
 * helper on the stored application context. Two inner managers, one per table, write rows with
 * insert-or-replace and read them back through the shared query(), which rebuilds beans from the
 * JSON data column with Gson. Each row keeps only a few columns for filtering and sorting;
 * everything else lives in that JSON.
 */
package com.dorlalio.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地 IM 缓存：会话表（每个用户每个会话一行）和消息记录表（每个用户每条消息一行，无 msg_id 的消息照样插入）。
 * 每行保存检索用的列及整条数据的 JSON。
 */
public class IMDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dorlalio_im.db";
    private static final int DB_VERSION = 1;

    /**
     * The application context is stored, not the caller's context, so the singleton holds no
     * activity.
     */
    private static Context sContext;
    private static IMDatabaseHelper sInstance;

    private final Gson gson = new Gson();
    private final IMConversationListTableManager conversationListTableManager = new IMConversationListTableManager();
    private final IMConversationRecordTableManager conversationRecordTableManager = new IMConversationRecordTableManager();

    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Calling init again with the same application context keeps the current helper; a
        // different context drops it, so the next getInstance builds a new one.
        if (sContext != appContext) {
            sContext = appContext;
            sInstance = null;
        }
    }

    public static synchronized IMDatabaseHelper getInstance() {
        if (sInstance == null) {
            sInstance = new IMDatabaseHelper(sContext);
        }
        return sInstance;
    }

    private IMDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(user_id, chat_id) makes CONFLICT_REPLACE overwrite a user's existing row for a
        // chat instead of adding a second one.
        db.execSQL("CREATE TABLE im_conversation (user_id TEXT NOT NULL, chat_id TEXT NOT NULL, last_time INTEGER,"
                + " data TEXT, UNIQUE(user_id, chat_id))");
        // SQLite treats NULLs as distinct in a UNIQUE constraint, so a message without msg_id
        // never conflicts and each insert adds a new row.
        db.execSQL("CREATE TABLE im_record (user_id TEXT NOT NULL, chat_id TEXT, msg_id INTEGER, create_time INTEGER,"
                + " data TEXT, UNIQUE(user_id, chat_id, msg_id))");
    }

    /**
     * Left empty, so raising DB_VERSION would keep the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public IMConversationListTableManager getIMConversationListTableManager() {
        return conversationListTableManager;
    }

    public IMConversationRecordTableManager getIMConversationRecordTableManager() {
        return conversationRecordTableManager;
    }

    /**
     * Only column 0 is read and parsed into cls, so every SQL passed here must select the JSON
     * column first. Try-with-resources closes the cursor even when parsing throws, and no match
     * gives an empty list.
     */
    private <T> List<T> query(String sql, String[] args, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), cls));
            }
        }
        return list;
    }

    public class IMConversationListTableManager {

        /**
         * Filters to one chat of one user, so the unique key allows at most one result.
         */
        public List<ChatConversationBean> queryAllChatConversationList(String userId, String chatId) {
            return query("SELECT data FROM im_conversation WHERE user_id = ? AND chat_id = ?",
                    new String[]{userId, chatId}, ChatConversationBean.class);
        }

        /**
         * 按最后消息时间倒序分页
         */
        public List<ChatConversationBean> queryChatConversationList(String userId, long offset, int size) {
            // With offset 20 and size 10, this returns the 21st to 30th conversations, newest
            // first.
            return query("SELECT data FROM im_conversation WHERE user_id = ? ORDER BY last_time DESC LIMIT ? OFFSET ?",
                    new String[]{userId, String.valueOf(size), String.valueOf(offset)}, ChatConversationBean.class);
        }

        public void insertOrUpdateChatConversation(String userId, ChatConversationBean bean) {
            // Beans without a chat_id are skipped, because that column is NOT NULL.
            if (bean == null || bean.chat_id == null) return;
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("chat_id", bean.chat_id);
            // last_time is stored as its own column so paging can sort without parsing JSON.
            values.put("last_time", bean.last_time);
            values.put("data", gson.toJson(bean));
            getWritableDatabase().insertWithOnConflict("im_conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void deleteChatConversation(String userId, String chatId) {
            getWritableDatabase().delete("im_conversation", "user_id = ? AND chat_id = ?", new String[]{userId, chatId});
        }
    }

    public class IMConversationRecordTableManager {

        public List<ChatMessage> queryChatConversationRecordByMsgId(String userId, String chatId, Long msgId) {
            // A null msgId becomes the text "null", which matches no stored integer, so nothing is
            // found.
            return query("SELECT data FROM im_record WHERE user_id = ? AND chat_id = ? AND msg_id = ?",
                    new String[]{userId, chatId, String.valueOf(msgId)}, ChatMessage.class);
        }

        /**
         * 某会话的消息记录，按时间正序
         */
        public List<ChatMessage> queryChatConversationRecordList(String userId, String chatId) {
            // Ties in create_time are broken by msg_id; SQLite sorts NULLs first in ascending
            // order.
            return query("SELECT data FROM im_record WHERE user_id = ? AND chat_id = ? ORDER BY create_time, msg_id",
                    new String[]{userId, chatId}, ChatMessage.class);
        }

        public void insertOrUpdateChatConversationRecord(String userId, ChatMessage message) {
            // A null message is ignored. chat_id itself may be null here, since that column allows
            // it.
            if (message == null) return;
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("chat_id", message.chat_id);
            values.put("msg_id", message.msg_id);
            values.put("create_time", message.create_time);
            values.put("data", gson.toJson(message));
            // A row with the same user, chat and msg_id has its stored JSON replaced.
            getWritableDatabase().insertWithOnConflict("im_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
