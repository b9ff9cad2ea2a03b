/*
 * Carries only an order id as a public field.
 */
package com.dorlalio.im.bean;

public class IMChatOrderInfo {
    public String order_id;
}
