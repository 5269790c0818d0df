/*
 * Gives an empty body for each IJmt2ChannelActivity callback, so a channel subclass overrides only
 * the events it needs and the rest do nothing. Being abstract, it can only be used through a
 * subclass such as JmtChannelImpl. It also implements the empty IChannel2Jmt marker.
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

public abstract class JmtChannelSimple implements IChannel2Jmt, IJmt2ChannelActivity {
    /**
     * Does nothing by default; a subclass overrides this to run channel setup when the activity is
     * created.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * Ignores the permission result unless a subclass overrides it.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onAppCreate(JmtMainApplication application) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    /**
     * Empty by default; an override runs before Application.onCreate, so it cannot rely on
     * anything that onCreate sets up.
     */
    @Override
    public void onAppCreateBefore(JmtMainApplication application) {

    }

    @Override
    public void onDispatchTouchEvent(Activity activity, MotionEvent ev) {

    }

    @Override
    public void onDispatchKeyEvent(Activity activity, KeyEvent event) {

    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    /**
     * Drops the message by default; an override must allow for a null activity.
     */
    @Override
    public void onHandlerMessage(Activity activity, Message msg) {

    }

    @Override
    public void onKeyDown(Activity activity, int keyCode, KeyEvent event) {

    }
}
