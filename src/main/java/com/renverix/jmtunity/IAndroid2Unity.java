package com.renverix.jmtunity;

import com.renverix.jmtunity.bean.PADInfo;
import com.renverix.jmtunity.bean.PPayInfo;
import com.renverix.jmtunity.bean.PShareInfo;
import com.renverix.jmtunity.bean.PUserInfo;

/**
 * Android-to-Unity callbacks. AndroidBridge sends each one to the Unity "GameEntry" object under
 * the method's name.
 */
public interface IAndroid2Unity {
    void loginSuc(PUserInfo p);

    void payCallback(PPayInfo p);

    void hasNotch(boolean result);//判断是否为刘海屏的结果 isNotch 是否是刘海屏 true 是 ，false 否

    void finish();  //关闭软件时回调

    void shareSuc(PShareInfo p);//分享成功回调

    void showADStatus(PADInfo p);//广告状态回调

    void showOaid(String value);//OAID设备唯一标志

    void showDelAccount(String value);//删除账号返回结果
}
