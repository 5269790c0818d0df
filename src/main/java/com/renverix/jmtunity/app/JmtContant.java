/*
 * Shared integer codes and the log tag: share types and platforms, ad callback states, pay
 * statuses and SDK_PAY_FLAG. Values are distinct within each group but overlap across groups, for
 * example 1 is both SHARE_PLAT_QQ and AD_PLAY_START, so meaning depends on the field.
 */
package com.renverix.jmtunity.app;

public class JmtContant {
    public static final int SHARE_TYPE_WEB = 0;
    public static final int SHARE_TYPE_PIC = 1;

    //QQ ，微信，朋友圈，微博，QQ空间
    public static final int SHARE_PLAT_QQ = 1;
    public static final int SHARE_PLAT_WECHAT = 2;
    public static final int SHARE_PLAT_WECHAT_CIRCLE = 3;
    public static final int SHARE_PLAT_WEIBO = 4;
    public static final int SHARE_PLAT_QZONE = 5;

    public static final String LOG_TAG = "jmtunity";

    //广告平台回调状态 1 播放开始 2 播放失败 3 关闭 4 激励
    public static final int AD_PLAY_START = 1;
    public static final int AD_PLAY_FAIL = 2;
    public static final int AD_CLOSE = 3;
    public static final int AD_WARD = 4;

    //支付回调状态 1 成功 2 等待 3 失败
    public static final int PAY_STATUS_SUC = 1;
    public static final int PAY_STATUS_WAIT = 2;
    public static final int PAY_STATUS_FAIL = 3;

    public static final int SDK_PAY_FLAG = 100;
}
