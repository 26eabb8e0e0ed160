package app.hud;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Draws the lives count beside one icon and "score/best" beside another. layout must run before
 * draw, or every position is still 0.
 */
public final class Hud {
    public HudIcon lifeIcon;
    public HudIcon scoreIcon;

    public int iconTop, iconLeft;
    public int lifeWidth, scoreWidth;
    public int scoreX;
    public int digitY;
    public int gap;
    public int digitPad; // Padding between digits

    public DigitCounter lifeDigits;
    public DigitCounter scoreDigits;

    public int lives;
    public int score;
    public int bestScore;

    public Hud(Resources res) {
        this.lifeIcon = new HudIcon(res, R.drawable.life);
        this.scoreIcon = new HudIcon(res, R.drawable.score);

        this.lifeWidth = this.lifeIcon.bitmap.getWidth();
        this.scoreWidth = this.scoreIcon.bitmap.getWidth();

        this.lifeDigits = new DigitCounter(res);
        this.scoreDigits = new DigitCounter(res);
    }

    public final void draw(Canvas canvas) {
        // Draw the life icon
        canvas.drawBitmap(this.lifeIcon.bitmap, this.lifeIcon.x, this.lifeIcon.y, null);

        // Number of lives
        this.lifeDigits.digitIndex = 0;
        // Zero or negative lives show as a single 0. From 10 up, each digit takes its own slot.
        if (lives <= 0)
            this.lifeDigits.drawDigit(canvas, 0);
        else if (lives < 10)
            this.lifeDigits.drawDigit(canvas, lives);
        else this.lifeDigits.drawNumber(canvas, lives);

        // Draw the score icon
        canvas.drawBitmap(this.scoreIcon.bitmap, this.scoreIcon.x, this.scoreIcon.y, null);

        // Current score
        this.scoreDigits.digitIndex = 0;
        // Same rule as for lives: a negative score shows as 0.
        if (score <= 0)
            this.scoreDigits.drawDigit(canvas, 0);
        else if (score < 10)
            this.scoreDigits.drawDigit(canvas, score);
        else this.scoreDigits.drawNumber(canvas, score);

        // Draw slash character
        // The slash takes the slot right after the last score digit, placed with the same x
        // formula as DigitCounter.drawDigit.
        canvas.drawBitmap(scoreDigits.slash,
                // Left
                scoreDigits.originX + scoreDigits.digitPad * scoreDigits.digitIndex + (scoreDigits.digitIndex * scoreDigits.digitStep),
                // Top
                scoreDigits.digitY,
                // Paint
                null);

        // Moves past the slash so the best score starts in the next slot. For example, score 42
        // uses slots 0 and 1, the slash slot 2, and the best score starts at slot 3.
        ++scoreDigits.digitIndex;

        // Highest score (best score), continues after the slash without resetting the digit slot
        if (bestScore <= 0)
            scoreDigits.drawDigit(canvas, 0);
        else if (bestScore < 10)
            scoreDigits.drawDigit(canvas, bestScore);
        else scoreDigits.drawNumber(canvas, bestScore);
    }

    /**
     * Calculates position of HUD elements based on specified window size.
     *
     * @param bestScore Highest score
     * @param score Player's current score
     * @param xRes Width, in pixels
     * @param yRes Height, in pixels
     */
    public final void layout(int xRes, int yRes, int lives, int score, int bestScore) {
        // Track values
        this.lives = lives;
        // draw reads only these stored copies, so a new score appears after another layout call or
        // a direct field update.
        this.score = score;
        this.bestScore = bestScore;

        // Top positions of both life & score icons
        this.iconTop = Math.round(0.025f * yRes);
        // Lives icon's left position
        this.iconLeft = Math.round(0.025f * xRes);
        // Score icon's left position
        this.scoreX = Math.round(0.175f * xRes);

        // Top position of both life & score digits
        this.digitY = Math.round(0.0333f * yRes);
        // Padding / space between life/score icon and digits/numbers
        this.gap = Math.round(0.01f * xRes);
        // Padding between pairs of digits
        this.digitPad = Math.round(0.0f * xRes);

        // Position the HUD elements
        this.lifeIcon.x = iconLeft;
        this.lifeIcon.y = iconTop;
        // Digits start one gap right of the life icon. For example, xRes 800 gives iconLeft 20 and
        // gap 8, so with a 48-pixel icon originX is 76.
        this.lifeDigits.originX = this.iconLeft + lifeWidth + gap;
        // digitPad is 0.0 × xRes and so always 0, which puts digits edge to edge.
        this.lifeDigits.digitPad = this.digitPad;
        // Digits sit 3.33% of the height down, below the icons at 2.5%. For example, yRes 480
        // gives 16 against 12.
        this.lifeDigits.digitY = this.digitY;

        // Score icon and its digits
        this.scoreIcon.x = scoreX;
        this.scoreIcon.y = iconTop;
        // For example, xRes 800 puts scoreX at 140. The score, slash and best score all run
        // rightwards from here.
        this.scoreDigits.originX = scoreX + scoreWidth + gap;
        this.scoreDigits.digitPad = digitPad;
        this.scoreDigits.digitY = digitY;
    }
}
