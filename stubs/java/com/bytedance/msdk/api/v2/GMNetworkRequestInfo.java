package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public abstract class GMNetworkRequestInfo {
    private final String network;
    private final String appId;
    private final String adUnitId;

    protected GMNetworkRequestInfo(String network, String appId, String adUnitId) {
        this.network = network;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return network + "(" + appId + ", " + adUnitId + ")";
    }
}
