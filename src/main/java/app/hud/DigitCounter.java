package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Draws digit bitmaps left to right in fixed-width slots. digitIndex is the next slot and keeps
 * growing across calls, so callers reset it to 0 before each new line of digits.
 */
public final class DigitCounter {
    public Bitmap[] digits; // 0, 1, 2, 3, ..., 9
    public Bitmap slash; // large division / slash

    public int originX;
    public int digitY;
    public int digitStep;
    public int digitPad; // Padding between digits

    public int digitIndex; // Slot of the next digit to draw

    public DigitCounter(Resources res) {
        // Array of bitmaps
        this.digits = new Bitmap[10];

        for (int i = 0; i < this.digits.length; ++i)
            this.digits[i] = BitmapFactory.decodeResource(res, R.drawable.init);

        this.digits[0] = BitmapFactory.decodeResource(res, R.drawable.no_0);

        this.digits[1] = BitmapFactory.decodeResource(res, R.drawable.no_1);
        this.digits[2] = BitmapFactory.decodeResource(res, R.drawable.no_2);
        this.digits[3] = BitmapFactory.decodeResource(res, R.drawable.no_3);

        this.digits[4] = BitmapFactory.decodeResource(res, R.drawable.no_4);
        this.digits[5] = BitmapFactory.decodeResource(res, R.drawable.no_5);
        this.digits[6] = BitmapFactory.decodeResource(res, R.drawable.no_6);

        this.digits[7] = BitmapFactory.decodeResource(res, R.drawable.no_7);
        this.digits[8] = BitmapFactory.decodeResource(res, R.drawable.no_8);
        this.digits[9] = BitmapFactory.decodeResource(res, R.drawable.no_9);

        this.slash = BitmapFactory.decodeResource(res, R.drawable.slash);

        // Every slot is as wide as the 0 glyph, and other digits are placed as if they had that
        // width.
        this.digitStep = this.digits[0].getWidth();
    }

    /**
     * This method specifically outputs single digit to screen, it cannot output numbers (with more than one digit).
     * It is also used by the {@link #drawNumber(Canvas, int)} method.
     *
     * @param canvas Used for outputting graphic
     * @param digit Digit to output to screen
     */
    public final void drawDigit(Canvas canvas, int digit) {
        Bitmap bitmap = null;

        switch (digit) {
            case 0:
                bitmap = this.digits[0];
                break;

            case 1:
                bitmap = this.digits[1];
                break;

            case 2:
                bitmap = this.digits[2];
                break;

            case 3:
                bitmap = this.digits[3];
                break;

            case 4:
                bitmap = this.digits[4];
                break;

            case 5:
                bitmap = this.digits[5];
                break;

            case 6:
                bitmap = this.digits[6];
                break;

            case 7:
                bitmap = this.digits[7];
                break;

            case 8:
                bitmap = this.digits[8];
                break;

            case 9:
                bitmap = this.digits[9];
                break;

            default:
                // Not a single digit: skip its slot
                ++this.digitIndex;
                break;
        }

        // Only a value outside 0 to 9 arrives here without a bitmap. Its slot was already counted,
        // so return before counting it again.
        if (bitmap == null)
            return;

        // Slot n starts at originX + n × (digitPad + digitStep). For example, originX 76, pad 0,
        // step 30 and slot 2 give 136.
        canvas.drawBitmap(bitmap,
                this.originX + this.digitPad * this.digitIndex + (this.digitIndex * this.digitStep),
                this.digitY, null);

        ++this.digitIndex;
    }

    /**
     * Outputs specified positive number to screen using graphic for digits.
     *
     * @param canvas Used for outputting graphic
     * @param number Number to output to screen
     */
    public final void drawNumber(Canvas canvas, int number) {
        // Recurses on the leading digits first so the most significant digit lands in the lowest
        // slot: 407 draws 4, 0, 7 in three slots. A negative number goes straight to drawDigit and
        // leaves one blank slot.
        if (number < 10)
            drawDigit(canvas, number);
        else {
            int digit = number % 10;
            drawNumber(canvas, number / 10);
            drawDigit(canvas, digit);
        }
    }
}
