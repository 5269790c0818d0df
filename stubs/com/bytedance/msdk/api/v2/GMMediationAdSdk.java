// Stand-in for the ad mediation SDK: not the SDK. initialize logs the config it was handed and
// loads and shows no ads.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

public class GMMediationAdSdk {

    public static void initialize(Context context, GMAdConfig config) {
        Log.i("GMMediationAdSdk", "initialize appId=" + config.appId + " appName=" + config.appName
                + " channel=" + config.userInfo.channel + " customInfos=" + config.userInfo.customInfos);
    }
}
