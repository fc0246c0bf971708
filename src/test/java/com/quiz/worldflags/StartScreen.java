/*
 * main hands this class to JUnitCore and turns the outcome into the process exit code: 0 when the
 * test passes and 1 when it fails. The single test picks an activity from the start.activity
 * system property and advances the main looper's clock by start.runMs milliseconds so that delayed
 * posts run. It then walks the decor view tree through print and lays the tree out at a fixed 480
 * by 800 pixels. Last, it draws the tree into a bitmap and saves it. print and name only read
 * views and change none of them.
 */
package com.quiz.worldflags;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs one screen (by default the launcher MainActivity, with App) under Robolectric,
 * prints its visible view tree and writes a PNG of it to target/screenshots/.
 * Run: mvn -q test-compile exec:exec@start-screen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartScreen.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Every MediaPlayer source reports a 500 ms length and no preparation delay, so screens
        // that play sounds can get ready under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Class.forName throws if the named class does not exist. asSubclass throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity", MainActivity.class.getName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // A non-numeric start.runMs makes parseLong throw before anything is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(System.getProperty("start.runMs", "1000"))));
        View root = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getSimpleName() + " (application " + activity.getApplication().getClass().getSimpleName() + ")");
        print(root, "");
        // EXACTLY specs force the root to 480 by 800 whatever size its children ask for. Layout
        // has to follow measure, and both have to come before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // The result of mkdirs is ignored. If the directory cannot be made, the FileOutputStream
        // below throws.
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A name lookup is tried only for views that have an id and resources. Other views print
        // with no name.
        String name = view.getId() != View.NO_ID && view.getResources() != null ? name(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
