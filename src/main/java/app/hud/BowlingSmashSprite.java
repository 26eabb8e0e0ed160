/*
 * Plays the bowling ball's smash animation once. The four decoded frames are shown in order, each
 * for about 125 of the deltaTime units passed to draw, at x and y, which this class only reads.
 * After the last frame, draw ends playback and passes control back through GameState flags.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class BowlingSmashSprite {

    public int x, y;

    public boolean playing;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int frameCount, frameIndex;

    public float elapsed, speedElapsedX, speedElapsedY;

    public BowlingSmashSprite(Resources resources) {
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};
        frameOrder = new int[]{0, 1, 2, 3};
        frameIds = new int[4];
        frameIds[0] = R.drawable.bowling_smashed_1;
        frameIds[1] = R.drawable.bowling_smashed_2;
        frameIds[2] = R.drawable.bowling_smashed_3;
        frameIds[3] = R.drawable.bowling_smashed_4;
        // Replaces the placeholder bitmaps with the four smash frames; frameCount of 4 matches
        // frameOrder's length.
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 4) {
                frames[0].getWidth();
                frames[0].getHeight();
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);
    }


    public final void draw(Canvas canvas, float deltaTime) {
        canvas.drawBitmap(frames[frameOrder[frameIndex]], x, y, null);
        // Elapsed keeps the leftover time: 120 plus a delta of 16 gives 136, which advances one
        // frame and leaves 11.
        if ((elapsed += deltaTime) > 125.0f) {
            ++frameIndex;
            // After the fourth frame the animation stops, rewinds, and brings the bowling
            // ball back with its smash sound re-armed.
            if (frameIndex >= frameCount) {
                frameIndex = 0;
                // Set to zero rather than reduced, so the next playback starts with no leftover
                // time.
                elapsed = 0.0f;
                playing = false;
                GameState.bowlingActive = true;
                GameState.bowlingSmashEffectSound = true;
            } else {
                elapsed -= 125.0f;
            }
        }
    }

}
