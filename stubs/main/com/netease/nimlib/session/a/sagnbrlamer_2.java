/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.session.a;

/** Text joins the app calls in many places: each returns its arguments' texts run together. */
public final class sagnbrlamer_2 {
    private sagnbrlamer_2() {
    }

    public static String sasbckkvmer(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String saecomwvmer(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** The prefix followed by the number, e.g. ("name_", 2) gives "name_2". */
    public static String saeqsudxmer(int number, String prefix) {
        return prefix + number;
    }
}
