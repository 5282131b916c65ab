package com.torretia.whocalledme.number.announcer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts a screen as the app does (an explicit intent) and lets its main-looper and IO work finish. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper (up to 2 s of screen time, short of the 5 s permission re-checks) while IO work lands. */
    static void settle() {
        // 40 rounds of 50 ms of looper time advance the clock 2 s in all. The real 10 ms sleep
        // gives background threads time to post their results between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // This keeps the interrupt flag set for callers. Later sleeps then throw at once,
                // and the loop goes on idling without waiting.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The class name of the next activity the screen started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This is also null for an intent with no component, such as an implicit share or view
        // intent.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
