/*
 * Owns the game's audio: a looping music player and a SoundPool holding six effects loaded at
 * construction. Each play method maps to a fixed slot in mSoundIds, so the load order and those
 * indices must agree. release frees both players, so it must come last.
 */
package app.hud;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lannorel.hoverboardcat.R;

/**
 * Used for sound management
 */
public final class SoundManager {

    public SoundPool mSoundPool;
    /**
     * Sound IDs returned by SoundPool.load, indexed 0 bowling smash, 1 jump, 2 flash, 3 flowerpot
     * smash, 4 game over, 5 splash.
     */
    public int mSoundIds[] = new int[6];
    public MediaPlayer musicPlayer;

    /**
     * Creates a new SoundManager
     */
    public SoundManager(Context activity) {
        musicPlayer = MediaPlayer.create(activity,R.raw.music);

        SoundPool.Builder builder = new SoundPool.Builder();
        musicPlayer.setLooping(true);

        // At most four effects sound at once; further plays compete for those streams.
        builder.setMaxStreams(4); // set the streams

        // Audio attributes for game sound effects
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        builder.setAudioAttributes(attr);
        mSoundPool = builder.build();

        // SoundPool.load works asynchronously, so an effect played before its load finishes is not
        // heard.
        mSoundIds[0] = mSoundPool.load(activity, R.raw.bowling_smashed, 1);
        mSoundIds[1] = mSoundPool.load(activity, R.raw.cat_jump, 1);
        mSoundIds[2] = mSoundPool.load(activity, R.raw.flash, 1);
        mSoundIds[3] = mSoundPool.load(activity, R.raw.flowerpot_smashed, 1);
        mSoundIds[4] = mSoundPool.load(activity, R.raw.game_over, 1);
        mSoundIds[5] = mSoundPool.load(activity, R.raw.splash, 1);
    }

    public void playBowlSmash() {
        playEffect(0);
    }

    public void playJump() {
        playEffect(1);
    }

    public void playFlashed() {
        playEffect(2);
    }

    public void playFlowerSmash() {
        playEffect(3);
    }

    public void playGameOver() {
        playEffect(4);
    }

    public void playBlobPop() {
        playEffect(5);
    }

    /**
     * Plays one loaded effect once, at full volume.
     */
    public void playEffect(int index) {
        // Arguments are left and right volume, priority 1, no loop and normal rate.
        mSoundPool.play(mSoundIds[index], 1, 1, 1, 0, 1);
    }

    /**
     * Frees the music player and the pool; neither plays again afterwards.
     */
    public void release() {
        musicPlayer.release();
        mSoundPool.release();
    }

}
