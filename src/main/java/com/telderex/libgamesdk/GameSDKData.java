/*
 * Process-wide holder for resumeStatus. SplashActivity moves this value through the privacy and
 * splash stages, so other code can tell which phase the app last passed.
 */
package com.telderex.libgamesdk;

public class GameSDKData {

    private static GameSDKData instance;

    public static GameSDKData getInstance() {
        if (instance == null) {
            instance = new GameSDKData();
        }
        return instance;
    }

    public ResumeStatus resumeStatus = ResumeStatus.NULL;

    // 视频播放中、视频播放结束、开屏开始、开屏结束、隐私弹窗开始、隐私弹窗结束
    public enum ResumeStatus {
        NULL,
        VIDEO_PLAYING,
        VIDEO_END,
        SPLASH_START,
        SPLASH_END,
        PRIVACY_START,
        PRIVACY_END,
    }
}
