/*
 * Ad callback data: a status, error text and a code, plus the inherited flag.
 */
package com.renverix.jmtunity.bean;

/**
 * 广告回调参数bean
 */
public class PADInfo extends PlatParent {

    public int status;          //返回码
    public String errorMsg;     //错误信息
    public int code;

}
