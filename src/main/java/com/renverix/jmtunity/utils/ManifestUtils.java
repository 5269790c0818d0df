/*
 * Looks up a manifest meta-data value by key, either on the calling activity's own entry or on the
 * application entry, and returns it as a string.
 */
package com.renverix.jmtunity.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtils {

    /**
     * 取得manifest中Activity配置的字符串配置参数
     */
    public static String GetActivityMetaValue(Activity activity, String keyName) {
        String meta = "";
        try {
            ActivityInfo ai = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            // metaData is null when the component declares no meta-data, so it is checked before
            // the lookup.
            Object obj = ai.metaData != null ? ai.metaData.get(keyName) : null;
            if(obj != null) {
                // Non-string values are converted, so an integer 5 becomes "5". A missing key
                // keeps the default "".
                meta = String.valueOf(obj);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns "" both when the key is absent and when the lookup fails, so callers cannot tell
        // these cases apart.
        return meta;
    }

    /**
     * 取得manifest中Application配置的字符串配置参数
     */
    public static String GetApplicationMetaValue(Activity activity, String keyName) {
        String meta = "";
        try {
            // Same lookup as above, but keyed by package name, so it reads application-level
            // meta-data.
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = ai.metaData != null ? ai.metaData.get(keyName) : null;
            if(obj != null) {
                meta = String.valueOf(obj);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return meta;
    }
}
