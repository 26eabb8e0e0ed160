/*
 * Produces screenshots of the menu and of a running game under Robolectric's native graphics. The
 * menu is built from a launcher intent and its decor view is drawn into a bitmap. Pressing Play
 * yields the intent that builds the game through GameHost. Calling the view's surface callbacks
 * directly then starts the game's own frame thread, which keeps drawing into the host's screen
 * bitmap until surfaceDestroyed.
 */
package com.lannorel.hoverboardcat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game on the host, Robolectric, doing the host's part and no more: it opens the menu
 * as the launcher intent does, presses Play, hands the game an 800x480 surface that draws into a
 * Bitmap, lets the game's thread run for a few seconds, and writes what the menu and the game show
 * to target/menu.png and target/game.png. Run it with: mvn -B test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameLauncher {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MenuActivity.class);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = menu.getWindow().getDecorView();
        // The picture takes the decor view's laid-out size under the qualifiers above.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        write(picture, "target/menu.png");

        menu.mPlayButton.performClick();
        // The click only records the started intent, so it is replayed here to build the game with
        // the menu's extras.
        GameHost game = new GameHost(shadowOf(menu).getNextStartedActivity(), null);
        game.view.surfaceCreated(game);
        // GameHost.thread stays null here, so each posted frame leaves the game thread's loop
        // running.
        game.view.surfaceChanged(game, PixelFormat.RGBA_8888, 800, 480);
        // This is real time: the thread draws frames during these four seconds.
        Thread.sleep(4000);
        game.view.surfaceDestroyed(game);
        write(game.screen, "target/game.png");
        System.out.println("Wrote target/menu.png and target/game.png");
    }

    static void write(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
