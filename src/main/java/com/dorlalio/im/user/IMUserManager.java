/*
 * Eager singleton holding the current user id and connection parameters. clear() resets both to
 * the disconnected state: an empty id and null parameters.
 */
package com.dorlalio.im.user;

import com.dorlalio.im.bean.IMInitParams;

/**
 * 当前 IM 用户：连接成功后服务器分配的用户 id（空表示未连接）及连接参数
 */
public class IMUserManager {

    private static final IMUserManager INSTANCE = new IMUserManager();

    private String userId = "";
    private IMInitParams initParams;

    public static IMUserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Null is stored as "", so getUserId never returns null and an empty id means not
        // connected.
        this.userId = userId == null ? "" : userId;
    }

    public IMInitParams getInitParams() {
        return initParams;
    }

    public void setInitParams(IMInitParams initParams) {
        this.initParams = initParams;
    }

    public void clear() {
        userId = "";
        initParams = null;
    }
}
