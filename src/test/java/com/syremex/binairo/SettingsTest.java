/*
 * Checks that the size, difficulty and theme entries of the menu step through their values and
 * wrap, and that these choices come back after a restart. It also checks that a half-played board
 * saved on pause is restored on the next start while a solved one is not, and that a legacy map
 * file named "settings" is carried into "settings.ini" and then removed. Each test builds a
 * binarypuzzle_game through Host, drives it with taps, holds, pauses and restarts, and reads the
 * game's fields and views directly.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void menuEntriesCycleWrapAndAreKeptAfterARestart() throws Exception {
        binarypuzzle_game game = Host.start();
        // From the starting SIZE 6X6, five taps go through 8X8, 10X10 and 12X12, wrap back to 6X6
        // and end on 8X8, which is the value that both the cell count check and the check after
        // the restart expect.
        String[] sizes = {"SIZE 8X8", "SIZE 10X10", "SIZE 12X12", "SIZE 6X6", "SIZE 8X8"};
        for (String size : sizes) {
            Host.tap(game._menuitems[1]);
            assertEquals(size, game._menuitems[1].getText());
        }
        // Five taps from EASY wrap once and end on MEDIUM, and the later _diff check expects 1 for
        // that level.
        String[] levels = {"DIFFICULTY MEDIUM", "DIFFICULTY HARD", "DIFFICULTY EXPERT", "DIFFICULTY EASY", "DIFFICULTY MEDIUM"};
        for (String level : levels) {
            Host.tap(game._menuitems[2]);
            assertEquals(level, game._menuitems[2].getText());
        }
        // Four taps from INK pass OCEAN, NIGHT and INK and stop on OCEAN, so the theme list wraps
        // after three entries.
        String[] themes = {"THEME OCEAN", "THEME NIGHT", "THEME INK", "THEME OCEAN"};
        for (String theme : themes) {
            Host.tap(game._menuitems[3]);
            assertEquals(theme, game._menuitems[3].getText());
        }
        // fill reads the background of the START GAME entry, which already existed before the
        // taps, so the theme change has to repaint existing views.
        assertEquals("the theme recolours the screens", game._hextocolor("087E8B"), fill(game));
        Host.startGame(game);
        // 8 × 8 = 64 cells, so the board built for this game follows the SIZE 8X8 left by the
        // loop.
        assertEquals("the next game uses the chosen size", 64, game._cells.length);
        assertEquals(1, game._diff);
        // The new object from Host.restart must show the last choices again, so they have to be
        // kept somewhere other than the old game object.
        game = Host.restart();
        assertEquals("SIZE 8X8", game._menuitems[1].getText());
        assertEquals("DIFFICULTY MEDIUM", game._menuitems[2].getText());
        assertEquals("THEME OCEAN", game._menuitems[3].getText());
    }

    @Test
    public void aHalfPlayedBoardComesBackAsItWasAndASolvedOneDoesNot() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        // The test needs two distinct enabled cells, and the second one is looked for from cell +
        // 1 onward.
        int cell = PlayTest.firstEnabled(game), other = PlayTest.nextEnabled(game, cell + 1);
        Host.tap(game._cells[cell]);
        // The restore check below expects this held cell's tag to contain "locked", so the hold is
        // the step whose effect must survive the restart.
        Host.hold(game._cells[cell]);
        Host.tap(game._cells[other]);
        Host.tap(game._cells[other]);
        // This takes a copy so that later writes into the array cannot change the expected board.
        String[] board = game._arraydata.clone();
        Host.controller.pause();
        // Pausing is expected to write the board into _config under "gamestate" before the
        // restart.
        assertTrue(game._config.ContainsKey("gamestate"));
        game = Host.restart();
        Host.startGame(game);
        assertArrayEquals(board, game._arraydata);
        assertTrue(String.valueOf(game._cells[cell].getTag()).contains("locked"));
        // These taps open the in-game menu, press a dialog button and then bar button 2, which the
        // assertion message below says clears the board, and then change size and difficulty from
        // the menu.
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[3]);
        Host.tap(game._barbuttons[2]);
        Host.tap(game._menuitems[1]);
        Host.tap(game._menuitems[2]);
        // The expected board is taken after the menu taps, and the assertion requires the restored
        // board to be this cleared one, not one of the new size and difficulty.
        board = game._arraydata.clone();
        Host.controller.pause();
        game = Host.restart();
        Host.startGame(game);
        assertArrayEquals("the board the bar cleared, not the menu's new size and difficulty", board, game._arraydata);
        // After a solve, a pause and a restart, every cell must be disabled or blank, which a
        // solved board brought back with its played values would fail.
        Host.solve(game);
        Host.controller.pause();
        game = Host.restart();
        Host.startGame(game);
        for (int i = 0; i < game._count; i++) {
            assertTrue("a solved board is not restored", !game._cells[i].getEnabled() || game._arraydata[i].equals(" "));
        }
    }

    @Test
    public void anOldSettingsFileIsMovedIntoSettingsIniOnce() throws Exception {
        // A legacy map holding size "2", theme "1" and score "40" is written under the old name
        // "settings" in the app's files folder before the game starts.
        Map old = new Map();
        old.Initialize();
        old.Put("size", "2");
        old.Put("theme", "1");
        old.Put("score", "40");
        String dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().toString();
        File.WriteMap(dir, "settings", old);
        binarypuzzle_game game = Host.start();
        // Starting the game must delete the old file and create settings.ini, so the move cannot
        // run again on the next start.
        assertFalse(File.Exists(dir, "settings"));
        assertTrue(File.Exists(dir, "settings.ini"));
        // The stored size "2" is expected to show as SIZE 10X10, and the score must reach both
        // _score and the second stats label.
        assertEquals("SIZE 10X10", game._menuitems[1].getText());
        assertEquals(40, game._score);
        assertEquals("40", game._statslabels[1].getText());
        // With the old file gone, this restart can only read settings.ini, so theme "1" showing as
        // THEME OCEAN and a score of 40 show that the values were carried over.
        game = Host.restart();
        assertEquals("THEME OCEAN", game._menuitems[3].getText());
        assertEquals(40, game._score);
    }

    /**
     * This returns the default colour of the ColorStateList on the first menu entry's
     * GradientDrawable background; a background of any other Drawable type makes the cast throw
     * ClassCastException.
     */
    private static int fill(binarypuzzle_game game) {
        return ((android.graphics.drawable.GradientDrawable) ((android.view.View) game._menuitems[0].getObject()).getBackground()).getColor().getDefaultColor();
    }
}
