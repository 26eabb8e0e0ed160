/*
 * Drives OptionsActivity through its buttons and the Robolectric shadow to check what it shows and
 * what result it hands back. Each test starts from one activity opened with music on and sound
 * off. The toggles come in on/off button pairs where only one of a pair is visible, and every
 * change rewrites the result intent, which carries both settings together. confirm runs the reset
 * confirmation as a separate activity and routes its result back through the shadow, as the
 * framework would.
 */
package com.lannorel.hoverboardcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {
    /**
     * mMusic is true and mSound false, so the two toggles start in opposite states.
     */
    private final ActivityController<OptionsActivity> controller = Robolectric.buildActivity(OptionsActivity.class,
            new Intent().putExtra("mMusic", true).putExtra("mSound", false)).setup();
    private final OptionsActivity options = controller.get();
    private final ShadowActivity shadow = shadowOf(options);

    @Test
    public void togglesSwapTheirButtonsAndReturnTheSetting() {
        // Sound came in off: its off button shows, and the result already says so.
        assertEquals(View.INVISIBLE, options.mSoundOnButton.getVisibility());
        assertEquals(View.VISIBLE, options.mSoundOffButton.getVisibility());
        assertEquals(View.VISIBLE, options.mMusicOnButton.getVisibility());
        assertEquals(View.INVISIBLE, options.mMusicOffButton.getVisibility());

        options.mMusicOnButton.performClick();
        assertEquals(View.INVISIBLE, options.mMusicOnButton.getVisibility());
        assertEquals(View.VISIBLE, options.mMusicOffButton.getVisibility());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // One click on music already gives a result that also carries the untouched sound setting.
        assertFalse(shadow.getResultIntent().getBooleanExtra("mMusic", true));
        assertFalse(shadow.getResultIntent().getBooleanExtra("mSound", true));

        options.mSoundOffButton.performClick();
        assertEquals(View.VISIBLE, options.mSoundOnButton.getVisibility());
        assertEquals(View.INVISIBLE, options.mSoundOffButton.getVisibility());
        assertTrue(shadow.getResultIntent().getBooleanExtra("mSound", false));

        // Leaving for the confirmation or the home screen and coming back keeps the choice.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, options.mSoundOnButton.getVisibility());
        assertEquals(View.INVISIBLE, options.mSoundOffButton.getVisibility());
        assertTrue(shadow.getResultIntent().getBooleanExtra("mSound", false));
    }

    @Test
    public void resumeClosesWithNothingChanged() {
        // An activity whose result is never set reports RESULT_CANCELED, which is what Resume
        // leaves.
        OptionsActivity unchanged = Robolectric.buildActivity(OptionsActivity.class, new Intent()).setup().get();
        unchanged.mResumeButton.performClick();
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
    }

    @Test
    public void mainMenuAsksTheGameToClose() {
        options.mMainMenuButton.performClick();
        assertTrue(options.isFinishing());
        // Main menu is a RESULT_OK that keeps the current settings alongside the mMainMenu flag.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("mMainMenu", false));
        assertFalse(shadow.getResultIntent().getBooleanExtra("mSound", true));
    }

    @Test
    public void resetDataWaitsForYes() {
        // No and Back leave the options' result without a reset.
        ShadowActivity no = confirm(false);
        assertEquals(Activity.RESULT_OK, no.getResultCode());
        assertFalse(no.getResultIntent().getBooleanExtra("mResetData", true));
        // Back sets no result, so the confirmation reports RESULT_CANCELED, and the options' own
        // result gains no mResetData extra.
        assertEquals(Activity.RESULT_CANCELED, confirm(null).getResultCode());
        assertFalse(shadow.getResultIntent().hasExtra("mResetData"));

        ShadowActivity yes = confirm(true);
        assertEquals(Activity.RESULT_OK, yes.getResultCode());
        assertTrue(yes.getResultIntent().getBooleanExtra("mResetData", false));
        // The yes answer reaches the options through receiveResult and is copied into their own
        // result.
        assertTrue(shadow.getResultIntent().getBooleanExtra("mResetData", false));
    }

    /** Opens the confirmation from the options, answers it (null: Back), and hands the answer back. */
    private ShadowActivity confirm(Boolean answer) {
        options.mResetDataButton.performClick();
        Intent request = shadow.getNextStartedActivity();
        assertEquals(ResetDataActivity.class.getName(), request.getComponent().getClassName());
        // Built from the captured request, so it sees the same extras the options sent.
        ResetDataActivity reset = Robolectric.buildActivity(ResetDataActivity.class, request).setup().get();
        if (answer == null) {
            reset.onBackPressed();
        } else {
            (answer ? reset.mYesButton : reset.mNoButton).performClick();
        }
        assertTrue(reset.isFinishing());
        ShadowActivity result = shadowOf(reset);
        // Delivers the answer to the options' onActivityResult together with the request they
        // started.
        shadow.receiveResult(request, result.getResultCode(), result.getResultIntent());
        return result;
    }
}
