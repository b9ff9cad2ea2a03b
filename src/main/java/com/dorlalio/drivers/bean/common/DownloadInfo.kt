/*
 * Describes one file download: the source, where the file is saved, whether an existing file is
 * fetched again, and the result as a code plus message. code starts at SUCCESS_CODE, so isSuccess
 * stays true until a failure code is set.
 */
package com.dorlalio.drivers.bean.common

import java.io.File

class DownloadInfo {

    /**
     * 下载地址
     */
    var downloadUrl: String? = null

    /**
     * 下载成功时，文件在手机中的保存路径
     */
    var saveFilePath: String? = null

    /**
     * 下载成功时，文件在手机中的保存名称
     */
    var saveFileName: String? = null

    /**
     * 当文件已存在时，是否需要重新下载。true:重新下载 false:不重新下载
     */
    var reDownloadWhenExists: Boolean = true

    var code: Int = SUCCESS_CODE
    var message: String? = null

    fun isSuccess(): Boolean {
        return code == SUCCESS_CODE
    }

    /**
     * Joins folder and name with the platform separator, e.g. "/data/x" and "a.apk" give
     * "/data/x/a.apk"; a null part prints as "null".
     */
    fun getFullFilePath(): String {
        return "$saveFilePath${File.separator}$saveFileName"
    }

    companion object {
        var SUCCESS_CODE: Int = 200
        var ERROR_CODE_DEFAULT: Int = -1
        var ERROR_CODE_URL_NULL: Int = -2
    }
}
