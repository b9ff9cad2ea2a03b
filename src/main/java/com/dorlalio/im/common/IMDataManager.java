/*
 * Reports whether the stored init params name the STORE client type, and returns false when no
 * params are stored.
 */
package com.dorlalio.im.common;

import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.user.IMUserManager;

public class IMDataManager {

    /**
     * 当前连接的是否为商户端
     */
    public static boolean isStoreClient() {
        IMInitParams params = IMUserManager.getInstance().getInitParams();
        return params != null && "STORE".equals(params.getClientType());
    }
}
