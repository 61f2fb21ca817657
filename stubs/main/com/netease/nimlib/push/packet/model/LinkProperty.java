/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.packet.model;

import java.util.Map;
import java.util.TreeMap;

/** Numbered string fields sent with a link request. */
public class LinkProperty {
    public final Map<Integer, String> fields = new TreeMap<>();
}
