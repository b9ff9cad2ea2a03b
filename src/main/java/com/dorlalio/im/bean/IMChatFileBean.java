/*
 * A picked file to upload; file_type picks the sent content type.
 */
package com.dorlalio.im.bean;

import android.net.Uri;

/**
 * 相册/拍照选择的待发送文件；file_type: 1 图片 2 语音 3 视频
 */
public class IMChatFileBean {
    public String localFileUrl;
    public Uri localFileUri;
    public long duration;
    public int file_type;
}
