/*
 * Checks that the menu's two buttons start the expected activities, reading the intents
 * Robolectric records instead of launching them.
 */
package com.lannorel.hoverboardcat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

    @Test
    public void playOpensTheGame() {
        // Robolectric records the intent instead of starting the activity, and
        // getNextStartedActivity returns it.
        menu.findViewById(R.id.b_play).performClick();
        assertEquals(PlayActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void websiteOpensTheStudioPageInAViewer() {
        menu.findViewById(R.id.b_website).performClick();
        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://www.studio.example", viewer.getDataString());
    }
}
