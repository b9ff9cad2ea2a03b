/*
 * Reports success to an optional IMCallBack by calling it with code 0, the given data (or null)
 * and a null third argument; a null callback is ignored.
 */
package com.dorlalio.im.helper;

import com.dorlalio.im.callback.IMCallBack;

public class IMCallBackHelper {

    public static void executeSuccessCallBack(IMCallBack imCallBack) {
        executeSuccessCallBack(imCallBack, null);
    }

    @SuppressWarnings("unchecked")
    public static void executeSuccessCallBack(IMCallBack imCallBack, Object data) {
        if (imCallBack != null) {
            imCallBack.callBack(0, data, null);
        }
    }
}
