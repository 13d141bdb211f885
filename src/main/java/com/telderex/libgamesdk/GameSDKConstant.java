/*
 * Screen orientation codes: 1 means portrait and 2 means landscape.
 */
package com.telderex.libgamesdk;

public class GameSDKConstant {

    //竖屏
    public static final int VERTICAL = 1;
    //横屏
    public static final int HORIZONTAL = 2;
}
