/*
 * Checks the screen right after Host.start: the logo text, the five menu entries with their
 * starting labels inside the screen height, ten bar buttons all at top 0, and the menu panel at
 * the left edge with the board panel one screen width to the right. It also checks that the
 * privacy policy page is loaded and that the info panel sits at left 0 once Host.pageFinished has
 * run.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startBuildsTheMenuScreenAndSlidesThePrivacyPolicyIn() {
        binarypuzzle_game game = Host.start();
        int width = Common.PerXToCurrent(100, game.ba), height = Common.PerYToCurrent(100, game.ba);
        assertEquals("BIONOID", game._logolabel.getText());
        String[] entries = {"START GAME", "SIZE 6X6", "DIFFICULTY EASY", "THEME INK", "REMOVE ADS"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], game._menuitems[i].getText());
            assertTrue("entry " + i + " slid into view", game._menuitems[i].getTop() < height);
        }
        assertEquals(10, game._barbuttons.length);
        for (int i = 0; i < 10; i++) assertEquals(0, game._barbuttons[i].getTop());
        assertEquals(0, game._menupanel.getLeft());
        // A left edge equal to the full width puts the board panel just past the right side of the
        // screen.
        assertEquals(width, game._boardpanel.getLeft());
        assertTrue(Host.page(game).contains("PRIVACY POLICY"));
        Host.pageFinished(game);
        assertEquals(0, game._infopanel.getLeft());
    }
}
