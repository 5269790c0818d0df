/*
 * Single instance, created in a static initializer, that receives each call from the activity and
 * application and passes it unchanged to the IJmt2ChannelActivity set by InitChannel. It overrides
 * every JmtChannelSimple method to delegate, so the empty defaults are never reached through this
 * class. The delegate must be set before the first forwarded call, which means before
 * JmtMainApplication.onCreate starts. Until then mJmtChannel is null and each forwarding method
 * throws NullPointerException.
 */
package com.renverix.jmtunity.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renverix.jmtunity.app.JmtMainApplication;

public class JmtChannelImpl extends JmtChannelSimple {
    /**
     * The static block below fills this when the class loads, so getInstance never returns null.
     */
    private static JmtChannelImpl instance;

    public static JmtChannelImpl getInstance() {
        return instance;
    }

    /**
     * A private constructor keeps the static instance the only one.
     */
    private JmtChannelImpl() {
    }

    static {
        instance = new JmtChannelImpl();
    }

    /**
     * Replaces any earlier delegate, and later calls go to the new one; passing null makes every
     * forwarding method throw.
     */
    public void InitChannel(IJmt2ChannelActivity ichannel) {
        mJmtChannel = ichannel;
    }

    /**
     * Public, so it can also be assigned directly, bypassing InitChannel.
     */
    public IJmt2ChannelActivity mJmtChannel;

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mJmtChannel.onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        mJmtChannel.onStart(activity);
    }

    public void onResume(Activity activity) {
        mJmtChannel.onResume(activity);
    }

    public void onPause(Activity activity) {
        mJmtChannel.onPause(activity);
    }

    public void onStop(Activity activity) {
        mJmtChannel.onStop(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mJmtChannel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRestart(Activity activity) {
        mJmtChannel.onRestart(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mJmtChannel.onNewIntent(activity, intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        mJmtChannel.onConfigurationChanged(activity, newConfig);
    }

    public void onDestroy(Activity activity) {
        mJmtChannel.onDestroy(activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        mJmtChannel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Reached from JmtMainApplication after super.onCreate, while onAppCreateBefore is reached
     * before it.
     */
    public void onAppCreate(JmtMainApplication application) {
        mJmtChannel.onAppCreate(application);
    }

    public void attachBaseContext(Context base) {
        mJmtChannel.attachBaseContext(base);
    }

    public void onAppCreateBefore(JmtMainApplication application) {
        mJmtChannel.onAppCreateBefore(application);
    }

    public void onDispatchTouchEvent(Activity activity, MotionEvent ev) {
        mJmtChannel.onDispatchTouchEvent(activity, ev);
    }

    public void onDispatchKeyEvent(Activity activity, KeyEvent event) {
        mJmtChannel.onDispatchKeyEvent(activity, event);
    }

    public void onBackPressed(Activity activity) {
        mJmtChannel.onBackPressed(activity);
    }

    /**
     * The activity can be null here when the handler's weak reference has been cleared.
     */
    public void onHandlerMessage(Activity activity, Message msg) {
        mJmtChannel.onHandlerMessage(activity, msg);
    }

    public void onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        mJmtChannel.onKeyDown(activity, keyCode, event);
    }

}
