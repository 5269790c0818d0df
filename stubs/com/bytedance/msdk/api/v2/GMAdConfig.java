// Stand-in for the ad mediation SDK's config: not the SDK.
package com.bytedance.msdk.api.v2;

/**
 * Only three options exist here; the SDK's builder has more, such as setDebug.
 */
public class GMAdConfig {
    String appId;
    String appName;
    GMConfigUserInfoForSegment userInfo;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            config.userInfo = userInfo;
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
