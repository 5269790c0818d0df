/*
 * Base of the callback beans; every subclass inherits its one public int flag.
 */
package com.renverix.jmtunity.bean;

/**
 * 回调参数父类bean
 */
public class PlatParent {

    public int flag;        //数据标志位
}
