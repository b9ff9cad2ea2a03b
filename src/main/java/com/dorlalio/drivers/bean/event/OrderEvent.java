package com.dorlalio.drivers.bean.event;

/**
 * An order changed: type is "notify", "take", "remove", "details" or "location".
 */
public class OrderEvent {
    private String type;
    private String orderNo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
