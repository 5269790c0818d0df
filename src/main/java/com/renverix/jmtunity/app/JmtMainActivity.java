/*
 * Hosts the Unity game and relays each lifecycle callback, input event, permission result and
 * activity result to the shared JmtChannelImpl singleton, passing itself as the activity.
 * Lifecycle methods call super first and then forward. Touch, key, back and key-down events are
 * forwarded first, and the method then returns super's result. A handler bound to the main thread
 * sends queued messages to the channel's onHandlerMessage. onCreate also posts a notch-screen
 * check whose result goes to AndroidBridge.
 */
package com.renverix.jmtunity.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renverix.jmtunity.AndroidBridge;
import com.renverix.jmtunity.channel.JmtChannelImpl;
import com.renverix.jmtunity.utils.NotchUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;

/**
 * 游戏主Activity
 */
public class JmtMainActivity extends UnityPlayerActivity {

    /**
     * Public so other classes log under the same tag; RoleInfoJmt uses it for its parse error.
     */
    public static String TAG = "@@";//输出调试log日志TAG
    /**
     * Filled lazily by getActivity from the Unity current activity, and refilled when that changes.
     * onCreate never sets it.
     */
    private static JmtMainActivity mainActivity = null;
    public static boolean IsAgree = false;//是否同意隐私协议
    /**
     * Null until onCreate runs, so sendMessage and postMessage can only be used after onCreate.
     */
    public NoLeakHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so handleMessage and posted runnables run there.
        mHandler = new NoLeakHandler(this);

        // Forwarded after super.onCreate, so the channel gets an activity whose base setup has
        // already run.
        JmtChannelImpl.getInstance().onCreate(this, savedInstanceState);

        //判断刘海屏
        mUnityPlayer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs later through the Unity player view's message queue on the UI
                        // thread, after onCreate has returned.
                        boolean hasNotch = NotchUtils.hasNotchScreen(JmtMainActivity.this);
                        AndroidBridge.getInstance().hasNotch(hasNotch);
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        // Forwarded after super, so the channel sees the event only once the base activity has
        // handled it.
        super.onStart();
        JmtChannelImpl.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JmtChannelImpl.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JmtChannelImpl.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JmtChannelImpl.getInstance().onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JmtChannelImpl.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JmtChannelImpl.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JmtChannelImpl.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JmtChannelImpl.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The channel callback returns nothing, so it can observe the touch but cannot consume it;
        // the result is always super's.
        JmtChannelImpl.getInstance().onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        JmtChannelImpl.getInstance().onDispatchKeyEvent(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The channel is told before super handles the back press, so it still has the activity in
        // its current state.
        JmtChannelImpl.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so the channel receives an activity the base class has
        // already torn down.
        super.onDestroy();
        JmtChannelImpl.getInstance().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JmtChannelImpl.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        JmtChannelImpl.getInstance().onKeyDown(this, keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handler:将消息转发给渠道
     *
     */
    private static class NoLeakHandler extends Handler {
        /**
         * A weak reference lets queued messages outlive the activity without keeping it in memory.
         */
        private WeakReference<JmtMainActivity> mActivity;

        public NoLeakHandler(JmtMainActivity activity) {
            mActivity = new WeakReference<JmtMainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been collected, and that null is passed on
            // to the channel as the activity.
            JmtChannelImpl.getInstance().onHandlerMessage(mActivity.get(), msg);
        }
    }

    public void sendMessage(Message msg){
        mHandler.sendMessage(msg);
    }

    public void postMessage(Runnable run){
        mHandler.post(run);
    }

    /**
     * Returns Unity's current activity cast to this class; it is null if Unity has none, and the
     * cast throws ClassCastException if it is some other activity type.
     */
    public static JmtMainActivity getActivity() {
        // This is a reference comparison, so the cache is refreshed whenever Unity switches to a
        // different activity instance.
        if (mainActivity != UnityPlayer.currentActivity) {
            mainActivity = (JmtMainActivity) UnityPlayer.currentActivity;
        }
        return mainActivity;
    }

}
