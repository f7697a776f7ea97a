package com.dalnonor.coolgung;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per Robolectric sandbox and points the setting at it on each call
 * (the app reads the setting when its classes load, which is after this runs, and a test of another
 * graphics mode runs in a sandbox of its own); waits for replies.
 */
public final class StandIn {
    private static StandInServer server;

    public static StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("coolgung.server.url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (the reply has been handled), for at most 30 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until no request is in flight, then runs the replies waiting on the main looper. */
    public static void settle() {
        await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end, then draws a finger up across the refresh layout. */
    public static void pullUp(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> !list.canScrollVertically(1));
        pull(refreshLayout, -400);
    }

    /** A finger drawn up (dy < 0) or down (dy > 0) across the view, as a user pulls a list. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 10 : 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A finger put down on the view and lifted: a click only where the view takes one. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its first row and taps it. */
    public static void tapFirstRow(RecyclerView list) {
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Logs the seeded user in through LoginAty (password 123456), as the my tab's log-in does. */
    public static void logIn(String phone) {
        LoginAty l = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((EditText) l.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        await(l::isFinishing);
    }
}
