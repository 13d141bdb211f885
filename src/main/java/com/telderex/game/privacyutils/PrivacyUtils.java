/*
 * Records whether the user has agreed to the terms, as the flag privacy_agreed in the private
 * SharedPreferences file privacy_utils, and shows the agree/disagree dialog until that flag
 * exists. SpHelper wraps that file, and the static spHelper must be assigned before
 * isFirstEnterApp or showPrivacy runs, because both read it with no null check; App.onCreate
 * assigns it. showPrivacy reports through BackUpCallBack: onAgree at once when the flag is set,
 * otherwise onStart, then onAgree or onCancel from the buttons.
 */
package com.telderex.game.privacyutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The privacy terms shown before the SDKs start, and the app's key-value store.
 */
public class PrivacyUtils {

    private static final String KEY_AGREED = "privacy_agreed";

    /**
     * One helper shared by all callers; it stays null until App.onCreate assigns it.
     */
    public static SpHelper spHelper;

    public interface BackUpCallBack {
        void onCancel();

        void onStart();

        void onAgree();
    }

    public static class SpHelper {
        private final SharedPreferences sp;

        public SpHelper(Context context) {
            sp = context.getSharedPreferences("privacy_utils", Context.MODE_PRIVATE);
        }

        public String getString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        public void putString(String key, String value) {
            // apply writes to disk in the background, but getString sees the new value at once.
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * True until the privacy terms have been agreed once.
     */
    public static boolean isFirstEnterApp() {
        // Any stored value counts as agreed, because only null is tested.
        return spHelper.getString(KEY_AGREED, null) == null;
    }

    /**
     * Agreed before: onAgree at once. Otherwise onStart, then a dialog that only its buttons close.
     */
    public static void showPrivacy(Activity activity, final BackUpCallBack callBack) {
        if (!isFirstEnterApp()) {
            callBack.onAgree();
            return;
        }
        callBack.onStart();
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》，我们将据此为您提供游戏与广告服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before onAgree runs, so anything the callback calls already sees
                        // isFirstEnterApp() as false.
                        spHelper.putString(KEY_AGREED, "1");
                        dialog.dismiss();
                        callBack.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The flag stays unset, so the next showPrivacy asks again.
                        callBack.onCancel();
                    }
                })
                .show();
    }
}
