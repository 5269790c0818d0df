/*
 * Nothing is asserted: the output is for reading, and the run fails only if a step throws. An
 * Android ID is set first so that the oaid has a value to print.
 */
package com.renverix.jmtunity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.renverix.jmtunity.app.AgreeActivity;
import com.renverix.jmtunity.app.JmtMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays the phone and this class plays the game. It launches the app as
 * the launcher does, agrees to the privacy terms, starts the main activity it asked for, calls
 * a few a_ methods as the game would and prints what the game received.
 * Run: mvn -B test -Dtest=GameEntryExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameEntryExample {

    @Test
    public void run() {
        // MdidSdkHelper under stubs reports the Android ID as the oaid, so a_getOaid prints this
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        AgreeActivity agree = Robolectric.buildActivity(AgreeActivity.class).setup().get();
        Game.find(agree.getWindow().getDecorView(), "同意").performClick();
        // The gate's own intent is used, so the main activity starts exactly as the gate asked.
        Intent main = shadowOf(agree).getNextStartedActivity();
        Robolectric.buildActivity(JmtMainActivity.class, main).setup();
        // Drains the main looper so work the start posted has run before the bridge is read.
        shadowOf(Looper.getMainLooper()).idle();

        AndroidBridge game = AndroidBridge.getInstance();
        System.out.println("a_getSubChannel: " + game.a_getSubChannel());
        System.out.println("a_getVersionCode: " + game.a_getVersionCode());
        System.out.println("a_hasNotch: " + game.a_hasNotch());
        System.out.println("a_getOaid: " + game.a_getOaid());
        System.out.println("a_getAssetsString(agree.html): " + game.a_getAssetsString("agree.html"));
        // innerPayType 1 sends the order on to the installed channel rather than only logging.
        game.a_pay("{\"orderID\":\"o-1\",\"money\":6,\"goodsID\":\"g-1\",\"innerPayType\":1}");
        System.out.println("a_pay: order handed to the channel");

        // Every GameEntry message that the start and the calls above produced, in order.
        for (String line : Game.logs("Unity")) {
            System.out.println("Unity received: " + line);
        }
    }
}
