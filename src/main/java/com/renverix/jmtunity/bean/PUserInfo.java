/*
 * Login callback data kept as public strings plus an int type, along with the flag inherited from
 * PlatParent.
 */
package com.renverix.jmtunity.bean;

/**
 * 登陆类型参数bean
 */
public class PUserInfo extends PlatParent {

    public String uid;
    public String username;
    public String name;
    public String nickname;
    public String header;
    public String token;
    public String sdk;
    public String timestamp;
    public int type;

}
