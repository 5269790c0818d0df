/*
 * Checks the app's start and the privacy gate in front of the game. The application that
 * Robolectric builds must wire the official channel into JmtChannelImpl and ChannelBridge into
 * AndroidBridge. JmtMainApplication must forward its create to the channel in a fixed order.
 * AgreeActivity either stores consent under the key privacy in the default preferences and starts
 * JmtMainActivity, or finishes without storing anything. Stored consent skips the question. The
 * two links in the gate's text open WebActivity on the matching local HTML asset.
 */
package com.renverix.jmtunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renverix.jmtunity.app.AgreeActivity;
import com.renverix.jmtunity.app.JmtChannelApplication;
import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.app.JmtMainApplication;
import com.renverix.jmtunity.app.WebActivity;
import com.renverix.jmtunity.channel.IJmt2ChannelActivity;
import com.renverix.jmtunity.channel.JmtChannelImpl;
import com.renverix.jmtunity.utils.AssetLoadUtils;
import com.renverix.train.ChannelBridge;
import com.renverix.train.ChannelOfficalImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;

/** Jobs 1 to 3: the app's start, the privacy gate and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * These are the preferences where the gate keeps its privacy flag.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appStartInstallsChannelAndForwardsAppCreate() {
        // Robolectric creates the application that the manifest names, so this checks the app's
        // own class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof JmtChannelApplication);
        assertTrue(JmtChannelImpl.getInstance().mJmtChannel instanceof ChannelOfficalImpl);
        assertTrue(AndroidBridge.getInstance().mJmt2Channel instanceof ChannelBridge);

        Game.Recorder channel = new Game.Recorder();
        JmtChannelImpl.getInstance().InitChannel(channel.as(IJmt2ChannelActivity.class));
        new JmtMainApplication().onCreate();
        // A fresh JmtMainApplication's onCreate reaches the channel set through InitChannel as
        // onAppCreateBefore, then onAppCreate.
        assertEquals(Arrays.asList("onAppCreateBefore", "onAppCreate"), channel.calls);
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        // IsAgree is static, so it is cleared here to show that the click is what sets it.
        JmtMainActivity.IsAgree = false;
        AgreeActivity gate = Robolectric.buildActivity(AgreeActivity.class).setup().get();
        // find matches on the start of the text, so these checks show only that views beginning
        // with the title and the refuse label exist.
        assertNotNull(Game.find(gate.getWindow().getDecorView(), "用户隐私协议与隐私政策提示"));
        assertNotNull(Game.find(gate.getWindow().getDecorView(), "拒绝"));

        Game.find(gate.getWindow().getDecorView(), "同意").performClick();

        assertTrue(prefs().getBoolean("privacy", false));
        assertTrue(JmtMainActivity.IsAgree);
        // The gate starts the main activity and finishes itself, so leaving the game does not
        // return to the gate.
        assertEquals(JmtMainActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void refuseStoresNothingAndTheNextLaunchAsksAgain() {
        AgreeActivity gate = Robolectric.buildActivity(AgreeActivity.class).setup().get();
        Game.find(gate.getWindow().getDecorView(), "拒绝").performClick();

        assertTrue(gate.isFinishing());
        // Refusal starts nothing and stores no privacy key at all, not even false. A new gate
        // therefore shows the agree button again.
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(prefs().contains("privacy"));
        AgreeActivity again = Robolectric.buildActivity(AgreeActivity.class).setup().get();
        assertNotNull(Game.find(again.getWindow().getDecorView(), "同意"));
    }

    @Test
    public void storedConsentSkipsTheGate() {
        prefs().edit().putBoolean("privacy", true).commit();
        // With privacy stored as true, setup alone starts the main activity and sets IsAgree; no
        // click is made.
        AgreeActivity gate = Robolectric.buildActivity(AgreeActivity.class).setup().get();

        assertTrue(JmtMainActivity.IsAgree);
        assertEquals(JmtMainActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void agreementSpansOpenTheirPages() throws Exception {
        AgreeActivity gate = Robolectric.buildActivity(AgreeActivity.class).setup().get();
        // The dialog body is the TextView that starts with the greeting. Its links are
        // ClickableSpans.
        TextView content = Game.find(gate.getWindow().getDecorView(), "亲爱的用户");
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each row holds the link text, the fileName extra and a heading that the asset must
        // contain.
        String[][] expected = {{"《用户协议》", "agree", "用户协议"}, {"《隐私政策》", "privacy", "隐私政策"}};
        assertEquals(2, spans.length);

        for (int i = 0; i < spans.length; i++) {
            assertEquals(expected[i][0],
                    text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // A click starts WebActivity with fileName set to the asset's base name, such as
            // agree.
            spans[i].onClick(content);
            Intent intent = shadowOf(gate).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][1], intent.getStringExtra("fileName"));

            // The started intent is fed back in to build the page, as the system would do.
            WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            TextView back = Game.find(page.getWindow().getDecorView(), "返回");
            // The WebView is the second child of the back text's parent.
            WebView web = (WebView) ((ViewGroup) back.getParent()).getChildAt(1);
            // The URL is built from fileName: agree gives file:android_asset/agree.html.
            assertEquals("file:android_asset/" + expected[i][1] + ".html", shadowOf(web).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(expected[i][1] + ".html")) {
                // The asset is read separately to check its content, because Robolectric's WebView
                // renders nothing.
                assertTrue(AssetLoadUtils.bytesToString(in.readAllBytes()).contains(expected[i][2]));
            }
            // Tapping the back text finishes the page.
            back.performClick();
            assertTrue(page.isFinishing());
        }
    }
}
