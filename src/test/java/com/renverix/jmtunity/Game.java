/*
 * Shared helpers for the tests. Log lines are read back from ShadowLog. startMain drains the main
 * looper after setup, so work the activity posted has run before a test checks it. find searches
 * depth first and returns the first match in child order. Recorder becomes any interface through
 * java.lang.reflect.Proxy.
 */
package com.renverix.jmtunity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.train.ChannelOfficalImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: what the game received from the engine stand-in, the main activity started
 * directly, views found by the start of their text, and a channel that records its calls.
 */
final class Game {

    /** Log lines under a tag; the tag "Unity" holds each GameEntry message. */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message is kept, in the order logged; level and throwable are dropped.
            lines.add(item.msg);
        }
        return lines;
    }

    /** Starts JmtMainActivity; the oaid is static, so it is cleared. */
    static JmtMainActivity startMain() {
        ChannelOfficalImpl.oaid = "";
        JmtMainActivity activity = Robolectric.buildActivity(JmtMainActivity.class).setup().get();
        // Runs whatever setup left queued on the main looper, so callers see its results at once.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth first, children in index order. It returns the first TextView whose text starts with
     * the given text, or null. Buttons match too, since they are TextViews.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stands in for a channel interface and records each call's name and arguments. */
    static class Recorder implements InvocationHandler {
        /**
         * Method names in call order. args holds each call's argument array at the same index,
         * which is null for a method without parameters.
         */
        final List<String> calls = new ArrayList<>();
        final List<Object[]> args = new ArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            calls.add(method.getName());
            for (int i = 0; a != null && i < a.length; i++) {
                if (a[i] instanceof Message) {
                    a[i] = Message.obtain((Message) a[i]); // the handler recycles the original
                }
            }
            args.add(a);
            // Returning null suits void methods. A method returning a primitive would make the
            // proxy throw a NullPointerException.
            return null;
        }

        <T> T as(Class<T> type) {
            // The proxy is defined in the interface's class loader and implements only that
            // interface.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }
    }
}
