/*
 * Stands in for the Android host so tests can run the game frame by frame. The constructor primes
 * Robolectric's MediaPlayer, builds PlayActivity through its lifecycle and then reads the
 * activity's GameView. laidOut goes further: it installs this object as the view's SurfaceHolder,
 * with a GameThread that is never started. frame and frames then call that thread's run on the
 * test's own thread, where lockCanvas hands it a Canvas over the screen bitmap that records each
 * drawBitmap into drawn, and unlockCanvasAndPost clears running so run returns after exactly one
 * frame. frame therefore needs laidOut first, since it uses thread directly.
 */
package com.lannorel.hoverboardcat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test helper doing the host's part: media info for Robolectric's MediaPlayer, the game activity,
 * and an 800x480 surface of its own whose frames the tests drive one at a time through the frame
 * thread's loop.
 */
final class GameHost implements SurfaceHolder {
    final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    /** The bitmaps that the last frame drew, in order. */
    final List<Bitmap> drawn = new ArrayList<>();
    final ActivityController<PlayActivity> controller;
    final PlayActivity activity;
    final GameView view;
    /** Set while the tests drive frames one at a time: the frame's post stops the loop. */
    GameView.GameThread thread;

    GameHost(Intent intent, Bundle saved) {
        // Every data source gets a 1000 ms duration and no preparation delay; without a provider,
        // Robolectric's player does not accept sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(PlayActivity.class, intent);
        // A saved Bundle goes through setup so the activity is created as a recreation.
        if (saved == null) {
            controller.setup();
        } else {
            controller.setup(saved);
        }
        // Runs whatever the lifecycle posted to the main looper, so the activity is settled before
        // its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        view = activity.gameView;
    }

    /** The game with its surface laid out, as surfaceChanged does, without starting the thread. */
    static GameHost laidOut() {
        GameHost host = new GameHost(null, null);
        host.view.mSurfaceHolder = host;
        host.thread = host.view.new GameThread();
        host.view.mGameThread = host.thread;
        host.thread.initLayout(800, 480);
        return host;
    }

    /** Runs one frame of the frame thread's loop, milliseconds after the last one. */
    void frame(int milliseconds) {
        // Backdating the view's last-frame time makes the loop measure an elapsed time of about
        // milliseconds, so frame(100) gives 100 ms of movement.
        view.mLastTime = System.currentTimeMillis() - milliseconds;
        thread.running = true;
        // run executes on the test thread and returns once the post clears running.
        thread.run();
    }

    void frames(int count, int milliseconds) {
        for (int i = 0; i < count; i++) {
            frame(milliseconds);
        }
    }

    /** A quick swipe up through the activity's touch handling: dx > 0 is up-right, dx < 0 up-left. */
    void swipe(int dx) {
        // Down at (400, 400), then a move 50 ms later to (400 + dx, 300), which is a rise of 100
        // pixels within 50 ms.
        activity.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0));
        activity.onTouch(view, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 400 + dx, 300, 0));
    }

    @Override public Canvas lockCanvas(Rect dirty) {
        // Cleared here so drawn holds only the frame now being drawn.
        drawn.clear();
        return new Canvas(screen) {
            // Only this drawBitmap overload is recorded; bitmaps drawn through other overloads do
            // not appear in drawn.
            @Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
                super.drawBitmap(bitmap, left, top, paint);
            }
        };
    }
    @Override public Canvas lockCanvas() { return lockCanvas(null); }
    @Override public void unlockCanvasAndPost(Canvas canvas) {
        // thread stays null when the game's own thread runs, so a post then leaves that loop
        // going.
        if (thread != null) {
            thread.running = false;
        }
    }
    /**
     * Matches the 800x480 screen bitmap.
     */
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 800, 480); }
    @Override public Surface getSurface() { return null; }
    @Override public void addCallback(Callback callback) { }
    @Override public void removeCallback(Callback callback) { }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) { }
    @Override public void setFixedSize(int width, int height) { }
    @Override public void setSizeFromLayout() { }
    @Override public void setFormat(int format) { }
    @Override public void setKeepScreenOn(boolean screenOn) { }
}
