package com.renverix.jmtunity.bean.uninty2jmt;

/**
 * Share request handed to the channel's jmtShare.
 */
public class ShareInfoJmt {

    public String url;      //分享链接（分享图片）
    public String title;    //分享标题
    public String desc;     //分享描述
    public int plat;        //分享平台（取决于分享sdk）
    public int type;        //分享链接类型
}
