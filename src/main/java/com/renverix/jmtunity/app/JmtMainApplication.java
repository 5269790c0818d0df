/*
 * Wraps Application.onCreate with two channel hooks, one before and one after the base onCreate.
 */
package com.renverix.jmtunity.app;

import android.app.Application;

import com.renverix.jmtunity.channel.JmtChannelImpl;

public class JmtMainApplication extends Application {

    @Override
    public void onCreate() {
        JmtChannelImpl.getInstance().onAppCreateBefore(this);
        super.onCreate();
        JmtChannelImpl.getInstance().onAppCreate(this);
    }

}
