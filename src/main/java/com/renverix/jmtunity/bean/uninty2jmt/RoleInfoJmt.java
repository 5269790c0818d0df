/*
 * Holds role data and builds it from a JSON object string. Keys that are missing do not cause a
 * failure: string fields get optString's empty string and int fields get optInt's zero.
 */
package com.renverix.jmtunity.bean.uninty2jmt;

import android.util.Log;

import com.renverix.jmtunity.app.JmtMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色信息
 */
public class RoleInfoJmt {

    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String balance;
    public int roleLevel;
    public int type;            //数据类型
    public String ext;          //扩展字段(备用)

    /**
     * Returns null only when the text cannot be parsed as a JSON object; the raw text is logged,
     * so callers must check for null.
     */
    public static RoleInfoJmt JsonToBean(String info) {
        RoleInfoJmt infoJmt = new RoleInfoJmt();
        try {
            JSONObject jsonObject = new JSONObject(info);
            infoJmt.serverId = jsonObject.optString("serverId");
            infoJmt.serverName = jsonObject.optString("serverName");
            infoJmt.roleId = jsonObject.optString("roleId");
            // optInt converts a numeric string, so "12" becomes 12; a non-numeric value gives 0.
            infoJmt.roleLevel = jsonObject.optInt("roleLevel");
            infoJmt.roleName = jsonObject.optString("roleName");
            infoJmt.balance = jsonObject.optString("balance");
            infoJmt.type = jsonObject.optInt("type");
            infoJmt.ext = jsonObject.optString("ext");
        } catch (JSONException e) {
            Log.e(JmtMainActivity.TAG, "解析角色json信息异常：" + info);
            e.printStackTrace();
            return null;
        }

        return infoJmt;
    }
}
