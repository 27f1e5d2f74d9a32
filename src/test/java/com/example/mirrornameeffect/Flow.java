/*
 * Gives each test a fresh walk through the real screens. launcher() starts the launch activity.
 * Each later step clicks a button, then next() checks and builds the activity that click asked
 * for. offline() and resume() set up conditions the screens react to, and idle() advances the main
 * looper.
 */
package com.example.mirrornameeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.mirrornameeffect.Activity.Splash_sc_ad;
import com.example.mirrornameeffect.Activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Walks the app as a user does, from the launcher activity on. */
class Flow {
    static Splash_sc_ad launcher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent must name Splash_sc_ad, so the tests start where a user does.
        assertEquals(Splash_sc_ad.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to a visible state.
        return Robolectric.buildActivity(Splash_sc_ad.class, intent).setup().get();
    }

    /** Asserts that from started an activity of type next, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> next) {
        // getNextStartedActivity takes the oldest recorded start request off the queue, so each
        // request is checked once. A null here makes the next line throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes its extras on to the new screen.
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        // Lets the new screen lay out and run posted work before the test touches it.
        idle();
        return activity;
    }

    static StartActivity home() {
        Splash_sc_ad splash = launcher();
        splash.findViewById(R.id.btn_skip).performClick();
        return next(splash, StartActivity.class);
    }

    static MainActivity editor() {
        StartActivity home = home();
        home.findViewById(R.id.btn_start).performClick();
        return next(home, MainActivity.class);
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Brings a screen back to the front, as when the user returns to it. */
    static void resume(Activity activity) {
        // A pause before the resume makes the screen run its onResume logic again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Runs what the main looper has due, frames (layout, posted clicks) included. */
    static void idle() {
        // Advances the looper's clock by 100 ms and runs everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
