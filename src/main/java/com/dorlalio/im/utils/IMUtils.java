/*
 * Static helpers for the chat layer: deciding whether to reconnect, parsing a number leniently,
 * and reading the last message id from a conversation list.
 */
package com.dorlalio.im.utils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.common.IMDataManager;

import java.util.List;

public class IMUtils {

    public static boolean needReConnect(){
        return !IMDataManager.isStoreClient();
    }

    public static double stringToDouble(String str) {
        double d = 0;
        try {
            // Null or unparsable input is caught and yields 0, so "abc" returns 0.0.
            d = Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Long getLastMsgId(List<ChatConversationBean> dataList)
    {
        Long msgId = null;
        // Null or empty lists return null; otherwise the result is the first conversation's
        // last_msg_id.
        if (dataList != null && dataList.size() > 0) {
            if (msgId == null && dataList.size() > 0) {
                msgId = dataList.get(0).last_msg_id;
            }
        }
        return msgId;
    }
}
