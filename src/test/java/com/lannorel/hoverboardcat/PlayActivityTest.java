/*
 * Checks PlayActivity's lifecycle around its GameView: reading and writing the settings in its
 * private preferences, opening OptionsActivity from the pause button or Back, applying the result
 * that comes back, saving and restoring the whole game through an instance-state Bundle, and
 * routing touches into the two-finger swipe trackers. Most tests build a GameHost, which runs the
 * activity to resumed, and feed results through the shadow's receiveResult in place of a real
 * options screen. The recreation test uses reflection over GameState's public boolean fields and
 * over the fields listed in savedFields, so those lists and the Bundle's contents must change
 * together.
 */
package com.lannorel.hoverboardcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.hud.GameState;
import app.hud.SwipeTracker;
import app.hud.SwipeTrackers;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * This is the file the activity reads at creation and writes on stop, on finish, or on a
     * return to the main menu.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PlayActivity", Context.MODE_PRIVATE);
    }

    /** Opens the options through the pause button, as the player does. */
    private static Intent pause(GameHost game) {
        game.activity.pauseButton.performClick();
        Intent options = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(OptionsActivity.class.getName(), options.getComponent().getClassName());
        return options;
    }

    @Test
    public void opensWithTheSavedSettingsAnAdAndTheMusic() {
        // commit writes synchronously, so the values are there before the activity reads them.
        preferences().edit().putInt("mHighscore", 70).putInt("mScore", 30).putInt("mLife", 60)
                .putBoolean("mSound", false).commit();
        GameHost game = new GameHost(null, null);
        assertEquals(70, game.view.mHighscore);
        assertEquals(30, game.view.mScore);
        assertEquals(60, game.view.mLife);
        assertFalse(game.view.mSound);
        assertNotNull(game.activity.interstitialAd);
        assertTrue(game.view.mMusicSound.musicPlayer.isPlaying());

        preferences().edit().putBoolean("mMusic", false).commit();
        // With music off in the preferences, the player exists but is not started.
        assertFalse(new GameHost(null, null).view.mMusicSound.musicPlayer.isPlaying());
    }

    @Test
    public void pauseAndBackOpenTheOptionsOnAFrozenGameWithOneInterstitial() {
        GameHost game = new GameHost(null, null);
        // The pause button starts OptionsActivity with the current mMusic and mSound, freezes the
        // game and shows the interstitial.
        Intent options = pause(game);
        assertTrue(options.getBooleanExtra("mMusic", false));
        assertTrue(options.getBooleanExtra("mSound", false));
        assertTrue(game.view.mDoNothing);
        assertTrue("the interstitial was shown", game.activity.adsDisabled);
        // Idling the main looper runs posted work, after which an interstitialAd is present.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(game.activity.interstitialAd);
        // A second pause does not show the interstitial again, so the ad stays in place.
        pause(game);
        assertNotNull("not shown again", game.activity.interstitialAd);

        // Back does the same as pause, carrying the sound setting as it is now.
        game.view.mDoNothing = false;
        game.view.mSound = false;
        game.activity.onBackPressed();
        options = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(OptionsActivity.class.getName(), options.getComponent().getClassName());
        assertFalse(options.getBooleanExtra("mSound", true));
        assertTrue(game.view.mDoNothing);
    }

    @Test
    public void optionsSwitchMusicAndSoundOrChangeNothing() {
        GameHost game = new GameHost(null, null);
        Intent options = pause(game);
        // RESULT_CANCELED with no data changes no setting.
        shadowOf(game.activity).receiveResult(options, Activity.RESULT_CANCELED, null);
        assertTrue(game.view.mMusic);
        assertTrue(game.view.mSound);
        assertTrue(game.view.mMusicSound.musicPlayer.isPlaying());

        shadowOf(game.activity).receiveResult(options, Activity.RESULT_OK,
                new Intent().putExtra("mMusic", false).putExtra("mSound", false));
        assertFalse(game.view.mMusic);
        assertFalse(game.view.mSound);
        assertFalse(game.view.mMusicSound.musicPlayer.isPlaying());

        // Only mMusic is given, yet mSound comes back on, so a missing extra reads as true.
        shadowOf(game.activity).receiveResult(options, Activity.RESULT_OK, new Intent().putExtra("mMusic", true));
        assertTrue(game.view.mMusic);
        assertTrue(game.view.mSound);
        assertTrue(game.view.mMusicSound.musicPlayer.isPlaying());
    }

    @Test
    public void mainMenuSavesReleasesTheSoundsAndCloses() {
        GameHost game = new GameHost(null, null);
        game.view.mScore = 30;
        // Main menu closes the game, saves the score and the new music setting, and releases the
        // player, leaving it in state END.
        shadowOf(game.activity).receiveResult(pause(game), Activity.RESULT_OK,
                new Intent().putExtra("mMainMenu", true).putExtra("mMusic", false));
        assertTrue(game.activity.isFinishing());
        assertEquals(30, preferences().getInt("mScore", 0));
        assertFalse(preferences().getBoolean("mMusic", true));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.view.mMusicSound.musicPlayer).getState());
    }

    @Test
    public void resetDataClearsScoresLifeFlagsAndObjects() {
        // laidOut is needed because the reset puts the laid-out objects back to their starting
        // positions.
        GameHost game = GameHost.laidOut();
        GameView view = game.view;
        view.mScore = 50;
        view.mHighscore = 70;
        view.mLife = 40;
        GameState.ballKickReady = true;
        GameState.kicked = true;
        GameState.catJumpSound = false;
        view.mCandy.offsetX = 300;
        view.mBallKick.x = 100;
        view.mFlashEffect.playing = true;
        // mResetData zeroes score and highscore, restores life to 100, resets the flags and
        // objects, and starts the game-over effect.
        shadowOf(game.activity).receiveResult(pause(game), Activity.RESULT_OK, new Intent().putExtra("mResetData", true));
        assertEquals(0, view.mScore);
        assertEquals(0, view.mHighscore);
        assertEquals(100, view.mLife);
        assertFalse(GameState.ballKickReady);
        assertFalse(GameState.kicked);
        assertTrue(GameState.catJumpSound);
        assertEquals(-view.mCandy.frameWidth, view.mCandy.offsetX);
        assertEquals(GameState.obstacleX, view.mBallKick.x);
        assertFalse(view.mFlashEffect.playing);
        assertTrue(view.mGameOverEffect.playing);
    }

    /**
     * These are public field names read by reflection; SPRITE and EFFECT serve the classes that
     * share these names.
     */
    private static final String[] SPRITE = {"offsetX", "offsetY", "currentIndex", "currentNo", "frameElapsed",
            "speedElapsedX", "speedElapsedY", "visible"};
    private static final String[] EFFECT = {"posX", "posY", "mFrameIndex", "mFrameCount", "elapsedTime",
            "speedElapsedX", "speedElapsedY", "playing"};

    /** Each object of the view (each of its own class) with the fields that the Bundle carries. */
    private static Map<Object, String[]> savedFields(GameView view) {
        // Expected values are keyed by simple class name plus field name, so each object here must
        // be of a different class.
        Map<Object, String[]> fields = new HashMap<>();
        fields.put(view.mClouds, new String[] {"x1", "x2", "elapsed"});
        fields.put(view.mCandy, SPRITE);
        fields.put(view.mBowling, SPRITE);
        fields.put(view.mBall, SPRITE);
        fields.put(view.mBallKick, new String[] {"x", "y", "frameIndex", "frameCount", "elapsed", "speedElapsedX",
                "speedElapsedY", "active"});
        fields.put(view.mFlowerPot, new String[] {"offsetX", "offsetY", "currentIndex", "currentNo", "frameElapsed",
                "speedElapsedX", "speedElapsedY", "active"});
        fields.put(view.mCat, new String[] {"x", "y", "frameIndex", "frameCount", "elapsed", "speedElapsedX",
                "speedElapsedY", "visible"});
        fields.put(view.mCatJump, new String[] {"mPositionX", "mPositionY", "mFrameIndex", "mFrameCount",
                "mElapsedTime", "speedElapsedX", "speedElapsedY", "jumping"});
        fields.put(view.mBowlingSmashEffect, new String[] {"x", "y", "frameIndex", "frameCount", "elapsed",
                "speedElapsedX", "speedElapsedY", "playing"});
        for (Object effect : new Object[] {view.mGameOverEffect, view.mFlashEffect, view.mSplashEffect,
                view.mCatKickEffect, view.mFlowerPotSmashEffect}) {
            fields.put(effect, EFFECT);
        }
        return fields;
    }

    @Test
    public void recreationBringsTheGameBack() throws Exception {
        GameHost game = new GameHost(null, null);
        GameView view = game.view;
        view.mScore = 30;
        view.mHighscore = 40;
        view.mLife = 60;
        view.mMusic = false;
        view.mSound = false;
        Map<String, Object> expected = new HashMap<>();
        // Each public static boolean of GameState is flipped from its current value, and the new
        // value is expected after restoring.
        for (Field flag : GameState.class.getFields()) {
            if (flag.getType() == boolean.class) {
                flag.setBoolean(null, !flag.getBoolean(null));
                expected.put(flag.getName(), flag.get(null));
            }
        }
        // value rises by one per field, so every int and float gets its own value: the first int
        // field gets 8, a second field that is a float gets 9.5, and booleans are flipped instead.
        int value = 7;
        for (Map.Entry<Object, String[]> object : savedFields(view).entrySet()) {
            for (String name : object.getValue()) {
                Field field = object.getKey().getClass().getField(name);
                value++;
                if (field.getType() == int.class) {
                    field.setInt(object.getKey(), value);
                } else if (field.getType() == float.class) {
                    field.setFloat(object.getKey(), value + 0.5f);
                } else {
                    field.setBoolean(object.getKey(), !field.getBoolean(object.getKey()));
                }
                expected.put(object.getKey().getClass().getSimpleName() + "." + name,
                        field.get(object.getKey()));
            }
        }
        Bundle saved = new Bundle();
        // Saves the running activity's state into saved, as the framework does before a
        // recreation.
        game.controller.saveInstanceState(saved);
        // The flags go back to their defaults, so the checks below only pass if the Bundle brings
        // the flipped values back.
        GameState.resetFlags();

        // A new activity created with saved restores the view from it.
        GameView restored = new GameHost(null, saved).view;
        assertEquals(30, restored.mScore);
        assertEquals(40, restored.mHighscore);
        assertEquals(60, restored.mLife);
        assertFalse(restored.mMusic);
        assertFalse(restored.mSound);
        for (Field flag : GameState.class.getFields()) {
            if (flag.getType() == boolean.class) {
                assertEquals(flag.getName(), expected.get(flag.getName()), flag.get(null));
            }
        }
        for (Map.Entry<Object, String[]> object : savedFields(restored).entrySet()) {
            for (String name : object.getValue()) {
                String key = object.getKey().getClass().getSimpleName() + "." + name;
                // Each restored object's field must equal the value set before saving.
                assertEquals(key, expected.get(key), object.getKey().getClass().getField(name).get(object.getKey()));
            }
        }
    }

    @Test
    public void settingsSavedOnStopOrFinishAreReadAtTheNextStart() {
        GameHost game = new GameHost(null, null);
        game.view.mScore = 30;
        game.view.mHighscore = 20;
        game.view.mLife = 60;
        game.view.mSound = false;
        // Stopping saves the settings, and the next host reads them; highscore rises to the score
        // of 30 because it beat 20.
        game.controller.pause().stop();
        GameHost next = new GameHost(null, null);
        assertEquals(30, next.view.mScore);
        assertEquals(30, next.view.mHighscore);
        assertEquals(60, next.view.mLife);
        assertFalse(next.view.mSound);

        next.view.mLife = 80;
        // finish followed by pause also saves, so a changed life of 80 reaches the next start.
        next.activity.finish();
        next.controller.pause();
        assertEquals(80, new GameHost(null, null).view.mLife);
    }

    /**
     * Builds an event with one pointer per id, placing pointer i at x = 100 * (i + 1), y = 400.
     */
    private static MotionEvent touch(int action, int... pointerIds) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointerIds.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointerIds.length];
        for (int i = 0; i < pointerIds.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = pointerIds[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 * (i + 1);
            coords[i].y = 400;
        }
        return MotionEvent.obtain(0, 10, action, pointerIds.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersAreTrackedAndAThirdIgnored() {
        GameHost game = new GameHost(null, null);
        SwipeTrackers gesture = game.view.mGesture;
        game.activity.onTouch(game.view, touch(MotionEvent.ACTION_DOWN, 5));
        // The second finger, id 8, goes down at index 1, which is encoded into the action's
        // pointer-index bits.
        game.activity.onTouch(game.view, touch(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 5, 8));
        assertEquals(5, gesture.primaryTracker.mPointerId);
        assertEquals(8, gesture.secondaryTracker.mPointerId);
        // The second pointer's x is 100 * 2.
        assertEquals(200, gesture.secondaryTracker.mLastX);

        // A third finger, id 9, leaves both trackers as they were.
        game.activity.onTouch(game.view, touch(MotionEvent.ACTION_POINTER_DOWN
                | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 5, 8, 9));
        assertEquals(5, gesture.primaryTracker.mPointerId);
        assertEquals(8, gesture.secondaryTracker.mPointerId);

        // Finger 8 was lifted: its tracker is dropped.
        game.activity.onTouch(game.view, touch(MotionEvent.ACTION_MOVE, 5, 9));
        assertEquals(5, gesture.primaryTracker.mPointerId);
        // Finger 9 is not moved into the freed secondary slot.
        assertEquals(444444, gesture.secondaryTracker.mPointerId);
    }

    @Test
    public void onlyAQuickLongEnoughSwipeUpHasADirection() {
        SwipeTracker tracker = new SwipeTracker();
        // The thresholds are set directly: at least 15 pixels sideways and 15 up.
        tracker.mMinDistance = 15;
        tracker.mMinRise = 15;
        // Direction 2 is up-right and 1 is up-left; 0 means no swipe: too slow at 125 ms, too
        // little sideways, too little rise, or moving down.
        int[][] swipes = { // dx, dy, milliseconds, direction
                {100, -100, 50, 2}, {-100, -100, 50, 1}, {100, -100, 125, 0}, {10, -100, 50, 0},
                {100, -10, 50, 0}, {100, 100, 50, 0}};
        for (int[] swipe : swipes) {
            // reset clears the previous case; mEndTime then carries this case's milliseconds, so
            // the 50 ms cases pass and the 125 ms case does not.
            tracker.reset();
            tracker.mLastX = 400;
            tracker.mLastY = 400;
            tracker.mEndTime = swipe[2];
            tracker.detectSwipe(400 + swipe[0], 400 + swipe[1]);
            assertEquals(swipe[3], tracker.mDirection);
        }
    }
}
