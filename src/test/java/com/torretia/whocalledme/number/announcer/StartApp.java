package com.torretia.whocalledme.number.announcer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part: starts the launcher activity that the manifest names, lets the main looper run,
 * follows each activity the app starts, prints its class name and saves a screenshot of each screen
 * to target/screens/. Run with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * This bounds the walk, so screens that start each other in a cycle cannot run forever.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        // The user has allowed notifications, so the splash does not wait on the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The walk stops when a screen starts no further activity.
        for (int index = 0; intent != null && index < MAX_SCREENS; index++) {
            ComponentName component = intent.getComponent();
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // This runs the main looper's posts that are due within 10 s of looper time before the
            // screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Work on background threads (the database reads) posts its results back to the main looper.
            for (int wait = 0; wait < 20; wait++) {
                // The 20 rounds give about 1 s of real time and 1 s of looper time for the reads
                // to land.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            System.out.println("Screen " + index + ": " + type.getName());
            save(activity, new File(screens, index + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
            // Implicit intents, such as share or settings, name no activity class to build, so
            // they are skipped for the next queued intent.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view may not have been laid out. 1080 by 1920 is the fallback so createBitmap
        // never receives a zero size, which it rejects.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
