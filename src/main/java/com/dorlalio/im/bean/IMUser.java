package com.dorlalio.im.bean;

/**
 * IM 用户；client_type: CLIENT 用户 / STORE 商户 / RIDER 骑手；user_type 2 为客服
 */
public class IMUser {
    public String uid;
    public String user_name;
    public String avatar;
    public String client_type;
    public int user_type;
}
