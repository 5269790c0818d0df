/*
 * Calls the Unity side makes into Android, implemented by AndroidBridge. Void methods start an
 * action whose result, if any, comes back through the IAndroid2Unity callbacks. The others answer
 * synchronously.
 */
package com.renverix.jmtunity;

public interface IUnity2Android {

    void a_joinQQGroup(String data,String data2);

    void a_openQQ(String data);

    void a_openBrowseUrl(String data);

    void a_openScore(String data);

    void a_login();

    void a_logout();

    void a_accountManager();//账号管理

    void a_delAccount();//删除账号

    void a_exit(boolean data);

    void a_showAD(String data);

    void a_share(String data);

    void a_pay(String data);

    int  a_getVersionCode();

    boolean a_hasNotch();   //是否为刘海屏

    long a_getFreeSpace();  //获取手机上的剩余存储空间

    String a_getAssetsString(String data);  //获取Assets文件夹下指定路径中的文件内容

    void a_showFaq();//打开 app 内 帮助

    void a_showMain();//打开 app 内 主面板

    String a_getSubChannel();

    String a_getOaid();//设备唯一标志

    String a_extMethod(int type,String param);//拓展方法
}
