package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity: the served AppCompat is an AAR whose resources Debian's aapt can't link.
 */
public class AppCompatActivity extends Activity {
}
