/*
 * Before the base application's onCreate runs, installs ChannelOfficalImpl into JmtChannelImpl and
 * a ChannelBridge as AndroidBridge's channel, so delegating a_ calls have a target.
 */
package com.renverix.jmtunity.app;

import com.renverix.jmtunity.AndroidBridge;
import com.renverix.jmtunity.channel.JmtChannelImpl;
import com.renverix.train.ChannelBridge;
import com.renverix.train.ChannelOfficalImpl;

public class JmtChannelApplication extends JmtMainApplication {

    @Override
    public void onCreate() {
        JmtChannelImpl.getInstance().InitChannel(new ChannelOfficalImpl());
        AndroidBridge.getInstance().SetJmt2Channel(new ChannelBridge());
        super.onCreate();
    }

}
