/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.amazonaws.regions;

/** A storage region: its type and endpoint. */
public class Region {
    private final String regionType;
    private final String endpoint;

    public Region(String regionType, String endpoint) {
        this.regionType = regionType;
        this.endpoint = endpoint;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
