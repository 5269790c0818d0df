/*
 * Declares the channel operations the game can request: login, logout, account screens, pay with
 * an OrderInfoJmt, share with a ShareInfoJmt, exit and ads. It also has a generic
 * code-plus-arguments call that returns a string, and queries for the oaid and the sub-channel.
 */
package com.renverix.jmtunity.channel;

import com.renverix.jmtunity.bean.uninty2jmt.OrderInfoJmt;
import com.renverix.jmtunity.bean.uninty2jmt.ShareInfoJmt;

public interface IJmt2ChannelBusiness {

    /**
     * 渠道登陆
     */
    void jmtLogin();

    /**
     * 渠道退出登陆
     */
    void jmtLogout();

    /**
     * 渠道显示弹出窗口
     */
    void jmtShowMain();

    /**
     * 渠道显示常见问题
     */
    void jmtShowFaq();

    /**
     * 渠道显示帐号管理
     */
    void jmtAccountManager();

    /**
     * 渠道删除帐号
     */
    void jmtDelAccount();

    /**
     * 渠道充值
     */
    void jmtPay(OrderInfoJmt info);

    /**
     * 渠道分享
     */
    void jmtShare(ShareInfoJmt info);

    /**
     * 渠道退出
     */
    void jmtExit(boolean isQuit);

    /**
     * 展示广告
     */
    void jmtShowAD(String adName);

    /**
     * 额外方法
     */
    String jmtExtMethod(int code, String args);

    /**
     * 获取oaid
     */
    String jmtGetOaid();

    /**
     * 获取子的渠道
     */
    String jmtGetSubChannel();

}
