/*
 * Covers the splash and home screens through Flow. The cases are leaving the splash online and
 * offline, and a splash restarted after leaving. They also cover the start, My Art, share and rate
 * buttons, the exit dialog and the rate prompt. Several cases depend on static flags in the ad
 * library, which clearFlags resets, and on Flow.resume to run the home screen's return logic.
 */
package com.example.mirrornameeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.example.app_advertise.AddUtils_1.Datas;
import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.mirrornameeffect.Activity.MyArtActivity;
import com.example.mirrornameeffect.Activity.Splash_sc_ad;
import com.example.mirrornameeffect.Activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1 and 2: the splash and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The flags are static, so they outlive one test's activities; each test starts them false.
     */
    @Before
    public void clearFlags() {
        advertise_constants.is_activity_changed = false;
        Datas.is_from_dialog_back = false;
        Datas.is_from_back = false;
    }

    @Test
    public void splashSkipAndBackOpenHomeOnlineAndOffline() {
        Splash_sc_ad splash = Flow.launcher();
        splash.findViewById(R.id.btn_skip).performClick();
        // Skip must finish the splash, and Flow.next checks that it started the home screen.
        assertTrue(splash.isFinishing());
        Flow.next(splash, StartActivity.class);

        // From here on there is no network, and the back key must still lead home.
        Flow.offline();
        splash = Flow.launcher();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        Flow.next(splash, StartActivity.class);
    }

    @Test
    public void splashResumedAfterLeavingClosesOnce() {
        Flow.launcher().findViewById(R.id.btn_skip).performClick();
        // After a skip, a newly started splash finishes at once and clears is_activity_changed, so
        // a third splash stays open.
        Splash_sc_ad again = Robolectric.buildActivity(Splash_sc_ad.class).setup().get();
        assertTrue(again.isFinishing());
        assertFalse(advertise_constants.is_activity_changed);
        assertFalse(Robolectric.buildActivity(Splash_sc_ad.class).setup().get().isFinishing());
    }

    @Test
    public void startAndMyArtOpenTheirScreensOnlineAndOffline() {
        // The same checks run once online, then again after going offline.
        for (boolean online : new boolean[]{true, false}) {
            if (!online) Flow.offline();
            StartActivity home = Flow.home();
            home.findViewById(R.id.btn_start).performClick();
            Flow.next(home, MainActivity.class);
            // The same home instance must also open My Art. Flow.next has already taken the
            // editor's start request off the queue.
            home.findViewById(R.id.btn_myart).performClick();
            Flow.next(home, MyArtActivity.class);
        }
    }

    @Test
    public void shareOffersTheRecommendationAndRateOpensTheStorePage() {
        StartActivity home = Flow.home();
        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the actual SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Mirror Name Effect", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text carries a store link for the app.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id="));

        home.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page through a market URI with the app's package name.
        assertEquals("market://details?id=com.example.mirrornameeffect", rate.getDataString());
    }

    @Test
    public void backAsksAndOnlyYesOrBackClosesHome() {
        StartActivity home = Flow.home();
        home.onBackPressed();
        DialogActivity dialog = Flow.next(home, DialogActivity.class);
        ViewGroup buttons = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) buttons.getChildAt(0)).getChildAt(2).performClick(); // No
        assertTrue(dialog.isFinishing());
        // After No, returning to home must leave it open.
        Flow.resume(home);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = Flow.next(home, DialogActivity.class);
        buttons = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) buttons.getChildAt(0)).getChildAt(1).performClick(); // Yes
        // After Yes, home finishes when it resumes and clears is_from_dialog_back.
        Flow.resume(home);
        assertTrue(home.isFinishing());
        assertFalse(Datas.is_from_dialog_back);

        home = Flow.home();
        home.onBackPressed();
        // Back on the dialog acts like Yes: home finishes when resumed, and is_from_back is
        // cleared.
        Flow.next(home, DialogActivity.class).onBackPressed();
        Flow.resume(home);
        assertTrue(home.isFinishing());
        assertFalse(Datas.is_from_back);
    }

    @Test
    public void ratePromptShowsAfterGoingOnUntilDeclined() {
        StartActivity home = Flow.home();
        // Resetting makes getLatestAlertDialog report only dialogs shown from here on.
        ShadowAlertDialog.reset();
        Flow.resume(home);
        // A plain return to home, before going anywhere, shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        home.findViewById(R.id.btn_start).performClick();
        Flow.resume(home);
        // After a visit to the editor, the next return shows the rate prompt.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Rate Mirror Name Effect", shadowOf(prompt).getTitle().toString());
        // Declining must stop the prompt from showing on later returns, as the end of the test
        // checks.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // No thanks
        Flow.idle();

        ShadowAlertDialog.reset();
        home.findViewById(R.id.btn_myart).performClick();
        Flow.resume(home);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
