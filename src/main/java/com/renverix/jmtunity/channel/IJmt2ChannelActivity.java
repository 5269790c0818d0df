/*
 * Lists the callbacks a channel receives: activity lifecycle and result events, application start
 * hooks, and input, back-key and handler messages. Each takes the activity or application
 * involved. JmtChannelImpl forwards these calls to the implementation set by InitChannel, and
 * JmtChannelSimple gives empty defaults.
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

public interface IJmt2ChannelActivity {

    //Activity 同通知
    void onCreate(Activity activity, Bundle savedInstanceState);
    void onStart(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onRestart(Activity activity);
    void onNewIntent(Activity activity, Intent intent);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onDestroy(Activity activity);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults);
    //Application 通知
    void onAppCreate(JmtMainApplication application);
    void attachBaseContext(Context base);
    /**
     * JmtMainApplication calls this before its super.onCreate and calls onAppCreate after it.
     */
    void onAppCreateBefore(JmtMainApplication application);
    //其他Activity通知
    void onDispatchTouchEvent(Activity activity, MotionEvent ev);
    void onDispatchKeyEvent(Activity activity, KeyEvent event);
    void onBackPressed(Activity activity);
    /**
     * The activity argument can be null when JmtMainActivity's weak reference has been cleared.
     */
    void onHandlerMessage(Activity activity, Message msg);
    void onKeyDown(Activity activity, int keyCode, KeyEvent event);
}
