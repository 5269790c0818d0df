/*
 * Checks what JmtMainActivity does by itself. Its start initialises the identifier and ad SDKs and
 * tells the game whether there is a notch. Every lifecycle and input hook is passed on to the
 * channel, back asks before quitting, and messages and runnables are handled on the main thread.
 * MdidSdkHelper under stubs takes the Android ID as the oaid, so tests set or leave out
 * Settings.Secure.ANDROID_ID to choose success or failure. Channel hooks are watched through a
 * Game.Recorder given to JmtChannelImpl.InitChannel: before setup when the start itself matters,
 * after it when only later calls do.
 */
package com.renverix.jmtunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewRootImpl;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.channel.IJmt2ChannelActivity;
import com.renverix.jmtunity.channel.JmtChannelImpl;
import com.renverix.jmtunity.utils.NotchUtils;
import com.renverix.train.ChannelOfficalImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Jobs 4 to 7: the main game activity, the OAID, the exit dialog and the channel messages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startInitsSdksAndSendsNotch() {
        Game.startMain();

        // No Android ID is set, so MdidSdkHelper reports the device as unsupported and the channel
        // logs that.
        assertTrue(Game.logs("JmtOffical").contains("获取OAID：不支持的设备"));
        // The channel offical appears both as the segment channel and as the testchl custom info.
        assertEquals(Arrays.asList("initialize appId=YOUR_APP_ID appName=当火车鸣笛三秒"
                + " channel=offical customInfos={testchl=offical}"), Game.logs("GMMediationAdSdk"));
        // Exactly one message goes out: hasNotch(false), because the test window has no cutout,
        // and without an identifier no showOaid is sent.
        assertEquals(Arrays.asList("GameEntry.hasNotch(false)"), Game.logs("Unity"));
        // a_hasNotch gives the same answer as the message.
        assertFalse(AndroidBridge.getInstance().a_hasNotch());
    }

    @Test
    public void notchIsTheWindowsDisplayCutout() throws Exception {
        JmtMainActivity activity = Game.startMain();
        // The window that Robolectric builds has no cutout.
        assertFalse(NotchUtils.hasNotchScreen(activity));

        // A cutout 80 pixels deep at the top, spanning x 400 to 680, is put into the insets state
        // of the window's view root.
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getInsetsController().getState().setDisplayCutout(new DisplayCutout(
                Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null));
        // The view root caches its last insets. Clearing that field through reflection makes
        // getRootWindowInsets build them again from the state that now has the cutout.
        Field last = ViewRootImpl.class.getDeclaredField("mLastWindowInsets");
        last.setAccessible(true);
        last.set(root, null);
        assertTrue(NotchUtils.hasNotchScreen(activity));
    }

    @Test
    public void hooksReachTheChannelInOrder() {
        Game.Recorder channel = new Game.Recorder();
        JmtChannelImpl.getInstance().InitChannel(channel.as(IJmt2ChannelActivity.class));
        ActivityController<JmtMainActivity> controller = Robolectric.buildActivity(JmtMainActivity.class).setup();
        JmtMainActivity activity = controller.get();
        // The recorder was installed before setup so that it is the channel from the start; the
        // calls setup made are cleared so that only what follows is checked.
        channel.calls.clear();

        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The touch gives one call. The volume key gives two, onDispatchKeyEvent then onKeyDown,
        // so dispatch goes on to onKeyDown.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Only onConfigurationChanged reaches the channel, with no onDestroy or onCreate around
        // it, so the activity is not recreated for this change.
        controller.configurationChange(landscape);
        controller.newIntent(new Intent());
        Intent asked = new Intent(Intent.ACTION_VIEW);
        activity.startActivityForResult(asked, 5);
        // receiveResult answers the request started above with code 5, which arrives as
        // onActivityResult.
        shadowOf(activity).receiveResult(asked, 0, null);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        controller.pause().stop().restart().resume();
        activity.onBackPressed();
        controller.pause().stop().destroy();

        // The list has no onCreate, onStart or onResume from setup, since those calls were
        // cleared.
        assertEquals(Arrays.asList("onDispatchTouchEvent", "onDispatchKeyEvent", "onKeyDown",
                "onConfigurationChanged", "onNewIntent", "onActivityResult", "onRequestPermissionsResult",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"), channel.calls);
    }

    @Test
    public void oaidReachesTheGame() {
        // MdidSdkHelper under stubs passes this Android ID on as the oaid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Game.startMain();

        assertTrue(Game.logs("Unity").contains("GameEntry.showOaid(a1b2c3d4e5f60718)"));
        assertEquals("a1b2c3d4e5f60718", AndroidBridge.getInstance().a_getOaid());

        ((ChannelOfficalImpl) JmtChannelImpl.getInstance().mJmtChannel).OnSupport(false, null);
        // A later unsupported report, with a null supplier, keeps the oaid already stored instead
        // of clearing it.
        assertEquals("a1b2c3d4e5f60718", AndroidBridge.getInstance().a_getOaid());
    }

    @Test
    public void noIdentifierLeavesOaidEmpty() {
        Game.startMain();

        // With no Android ID, this line is logged along with the unsupported one, and a_getOaid
        // keeps the empty value that startMain set.
        assertTrue(Game.logs("JmtOffical").contains("get oaid fail"));
        assertEquals("", AndroidBridge.getInstance().a_getOaid());
    }

    @Test
    public void backShowsExitDialogAndCancelKeepsTheGame() {
        JmtMainActivity activity = Game.startMain();
        // A full back press, down then up, is what this test sends to open the dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button only closes the dialog. After the looper drains, the dialog is gone
        // and the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void messagesReachTheChannelAndRunnablesRunOnMain() {
        JmtMainActivity activity = Game.startMain();
        Game.Recorder channel = new Game.Recorder();
        // Installed after the start, so only the message handling below is recorded.
        JmtChannelImpl.getInstance().InitChannel(channel.as(IJmt2ChannelActivity.class));
        final Thread[] ranOn = new Thread[1];

        // The message ends in the channel's onHandlerMessage along with the activity; the recorder
        // keeps a copy, which is why what can still be read afterwards.
        activity.sendMessage(Message.obtain(null, 7));
        // The runnable notes its thread, so the test can check that it ran on the main looper's
        // thread.
        activity.postMessage(new Runnable() {
            @Override
            public void run() {
                ranOn[0] = Thread.currentThread();
            }
        });
        // Drains the main looper so that both the message and the runnable have been handled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("onHandlerMessage"), channel.calls);
        assertSame(activity, channel.args.get(0)[0]);
        assertEquals(7, ((Message) channel.args.get(0)[1]).what);
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
