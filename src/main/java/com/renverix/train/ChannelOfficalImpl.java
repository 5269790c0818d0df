/*
 * Hooks the official channel into the activity lifecycle. onCreate starts the device-identifier
 * SDK with this object as listener, runs the base onCreate, then initialises the mediation ad SDK
 * with the sub-channel as segment data. The identifier arrives later through OnSupport, which
 * stores it in the shared static oaid read by ChannelBridge and also pushes it to AndroidBridge.
 * onKeyDown turns the back key into a quit confirmation.
 */
package com.renverix.train;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.renverix.jmtunity.AndroidBridge;
import com.renverix.jmtunity.app.JmtMainApplication;
import com.renverix.jmtunity.channel.JmtChannelSimple;

import java.util.HashMap;
import java.util.Map;

public class ChannelOfficalImpl extends JmtChannelSimple implements IIdentifierListener {
    public String TAG = "JmtOffical";
    /**
     * Static and volatile because the SDK callback writes it, possibly on a worker thread, and
     * ChannelBridge reads it from another thread.
     */
    public static volatile String oaid = "";

    //int 是否支持，IdSupplier 信息的集合 ，可调用参考方法查看详细使用方法
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier means no identifier was obtained, and oaid keeps its previous value.
        if (supplier == null) {
            Log.e(TAG, "get oaid fail");
            return;
        }
        oaid = supplier.getOAID();
        Log.d(TAG, "oaid:"+oaid);
        // Besides storing the id, this pushes the new value to AndroidBridge.
        AndroidBridge.getInstance().showOaid(oaid);
    }

    @Override
    public void onAppCreate (JmtMainApplication app) {
    }

    /*
     * Activity的onCreate函数
     */
    @Override
    public void onCreate(Activity jmtMainActivity, Bundle savedInstanceState) {
        Log.d(TAG,"开始初始化MdidSdkHelper");

        try{
            // Passing this registers OnSupport as the result callback. The returned code is only
            // logged, and the id itself comes through OnSupport.
            int code = MdidSdkHelper.InitSdk(jmtMainActivity.getApplication(), true, this);
            if (code == 1008612) {
                Log.e(TAG,"获取OAID：不支持的设备");
            } else if (code == 1008613) {
                Log.e(TAG,"获取OAID：加载配置文件出错");
            } else if (code == 1008611) {
                Log.e(TAG,"获取OAID：不支持的设备厂商");
            } else if (code == 1008614) {
                Log.e(TAG,"获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            } else if (code == 1008615) {
                Log.e(TAG,"获取OAID：反射调用出错");
            } else {
                Log.e(TAG,"获取OAID：获取成功");
            }
        }catch (Exception ex){
            // Errors from the identifier SDK are swallowed here, so the base onCreate and the ad
            // setup below still run.
            ex.printStackTrace();
        }
        super.onCreate(jmtMainActivity, savedInstanceState);

        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        //测试分包
        userInfo.setChannel(AndroidBridge.getInstance().a_getSubChannel());
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("testchl",AndroidBridge.getInstance().a_getSubChannel());
        userInfo.setCustomInfos(customInfos);

        GMAdConfig adConfig = new GMAdConfig.Builder()
                .setAppId("YOUR_APP_ID") //穿山甲投放的aid【必填】
                .setAppName("当火车鸣笛三秒") //应用名称【必填】
                .setConfigUserInfoForSegment(userInfo)
                .build();
        // The ad SDK is initialised with the Application, not the activity.
        GMMediationAdSdk.initialize(jmtMainActivity.getApplication(), adConfig);
    }

    /**
     * onKeyDown
     */
    public void onKeyDown(Activity jmtMainActivity, int keyCode, KeyEvent keyEvent) {
        // Only the back key is handled, and other keys do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(jmtMainActivity)
                    .setTitle("提示")
                    .setMessage("是否确定退出游戏")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e(TAG,"结束程序:");
                            // Confirming ends the whole process at once, without finishing the
                            // activity.
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog, and the game keeps running.
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * onHandlerMessage
     */
    public void onHandlerMessage(Activity jmtMainActivity, Message msg) {
        switch (msg.what)
        {
        }
    }
}
