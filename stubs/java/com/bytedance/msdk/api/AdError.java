package com.bytedance.msdk.api;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
