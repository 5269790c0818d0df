/*
 * Implements the channel-business interface for the official channel, where most hooks are empty.
 * Pay dispatches on the order's pay type. The OAID getter returns the value ChannelOfficalImpl
 * stores once its identifier callback fires, and the sub-channel is the fixed string "offical".
 */
package com.renverix.train;

import android.util.Log;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.bean.uninty2jmt.OrderInfoJmt;
import com.renverix.jmtunity.bean.uninty2jmt.ShareInfoJmt;
import com.renverix.jmtunity.channel.IJmt2ChannelBusiness;
import com.unity3d.player.UnityPlayer;

public class ChannelBridge implements IJmt2ChannelBusiness {

    /**
     * These codes are compared with OrderInfoJmt.innerPayType in jmtPay.
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    private static final int PAY_TYPE_OTHER = 3;

    private JmtMainActivity mActivity = null;

    /**
     * The activity is cached after a successful cast, until currentActivity changes. If it is not a
     * JmtMainActivity, the cast failure is logged and null is returned, so the cast is tried again
     * on the next call.
     */
    private JmtMainActivity getActivity(){
        // This is a reference comparison, so the cast runs again only when Unity reports a
        // different activity object.
        if(mActivity != UnityPlayer.currentActivity) {
            try {
                mActivity = (JmtMainActivity) UnityPlayer.currentActivity;
            } catch (Exception e) {
                e.printStackTrace();
                mActivity = null;
            }
        }
        return mActivity;
    }

    @Override
    public void jmtLogin() {
        // 渠道登陆
    }

    @Override
    public void jmtLogout() {
        // 渠道切换账号
    }

    @Override
    public void jmtAccountManager() {
        // 打开渠道账号管理
    }

    @Override
    public void jmtDelAccount() {
        // 删除帐号
    }

    @Override
    public void jmtShowMain() {
        // 打开渠道主界面
    }

    @Override
    public void jmtShowFaq() {
        // 打开渠道客服中心
    }

    @Override
    public void jmtPay(OrderInfoJmt orderInfo) {
        // 发起渠道支付
        switch (orderInfo.innerPayType) {
            case PAY_TYPE_ALIPAY:
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case PAY_TYPE_WECHAT:
                // Wechat and other pay types only log an error. No payment starts and the caller
                // gets no result from this method.
                Log.e(JmtMainActivity.TAG, "微信支付暂没提供");
                break;
            case PAY_TYPE_OTHER:
                Log.e(JmtMainActivity.TAG, "其他支付暂没提供");
                break;
        }
    }

    @Override
    public void jmtExit(boolean isQuit) {
        if (isQuit) {
            // 退出游戏
        }else {
            // 打开自己的帐号管理
        }
    }

    @Override
    public void jmtShare(ShareInfoJmt info) {
        // 分享
    }

    @Override
    public void jmtShowAD(String type) {
        // 打开广告
    }

    @Override
    public String jmtExtMethod(int code, String args) {
        // 扩展函数
        return "";
    }

    @Override
    public String jmtGetOaid() {
        // Stays "" until OnSupport stores an id, so callers that come earlier get the empty
        // string.
        return ChannelOfficalImpl.oaid;
    }

    @Override
    public String jmtGetSubChannel(){
        return "offical";
    }
}
