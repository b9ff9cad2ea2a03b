/*
 * Order message payload, kept as JSON in a message's content.
 */
package com.dorlalio.im.bean;

/**
 * 订单消息内容
 */
public class IMOrderContent {
    public String order_no;
    public String order_type;
    public LinkItem linkItem;

    public static class LinkItem {
        public String value;
    }
}
