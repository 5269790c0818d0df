/*
 * Drives the AndroidBridge singleton as the game would, in both directions. Callbacks on the
 * bridge must reach the engine as GameEntry messages, which the UnityPlayer class under stubs
 * writes to the log under the tag Unity and Game.logs reads back. The a_ openers must start the
 * right intents on the current JmtMainActivity. The channel calls must be passed on unchanged.
 * Each test first starts a fresh main activity. Tests that look at the channel side swap in a
 * Game.Recorder proxy through SetJmt2Channel, then check the recorded names and the beans parsed
 * from the pay and share JSON field by field.
 */
package com.renverix.jmtunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.bean.PADInfo;
import com.renverix.jmtunity.bean.PPayInfo;
import com.renverix.jmtunity.bean.PShareInfo;
import com.renverix.jmtunity.bean.PUserInfo;
import com.renverix.jmtunity.bean.uninty2jmt.OrderInfoJmt;
import com.renverix.jmtunity.bean.uninty2jmt.ShareInfoJmt;
import com.renverix.jmtunity.channel.IJmt2ChannelBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 8 to 13: AndroidBridge as the game calls it and as it calls the game back. */
@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {

    /**
     * Fetched when the test object is built, before startGame runs; callbacksReachGameEntry shows
     * that calls on this object reach the running game.
     */
    private final AndroidBridge bridge = AndroidBridge.getInstance();
    private JmtMainActivity activity;

    /**
     * Every test needs a set-up JmtMainActivity: the openers start their intents from it, and its
     * start sends the hasNotch message that the Unity log begins with.
     */
    @Before
    public void startGame() {
        activity = Game.startMain();
    }

    /** Puts a recording channel in ChannelBridge's place, to see what AndroidBridge hands on. */
    private Game.Recorder recordChannel() {
        Game.Recorder recorder = new Game.Recorder();
        // Each IJmt2ChannelBusiness call on the proxy is only recorded by name and arguments and
        // returns null, so nothing goes on to the installed channel.
        bridge.SetJmt2Channel(recorder.as(IJmt2ChannelBusiness.class));
        return recorder;
    }

    @Test
    public void callbacksReachGameEntry() {
        PUserInfo user = new PUserInfo();
        user.type = 1;
        user.flag = 2;
        user.uid = "u1";
        user.token = "t1";
        // The bean goes out as JSON; the expected line shows the fields in the order type, flag,
        // token, uid.
        bridge.loginSuc(user);
        PPayInfo pay = new PPayInfo();
        pay.status = 1;
        pay.callbackInfo = "cb";
        pay.platOrderID = "p1";
        bridge.payCallback(pay);
        // An empty PShareInfo sends only its flag, as 0.
        bridge.shareSuc(new PShareInfo());
        PADInfo ad = new PADInfo();
        ad.status = 4;
        ad.code = 9;
        ad.errorMsg = "none";
        bridge.showADStatus(ad);
        // The string is passed through as is, unlike the bean callbacks, which go out as JSON.
        bridge.showDelAccount("ok");
        bridge.finish();

        // The first line is hasNotch(false), sent by the main activity's start before any call
        // here. The rest follow in call order. payCallback carries flag 0, which the test never
        // set.
        assertEquals(Arrays.asList("GameEntry.hasNotch(false)",
                "GameEntry.loginSuc({\"type\":1,\"flag\":2,\"token\":\"t1\",\"uid\":\"u1\"})",
                "GameEntry.payCallback({\"status\":1,\"flag\":0,\"callbackInfo\":\"cb\",\"platOrderID\":\"p1\"})",
                "GameEntry.shareSuc({\"flag\":0})",
                "GameEntry.showADStatus({\"flag\":0,\"status\":4,\"code\":9,\"errorMsg\":\"none\"})",
                "GameEntry.showDelAccount(ok)",
                "GameEntry.finish()"), Game.logs("Unity"));
    }

    @Test
    public void openersStartTheirIntents() {
        // The key becomes the k parameter of a qm.qq.com link, which is URL-encoded inside an
        // mqqopensdkapi URI; the second argument does not appear in the URI.
        bridge.a_joinQQGroup("K42", "group");
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr"
                + "%3Ffrom%3Dapp%26p%3Dandroid%26k%3DK42", shadowOf(activity).getNextStartedActivity().getDataString());

        bridge.a_openQQ("10001");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&version=1&uin=10001", chat.getDataString());
        // The flags must be exactly NEW_TASK and CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, chat.getFlags());

        bridge.a_openBrowseUrl("https://example.com/news");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/news", page.getDataString());

        // The argument does not show in the URI, which names the package com.renverix.train.
        bridge.a_openScore("ignored");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.renverix.train", market.getDataString());
        // Only NEW_TASK is checked here, so other flags may be set as well.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openersUseTheActivityCreatedLast() {
        // While it is the only one, getActivity is the activity that startGame built.
        bridge.a_openBrowseUrl("https://example.com/a");
        assertSame(activity, JmtMainActivity.getActivity());
        activity.finish();

        // A second activity starts after the first has finished. The opener must then start its
        // intent from this new one, which getActivity now returns.
        JmtMainActivity next = Game.startMain();
        bridge.a_openBrowseUrl("https://example.com/b");
        assertEquals("https://example.com/b", shadowOf(next).getNextStartedActivity().getDataString());
        assertSame(next, JmtMainActivity.getActivity());
    }

    @Test
    public void openScoreWithoutMarketShowsToast() {
        // With checkActivities on, Robolectric throws for an intent that no activity resolves, as
        // on a phone without a market. a_openScore must catch that and show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.a_openScore("");
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelCallsReachTheChannel() {
        Game.Recorder recorder = recordChannel();
        bridge.a_login();
        bridge.a_logout();
        bridge.a_accountManager();
        bridge.a_delAccount();
        bridge.a_showFaq();
        bridge.a_showMain();
        bridge.a_showAD("reward");
        bridge.a_exit(false);
        // There is one channel call for each a_ method, in the same order, each under its jmt
        // name.
        assertEquals(Arrays.asList("jmtLogin", "jmtLogout", "jmtAccountManager", "jmtDelAccount",
                "jmtShowFaq", "jmtShowMain", "jmtShowAD", "jmtExit"), recorder.calls);
        // Indices 6 and 7 are a_showAD and a_exit, the only calls with arguments. The string and
        // the boolean arrive unchanged.
        assertEquals("reward", recorder.args.get(6)[0]);
        assertEquals(false, recorder.args.get(7)[0]);
    }

    @Test
    public void shareJsonBecomesShareInfo() {
        Game.Recorder recorder = recordChannel();
        bridge.a_share("{\"url\":\"https://example.com\",\"type\":1,\"plat\":2,\"desc\":\"d\",\"title\":\"t\"}");
        // Malformed JSON neither throws nor reaches the channel, so only the first share is
        // recorded.
        bridge.a_share("{not json");

        assertEquals(Collections.singletonList("jmtShare"), recorder.calls);
        // The parsed ShareInfoJmt is the only argument of jmtShare.
        ShareInfoJmt info = (ShareInfoJmt) recorder.args.get(0)[0];
        assertEquals("https://example.com", info.url);
        assertEquals(1, info.type);
        assertEquals(2, info.plat);
        assertEquals("d", info.desc);
        assertEquals("t", info.title);
    }

    @Test
    public void payJsonReachesThePayTypes() {
        bridge.a_pay("{\"orderID\":\"o1\",\"innerPayType\":1}");
        bridge.a_pay("{\"orderID\":\"o2\",\"innerPayType\":2}");
        bridge.a_pay("{\"orderID\":\"o3\",\"innerPayType\":3}");
        // Type 1 logs nothing under TAG, so these two lines come from types 2 and 3, in that
        // order.
        assertEquals(Arrays.asList("微信支付暂没提供", "其他支付暂没提供"), Game.logs(JmtMainActivity.TAG));

        // The recorder is installed only now, so the three orders above went to the channel that
        // the start installed.
        Game.Recorder recorder = recordChannel();
        bridge.a_pay("{\"orderID\":\"o4\",\"callbackInfo\":\"cb\",\"money\":6,\"roleID\":\"r\","
                + "\"roleName\":\"rn\",\"serverID\":\"s\",\"serverName\":\"sn\",\"notifyUrl\":\"n\","
                + "\"goodsID\":\"g\",\"goodsTitle\":\"gt\",\"innerPayType\":1}");
        OrderInfoJmt order = (OrderInfoJmt) recorder.args.get(0)[0];
        // Each JSON key lands on the OrderInfoJmt field of the same name, with money and
        // innerPayType as ints.
        assertEquals(Arrays.asList("o4", "cb", 6, "r", "rn", "s", "sn", "n", "g", "gt", 1),
                Arrays.asList(order.orderID, order.callbackInfo, order.money, order.roleID, order.roleName,
                        order.serverID, order.serverName, order.notifyUrl, order.goodsID, order.goodsTitle,
                        order.innerPayType));
    }

    @Test
    public void payRejectsEmptyAndDropsMalformed() {
        Game.Recorder recorder = recordChannel();
        // An empty string is not dropped like bad JSON: a NullPointerException comes out of a_pay.
        assertThrows(NullPointerException.class, () -> bridge.a_pay(""));
        // A cut-off object is dropped without throwing. Neither call reaches the channel.
        bridge.a_pay("{\"orderID\":");
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void queriesAnswerTheGame() {
        assertEquals(213, bridge.a_getVersionCode());
        assertEquals("offical", bridge.a_getSubChannel());
        // a_extMethod answers an empty string for this type and argument.
        assertEquals("", bridge.a_extMethod(1, "x"));
        assertTrue(bridge.a_getAssetsString("agree.html").contains("<h1>用户协议</h1>"));
        // A missing asset gives an empty string rather than an exception.
        assertEquals("", bridge.a_getAssetsString("missing.html"));
    }

    @Test
    public void freeSpaceOnlyWhileMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With the storage removed, the answer is -1.
        assertEquals(-1, bridge.a_getFreeSpace());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The three numbers are total, free and available blocks: 100, 30 and 25.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 30, 25);
        // The answer uses available blocks, not free ones: 25 blocks times the shadow's block
        // size, not 30.
        assertEquals(25L * ShadowStatFs.BLOCK_SIZE, bridge.a_getFreeSpace());
    }
}
