/*
 * Shows a splash screen in the shared frame layout. It makes the layout visible and adds a
 * full-screen, center-cropped splash image. It then adds an empty relative layout on top to act as
 * a container.
 */
package com.telderex.libgamesdk.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telderex.libgamesdk.config.GameSDKConfig;
import com.dorrilio.drawwithonestroke.R;

public class SplashCocosAdUtils {

    private static RelativeLayout mSplashContainer;
    private static ImageView imageView;

    public static void showAd() {
        // GameSDKConfig must already hold the activity and the frame layout; a null frame layout
        // throws at setVisibility.
        Activity activity = GameSDKConfig.getActivity();
        FrameLayout frameLayout = GameSDKConfig.getFrameLayout();
        frameLayout.setVisibility(View.VISIBLE);

        imageView = new ImageView(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(R.drawable.splash);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        frameLayout.addView(imageView);

        // Added after the image so it draws above it; the static fields keep only the views from
        // the most recent call.
        mSplashContainer = new RelativeLayout(activity);
        mSplashContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(mSplashContainer);
    }

}
