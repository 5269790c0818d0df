/*
 * Reports whether the activity's window currently has a display cutout, by asking its decor view
 * for the root window insets.
 */
package com.renverix.jmtunity.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchUtils {

    /**
     * 判断是否为刘海屏
     */
    public static boolean hasNotchScreen(Activity activity) {
        // Display cutouts exist from Android 9 on. The insets are null until the window is
        // attached, which reads as no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // getDisplayCutout gives null on a screen without one, so any cutout, whatever its size,
        // counts as a notch.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
