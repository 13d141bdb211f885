package com.umeng.commonsdk.listener;

/** Stand-in for Umeng's analytics SDK (an analytics service, not served). */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
