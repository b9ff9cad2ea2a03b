package com.dorlalio.drivers.bean.event;

import com.dorlalio.drivers.bean.order.Order;

/**
 * The operation last started on an order: 0 sign in/out, 1 pick up, 2 complete.
 */
public class OrderOperationEvent {
    private Order order;
    private int type;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
