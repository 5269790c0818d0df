/*
 * Empty marker interface, implemented by JmtChannelSimple alongside IJmt2ChannelActivity.
 */
package com.renverix.jmtunity.channel;

public interface IChannel2Jmt {

}
