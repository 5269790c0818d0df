// Stand-in for the ad mediation SDK's segment info: not the SDK.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {
    String channel;
    Map<String, String> customInfos;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
