/*
 * Holds an access token and its refresh token as public fields.
 */
package com.dorlalio.im.bean;

public class IMTokenInfo {
    public String token;
    public String refresh_token;
}
