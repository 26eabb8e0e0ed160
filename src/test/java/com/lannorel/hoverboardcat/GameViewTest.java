/*
 * Exercises GameView's game rules by stepping the frame loop by hand on GameHost's laid-out
 * 800x480 surface. Each test sets object positions, life or score directly, injects swipes through
 * the activity and runs frames of fixed length. It then checks the resulting state, the static
 * GameState flags, the bitmaps the last frame drew, and how often each sound resource went through
 * the shadowed SoundPool. finishJump and catchBall build on frame and swipe to bring the cat back
 * to the ground or to leave it with a ball ready to kick.
 */
package com.lannorel.hoverboardcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.hud.DigitCounter;
import app.hud.GameState;

/** The game on its 800x480 surface, frame by frame through the frame thread. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    /**
     * JUnit makes a new instance per test, so every test gets a fresh activity and view.
     */
    private final GameHost game = GameHost.laidOut();
    private final GameView view = game.view;

    private int plays(int sound) {
        return shadowOf(view.mMusicSound.mSoundPool).getResourcePlaybacks(sound).size();
    }

    /** Runs frames until the jump that the last swipe started is over. */
    private void finishJump() {
        // Allows at most 30 frames of 50 ms, or 1.5 s of game time, before failing.
        for (int i = 0; i < 30; i++) {
            game.frame(50);
            if (!view.mCatJump.jumping) {
                return;
            }
        }
        throw new AssertionError("the jump does not end");
    }

    @Test
    public void runsWithObjectsComingFromTheLeftOnTheirLanesAndTheHud() {
        assertEquals(-view.mCandy.frameWidth, view.mCandy.offsetX);
        assertEquals(GameState.horizonY, view.mCandy.offsetY);
        assertEquals(GameState.skyY, view.mBall.offsetY);
        assertEquals(GameState.midY, view.mBowling.offsetY);
        assertEquals(GameState.groundY, view.mFlowerPot.offsetY);
        int background = view.mBackground.x1;
        int clouds = view.mClouds.x1;

        // In 100 ms, a speed per 1000 of 90 moves the candy 90 * 100 / 1000 = 9 pixels from its
        // start at minus its 40-pixel frame width; the delta of 1 allows for rounding.
        game.frame(100);
        // Each moves right by its speed per 1000: 90, 190, 250 and 150 at this width.
        assertEquals(-40 + 9, view.mCandy.offsetX, 1);
        assertEquals(-40 + 19, view.mBall.offsetX, 1);
        assertEquals(-48 + 25, view.mBowling.offsetX, 1);
        assertEquals(-48 + 15, view.mFlowerPot.offsetX, 1);
        assertTrue(view.mBackground.x1 > background);
        assertTrue(view.mClouds.x1 > clouds);

        // Past the right edge, they come again from the left.
        view.mCandy.offsetX = 795;
        view.mFlowerPot.offsetX = 795;
        // 795 plus any move passes the 800 right edge, and each object restarts at minus its frame
        // width: 40 for the candy, 48 for the flowerpot.
        game.frame(100);
        assertEquals(-40, view.mCandy.offsetX);
        assertEquals(-48, view.mFlowerPot.offsetX);

        // The HUD ends the frame: life, then score / best.
        view.mScore = 42;
        view.mHighscore = 407;
        // updateHud refreshes the digit counters before the next frame draws them: life, still
        // 100, as 1, 0, 0, then 42 / 407 as 4, 2, slash, 4, 0, 7.
        view.updateHud();
        game.frame(0);
        DigitCounter life = view.mState.lifeDigits;
        DigitCounter score = view.mState.scoreDigits;
        List<Bitmap> hud = Arrays.asList(view.mState.lifeIcon.bitmap, life.digits[1], life.digits[0], life.digits[0],
                view.mState.scoreIcon.bitmap, score.digits[4], score.digits[2], score.slash,
                score.digits[4], score.digits[0], score.digits[7]);
        // The HUD is drawn last, so the expected list must equal the tail of drawn.
        assertEquals(hud, game.drawn.subList(game.drawn.size() - hud.size(), game.drawn.size()));
    }

    @Test
    public void jumpLandsAndScoresWhatIsOverTheCat() {
        game.swipe(100);
        game.frame(50);
        assertTrue(view.mCatJump.jumping);
        // catActive stays off while the cat is in the air.
        assertFalse(GameState.catActive);
        game.frames(4, 50);
        // Four more 50 ms frames in, the cat is above its ground line, with screen y growing
        // downward.
        assertTrue(view.mCatJump.mPositionY < GameState.catY);
        finishJump();
        // Nothing was over the cat.
        assertEquals(100, view.mLife);
        assertEquals(0, view.mScore);
        assertFalse(GameState.ballKickReady);
        assertTrue(GameState.catActive);
        assertEquals(GameState.catY, view.mCatJump.mPositionY);

        // Candy and ball reach the cat as it lands.
        view.mCandy.offsetX = 480;
        view.mBall.offsetX = 420;
        // The offsets set above bring candy and ball over the cat as the jump ends; the landing
        // then adds 40 life and 20 score and leaves the ball ready to kick.
        game.swipe(100);
        finishJump();
        assertEquals(140, view.mLife);
        assertEquals(20, view.mScore);
        assertTrue("the candy was eaten", view.mCandy.offsetX < 0);
        assertTrue("the caught ball is ready to kick", GameState.ballKickReady);
        // Both jumps played cat_jump, and splash played once across the two landings.
        assertEquals(2, plays(R.raw.cat_jump));
        assertEquals(1, plays(R.raw.splash));
    }

    /** Jumps as the ball reaches the cat, which leaves the caught ball ready to kick. */
    private void catchBall() {
        view.mBall.offsetX = 420;
        game.swipe(100);
        finishJump();
        assertTrue(GameState.ballKickReady);
    }

    @Test
    public void kickOfACaughtBallSmashesTheBowlingBallOrTheFlowerpot() {
        // A swipe up-left asks for a kick; with no ball caught, nothing plays.
        game.swipe(-100);
        game.frame(50);
        assertFalse("no ball ready, no kick", view.mCatKickEffect.playing);

        catchBall();
        // A bowling ball at 300 meets the kicked ball within 12 frames (600 ms). Score is 10 from
        // the catch plus 20 for the smash, and the ball ends back at obstacleX.
        view.mBowling.offsetX = 300;
        game.swipe(-100);
        game.frames(12, 50);
        assertEquals(10 + 20, view.mScore);
        assertTrue(view.mBowlingSmashEffect.playing);
        assertFalse(GameState.kicked);
        assertEquals(GameState.obstacleX, view.mBallKick.x);
        assertEquals(1, plays(R.raw.bowling_smashed));

        // Ten frames let the smash effect and the kick settle before the next catch.
        game.frames(10, 50);
        catchBall();
        // The bowling ball goes back to its start so only the flowerpot is hit: 30 so far, 10 more
        // from the catch, 60 for the flowerpot.
        view.mBowling.offsetX = -48;
        view.mFlowerPot.offsetX = 300;
        game.swipe(-100);
        game.frames(12, 50);
        assertEquals(30 + 10 + 60, view.mScore);
        assertTrue(view.mFlowerPotSmashEffect.playing);
        assertEquals(1, plays(R.raw.flowerpot_smashed));

        // A ball that leaves the screen ends the kick and goes back to its spot.
        GameState.kicked = true;
        // animate is called directly with a 50 ms step from x 10, which carries the ball off the
        // screen.
        view.mBallKick.x = 10;
        view.mBallKick.animate(new Canvas(game.screen), 50);
        assertFalse(GameState.kicked);
        assertEquals(GameState.obstacleX, view.mBallKick.x);
    }

    @Test
    public void hazardsHurtACatOnTheGroundOncePerPassAndEndTheGameAtNoLife() {
        // At 440, the bowling ball reaches the grounded cat within 12 frames: life drops from 100
        // by 20 and flash plays once, even though frames continue while it passes.
        view.mBowling.offsetX = 440;
        game.frames(12, 50);
        assertEquals(80, view.mLife);
        assertEquals(1, plays(R.raw.flash));

        // Rising, the cat is out of reach; coming down, it is not.
        game.swipe(100);
        // One frame into the jump the cat is rising, so a bowling ball reset to 450 beside it does
        // no damage.
        game.frame(50);
        view.mBowling.reset();
        view.mBowling.offsetX = 450;
        game.frame(50);
        assertEquals(80, view.mLife);
        // Eight frames later the cat is coming down, and a flowerpot at 450 costs another 20.
        game.frames(8, 50);
        view.mFlowerPot.offsetX = 450;
        game.frame(50);
        assertEquals(60, view.mLife);
        finishJump();

        // Life 20 minus a 20-point hit reaches zero. The game restarts with life 100 and score 0,
        // and highscore takes the score of 90 because it beats 50.
        view.mLife = 20;
        view.mScore = 90;
        view.mHighscore = 50;
        view.mBowling.reset();
        view.mBowling.offsetX = 450;
        game.frames(2, 50);
        assertEquals(100, view.mLife);
        assertEquals(0, view.mScore);
        assertEquals(90, view.mHighscore);
        assertTrue(view.mGameOverEffect.playing);
        // 2.5 s of frames outlast the game-over effect.
        game.frames(50, 50);
        assertFalse(view.mGameOverEffect.playing);
        assertEquals(1, plays(R.raw.game_over));
    }

    @Test
    public void soundOffPlaysNoEffect() {
        // With mSound off, an eaten candy, a hit and a game over (from life 20) all happen, yet no
        // sound resource plays.
        view.mSound = false;
        view.mCandy.offsetX = 480;
        game.swipe(100);
        finishJump();
        view.mBowling.offsetX = 450;
        view.mLife = 20;
        game.frames(4, 50);
        assertEquals(100, view.mLife);
        for (int sound : new int[] {R.raw.cat_jump, R.raw.splash, R.raw.flash, R.raw.game_over}) {
            assertEquals(0, plays(sound));
        }
    }

    @Test
    public void frozenGameMovesNothing() {
        // mDoNothing freezes movement and ignores the swipe, yet frames are still drawn.
        view.mDoNothing = true;
        int candy = view.mCandy.offsetX;
        int background = view.mBackground.x1;
        game.swipe(100);
        game.frames(3, 100);
        assertEquals(candy, view.mCandy.offsetX);
        assertEquals(background, view.mBackground.x1);
        assertFalse(view.mCatJump.jumping);
        assertFalse(game.drawn.isEmpty());
    }

    @Test
    public void musicPausesWithTheGameAndStartsAgain() {
        // As on a device, a released player throws.
        shadowOf(view.mMusicSound.musicPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        assertTrue(view.mMusicSound.musicPlayer.isPlaying());
        // Pausing the activity pauses the music and freezes the game; resuming undoes both.
        game.controller.pause();
        assertFalse(view.mMusicSound.musicPlayer.isPlaying());
        assertTrue(view.mDoNothing);
        game.controller.resume();
        assertTrue(view.mMusicSound.musicPlayer.isPlaying());
        assertFalse(view.mDoNothing);

        // Home and back: onStop released the sounds, and the return loads them again.
        game.controller.pause().stop().restart().start().resume();
        assertTrue(view.mMusicSound.musicPlayer.isPlaying());
        game.swipe(100);
        game.frame(50);
        // The count is taken on the view's current SoundPool, so one jump sound shows the sounds
        // were loaded again after the stop.
        assertEquals(1, plays(R.raw.cat_jump));
    }
}
