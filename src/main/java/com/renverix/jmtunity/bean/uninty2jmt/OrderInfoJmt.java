/*
 * Order data passed to jmtPay: goods, server, role and order identifiers as strings, with the
 * amount and inner pay type as ints.
 */
package com.renverix.jmtunity.bean.uninty2jmt;

public class OrderInfoJmt {

    public String notifyUrl;	//伪CP充值回调
    public String goodsID;		//商品ID
    public String goodsTitle;
    public String serverID;
    public String serverName;
    public String roleID;		
    public String roleName;
    public String orderID;		//游戏做的订单ID
    public String callbackInfo; //游戏回调透传参数
    public int money;          	//充值金额
    public int innerPayType;    //内购类型
}
