/*
 * Pay callback data: status, callback text and platform order ID, plus the inherited flag.
 */
package com.renverix.jmtunity.bean;

public class PPayInfo extends PlatParent {

    public int status;          //返回码
    public String callbackInfo; //储存支付回调
    public String platOrderID;    //平台订单号

}
