/*
 * Adds no fields; a share callback carries only the flag inherited from PlatParent.
 */
package com.renverix.jmtunity.bean;

public class PShareInfo extends PlatParent {
    //分享回调暂无参数
}
