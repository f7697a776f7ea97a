/*
 * Resolves the launcher activity through the package manager, builds it through its full lifecycle
 * and lets the main looper run for about three seconds so replies can arrive. It then walks the
 * window's view tree to print the visible texts and renders the same tree into a PNG.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the server stand-in, then the manifest's launcher activity under
 * Robolectric against it; prints the texts on screen and writes target/start/screen.png.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs before any app class is touched, so the URL property that StandIn.server() sets is
        // already in place when those classes load and read it.
        System.out.println("server stand-in at " + StandIn.server().url());
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity carries the launcher category,
        // and then getComponent on the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        // A fixed wait rather than a condition: each step idles the main looper for 20 ms and then
        // sleeps 20 ms, so work posted from network threads can reach the looper and be handled.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        View root = a.getWindow().getDecorView();
        System.out.println("launched " + cls.getName() + "; on screen:");
        print(root);
        // The size comes from the decor view laid out by setup, so it follows the qualifiers:
        // w360dp-h640dp at xhdpi (density 2) means a 720 by 1280 pixel screen. createBitmap throws
        // if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/start when it is
        // missing, so the stream can open the file.
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, printing a parent before its children. A view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A TextView that is not an EditText, buttons included, prints its text. An EditText
            // prints its hint only while its text is empty, so an empty input field shows its
            // prompt.
            CharSequence s = t.getText().length() > 0 || !(v instanceof EditText) ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                System.out.println("  " + s);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
