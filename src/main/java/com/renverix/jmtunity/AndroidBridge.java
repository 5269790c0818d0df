/*
 * Connects the Unity game and native Android code in both directions through one shared singleton.
 * Outbound callbacks turn result beans into JSON or plain strings and send them with
 * UnityPlayer.UnitySendMessage to the "GameEntry" object, using the constant method names. Inbound
 * a_ methods either start intents through the current Unity activity or pass the request to
 * mJmt2Channel. mJmt2Channel must be set with SetJmt2Channel before any delegating call. The notch
 * flag and the cached activity are shared state between the two directions.
 */
package com.renverix.jmtunity;

import static com.renverix.jmtunity.app.JmtContant.LOG_TAG;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.bean.PADInfo;
import com.renverix.jmtunity.bean.PPayInfo;
import com.renverix.jmtunity.bean.PShareInfo;
import com.renverix.jmtunity.bean.PUserInfo;
import com.renverix.jmtunity.bean.uninty2jmt.OrderInfoJmt;
import com.renverix.jmtunity.bean.uninty2jmt.ShareInfoJmt;
import com.renverix.jmtunity.channel.IJmt2ChannelBusiness;
import com.renverix.jmtunity.utils.AssetLoadUtils;
import com.renverix.jmtunity.utils.FileUtils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidBridge implements IAndroid2Unity, IUnity2Android {
    /**
     * Created eagerly and reached only through getInstance, since the constructor is private, so
     * every caller shares the same notch flag, activity cache and channel.
     */
    private static AndroidBridge instance = new AndroidBridge();

    private AndroidBridge() {
    }

    public static AndroidBridge getInstance() {
        return instance;
    }

    //android 2 unity 接口 start

    public final String LOGIN_SUC = "loginSuc";
    /**
     * These constants and LOGIN_SUC are method names on the Unity GameEntry object, so renaming
     * one means the Unity side must rename its receiver to match.
     */
    public final String PAY_CALLBACK = "payCallback";
    public final String HAS_NOTCH = "hasNotch";
    public final String FINISH = "finish";
    public final String SHARE_SUC = "shareSuc";
    public final String SHOW_AD_STATUS = "showADStatus";
    public final String SHOW_OAID = "showOaid";
    public final String SHOW_DELACCOUNT = "showDelAccount";

    private JmtMainActivity mActivity;

    /**
     * Caches UnityPlayer.currentActivity and refreshes it when that changes. If the cast fails,
     * this returns null, and later calls try again.
     */
    public JmtMainActivity getActivity() {
        if (mActivity != UnityPlayer.currentActivity) {
            try {
                mActivity = (JmtMainActivity) UnityPlayer.currentActivity;
            } catch (Exception e) {
                e.printStackTrace();
                mActivity = null;
            }
        }
        return mActivity;
    }


    /**
     * Written by hasNotch and read by a_hasNotch; it stays false until hasNotch has run once.
     */
    private boolean isNotch;

    public void SetNotch(boolean value) {
        this.isNotch = value;
    }

    public boolean GetNotch() {
        return this.isNotch;
    }

    /**
     * Unity object that receives every outbound message; a scene without an object of this name
     * receives none of them.
     */
    private final String GAME_OBJ_NAME = "GameEntry";

    /**
     * Returns false only when UnitySendMessage throws, so true just means the message was handed
     * off. The outbound callbacks in this class ignore the result.
     */
    public boolean callUnityMethod(String method, String paramStr) {
        try {
            UnityPlayer.UnitySendMessage(GAME_OBJ_NAME, method, paramStr);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Copies ten fields into one JSON object. A JSONException is logged and Unity receives
     * nothing. A null p throws NullPointerException to the caller, because only JSONException is
     * caught.
     */
    public void loginSuc(PUserInfo p) {
        try {
            JSONObject jobj = new JSONObject();

            jobj.put("type", p.type);
            jobj.put("flag", p.flag);
            jobj.put("header", p.header);
            jobj.put("name", p.name);
            jobj.put("username", p.username);
            jobj.put("nickname", p.nickname);
            jobj.put("sdk", p.sdk);
            jobj.put("timestamp", p.timestamp);
            jobj.put("token", p.token);
            jobj.put("uid", p.uid);

            callUnityMethod(LOGIN_SUC, jobj.toString());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "回调登录错误：", e);
        }
    }


    public void payCallback(PPayInfo p) {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("status", p.status);
            jobj.put("flag", p.flag);
            jobj.put("callbackInfo", p.callbackInfo);
            jobj.put("platOrderID", p.platOrderID);
            callUnityMethod(PAY_CALLBACK, jobj.toString());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "回调支付错误", e);
        }
    }


    /**
     * Stores the flag before notifying Unity, so an a_hasNotch call made in response already sees
     * the same value.
     */
    public void hasNotch(boolean result) {
        SetNotch(result);
        callUnityMethod(HAS_NOTCH, String.valueOf(result));
    }


    public void finish() {
        callUnityMethod(FINISH, "");
    }


    public void shareSuc(PShareInfo p) {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("flag", p.flag);
            callUnityMethod(SHARE_SUC, jobj.toString());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "回调分享错误", e);
        }
    }


    /**
     * Same pattern as loginSuc: flag, status, code and errorMsg become one JSON string for
     * SHOW_AD_STATUS.
     */
    public void showADStatus(PADInfo p) {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("flag", p.flag);
            jobj.put("status", p.status);
            jobj.put("code", p.code);
            jobj.put("errorMsg", p.errorMsg);
            callUnityMethod(SHOW_AD_STATUS, jobj.toString());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "回调分享错误", e);
        }
    }


    public void showOaid(String value) {
        callUnityMethod(SHOW_OAID, value);
    }


    public void showDelAccount(String value) {
        callUnityMethod(SHOW_DELACCOUNT, value);
    }

    //android 2 unity 接口 end

    ///////////////////////////////////////////////////////////////////
    public IJmt2ChannelBusiness mJmt2Channel;

    /**
     * Every a_ method that uses mJmt2Channel throws NullPointerException until this has been
     * called with a non-null channel.
     */
    public void SetJmt2Channel(IJmt2ChannelBusiness jmt2channel) {
        mJmt2Channel = jmt2channel;
    }

    //unity 2 android 接口 start


    public void a_joinQQGroup(String data, String data2) {
        Log.e(JmtMainActivity.TAG, "添加QQ群：" + data + " " + data2);
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + data));
        try {
            this.getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * data becomes the uin query value. The flags start the chat in a new task, and a launch
     * failure is printed and ignored.
     */
    public void a_openQQ(String data) {
        String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + data;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            this.getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the other launchers this has no try block, so an unparsable URI or a missing handler
     * throws back to the caller.
     */
    public void a_openBrowseUrl(String data) {
        Uri uri = Uri.parse(data);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        this.getActivity().startActivity(it);
    }


    /**
     * data is unused: the store URI is built from this app's own package name, and any failure
     * shows a toast instead of throwing.
     */
    public void a_openScore(String data) {
        try {
            Uri uri = Uri.parse("market://details?id=" + this.getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getActivity().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    public void a_login() {
        mJmt2Channel.jmtLogin();
    }


    public void a_logout() {
        mJmt2Channel.jmtLogout();
    }


    public void a_accountManager() {
        mJmt2Channel.jmtAccountManager();
    }


    public void a_delAccount() {
        mJmt2Channel.jmtDelAccount();
    }


    public void a_exit(boolean data) {
        mJmt2Channel.jmtExit(data);
    }


    public void a_showAD(String data) {
        mJmt2Channel.jmtShowAD(data);
    }


    /**
     * optString gives "" and optInt gives 0 for missing keys, so {"plat":2} yields plat 2, type 0
     * and empty url, desc and title. Only text that is not valid JSON skips the jmtShare call.
     */
    public void a_share(String data) {
        Log.e(JmtMainActivity.TAG, "Unity调用了原生分享:" + data);
        ShareInfoJmt si = new ShareInfoJmt();

        try {
            JSONObject obj = new JSONObject(data);
            si.url = obj.optString("url");
            si.type = obj.optInt("type");
            si.plat = obj.optInt("plat");
            si.desc = obj.optString("desc");
            si.title = obj.optString("title");

            mJmt2Channel.jmtShare(si);
        } catch (JSONException e) {
            Log.e(JmtMainActivity.TAG, "解析分享json信息异常：" + data);
            e.printStackTrace();
        }
    }


    /**
     * Null or empty data throws to the caller, while malformed JSON is only logged. optInt
     * truncates numbers, so "money":6.5 becomes 6, and a missing key becomes 0.
     */
    public void a_pay(String data) {
        if (TextUtils.isEmpty(data))
            throw new NullPointerException("支付json信息不能为空");
        OrderInfoJmt oi = new OrderInfoJmt();
        try {

            JSONObject obj = new JSONObject(data);

            oi.orderID = obj.optString("orderID");
            oi.callbackInfo = obj.optString("callbackInfo");
            oi.money = obj.optInt("money");
            oi.roleID = obj.optString("roleID");
            oi.roleName = obj.optString("roleName");
            oi.serverID = obj.optString("serverID");
            oi.serverName = obj.optString("serverName");
            oi.notifyUrl = obj.optString("notifyUrl");
            oi.goodsID = obj.optString("goodsID");
            oi.goodsTitle = obj.optString("goodsTitle");
            oi.innerPayType = obj.optInt("innerPayType");

            mJmt2Channel.jmtPay(oi);
        } catch (JSONException e) {
            Log.e(JmtMainActivity.TAG, "解析支付json信息异常：" + data);
            e.printStackTrace();
        }

    }


    /**
     * Reads versionCode for this package. Any failure, including a null activity, falls through to
     * 0.
     */
    public int a_getVersionCode() {
        try {
            return this.getActivity().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }


    /**
     * Answers from the cached flag and never queries the device again.
     */
    public boolean a_hasNotch() {
        return this.GetNotch();
    }


    public long a_getFreeSpace() {
        return FileUtils.GetFreeDiskSpace();
    }


    public String a_getAssetsString(String data) {
        return AssetLoadUtils.loadFileToString(data);
    }


    public void a_showFaq() {
        mJmt2Channel.jmtShowFaq();
    }


    public void a_showMain() {
        mJmt2Channel.jmtShowMain();
    }


    /**
     * Passes the value from the channel straight back to Unity, null included.
     */
    public String a_getSubChannel() {
        return mJmt2Channel.jmtGetSubChannel();
    }


    public String a_getOaid() {
        return mJmt2Channel.jmtGetOaid();
    }

    public String a_extMethod(int type, String param) {
        return mJmt2Channel.jmtExtMethod(type, param);
    }
    //unity 2 android 接口 end
}
