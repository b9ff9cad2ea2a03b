package com.dorlalio.stub.server;

/**
 * Part of the stand-in for the app's backend: one message-centre message for one rider. The
 * non-transient fields are the JSON of the app's MessageBean.
 */
public class Message {
    /** 1 system, 2 order. */
    public static final int SYSTEM = 1, ORDER = 2;

    public int id;
    public String title;
    public String link;
    /** Seconds; 0 while unread. */
    public long read_time;
    public long create_time;
    public String content;

    public transient int type;
    public transient String riderMobile;
}
