package com.yanzhenjie.permission;

/** Stand-in for AndPermission (not served). */
public interface Action<T> {
    void onAction(T data);
}
