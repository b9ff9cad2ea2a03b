/*
 * Plain holder of the user details the business layer hands over when connecting to IM, with a
 * getter and a setter per field and no checks. Setters store the given reference as it is, so a
 * caller gets back exactly what it set. userType is a primitive and reads 0 until set; every other
 * field reads null until set.
 */
package com.dorlalio.im.bean;

/**
 * 连接 IM 时业务层提供的用户信息
 */
public class IMInitParams {
    private IMTokenInfo tokenInfo;
    private String uid;
    private String avatar;
    private String userName;
    private String countryCode;
    private String phone;
    private int userType;
    private String clientType;
    private String deviceCode;

    public IMTokenInfo getTokenInfo() { return tokenInfo; }
    public void setTokenInfo(IMTokenInfo tokenInfo) { this.tokenInfo = tokenInfo; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public String getClientType() { return clientType; }
    public void setClientType(String clientType) { this.clientType = clientType; }
    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
}
