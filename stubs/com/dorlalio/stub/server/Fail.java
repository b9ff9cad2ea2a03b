package com.dorlalio.stub.server;

/**
 * Part of the stand-in for the app's backend (no real server can be had here): a refusal that the
 * server answers in the envelope as {"errorCode": code, "errorMessage": message, "data": null}.
 * The codes are this stand-in's own; the app shows errorMessage and keys its branches on them.
 */
public class Fail extends RuntimeException {
    /** No valid x-token: not logged in, logged out, or the token was swapped or ended. */
    public static final int NOT_LOGGED_IN = 401;
    /** A required body or query field is missing or malformed. */
    public static final int BAD_REQUEST = 400;
    /** The thing named (order, message, region, bank...) does not exist. */
    public static final int NOT_FOUND = 404;
    /** No route for this method and path. */
    public static final int NO_ROUTE = 405;
    public static final int WRONG_PASSWORD = 1001;
    public static final int WRONG_CAPTCHA = 1002;
    public static final int MOBILE_NOT_REGISTERED = 1003;
    public static final int MOBILE_REGISTERED = 1004;
    /** The account is not yet allowed to work (settle-in not passed). */
    public static final int NOT_SETTLED = 1005;
    /** The order was grabbed by someone else or cancelled meanwhile. */
    public static final int ORDER_TAKEN = 2001;
    /** The order is not in the status this operation moves on from. */
    public static final int ORDER_STATUS = 2002;
    /** The rider is too far from the place; resend with sure=1 (and a photo) to go on anyway. */
    public static final int POSITION = 2003;
    /** The order has an open abnormal report, so it cannot be delivered. */
    public static final int ORDER_ABNORMAL = 2004;

    public final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
