/*
 * Robolectric tests of the controls inside a game. Each test resets process state with
 * `Host.start`, deals a board from the menu, then taps or holds views and checks board data,
 * history, labels, dialogs and panel positions. The buttons under the board are reached by index,
 * and some act differently on a tap and on a hold: index 2 checks on a tap and restarts on a hold,
 * and index 4 locks on a tap and returns to the newest step on a hold.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InGameControlsTest {
    @Test
    public void buttonsUnderTheBoardStepThroughTheHistory() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        int cell = PlayTest.firstEnabled(game), other = PlayTest.nextEnabled(game, cell + 1);
        Host.tap(game._cells[cell]);
        // History starts with one entry for the dealt board, so one step makes two, and the
        // counter shows the position, 2.
        assertEquals(2, game._movehistory.getSize());
        assertEquals("2", game._buttons[6].getText());
        Host.tap(game._buttons[5]);
        assertEquals("back", " ", game._arraydata[cell]);
        assertEquals("1", game._buttons[6].getText());
        Host.tap(game._buttons[7]);
        assertEquals("forward", "0", game._arraydata[cell]);
        assertEquals("2", game._buttons[6].getText());
        // Undo removes the step itself rather than moving back, so only the first entry remains
        // and the counter shows a dash.
        Host.tap(game._buttons[0]);
        assertEquals("undo drops the step", 1, game._movehistory.getSize());
        assertEquals("-", game._buttons[6].getText());
        Host.tap(game._buttons[4]);
        assertTrue("lock", String.valueOf(game._cells[cell].getTag()).contains("locked"));
        Host.tap(game._cells[other]);
        Host.tap(game._buttons[5]);
        assertEquals(" ", game._arraydata[other]);
        // After stepping back, a hold on the lock button returns to the newest step and restores
        // the 0.
        Host.hold(game._buttons[4]);
        assertEquals("back to the newest step", "0", game._arraydata[other]);
        String[] givens = game._arraydata.clone();
        // A hold on the check button restarts the board: player cells are emptied, givens are
        // kept, locks are cleared and history goes back to one entry.
        Host.hold(game._buttons[2]);
        for (int i = 0; i < game._count; i++) {
            assertEquals("restart keeps the givens only", game._cells[i].getEnabled() ? " " : givens[i], game._arraydata[i]);
            assertFalse(String.valueOf(game._cells[i].getTag()).contains("locked"));
        }
        assertEquals(1, game._movehistory.getSize());
    }

    @Test
    public void hintAndCheckPaintTheBrokenLineAndSaySo() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        // Every cell is blanked and three zeros are set at the start of the first row, which
        // breaks the three-in-a-line rule.
        Arrays.fill(game._arraydata, " ");
        game._arraydata[0] = game._arraydata[1] = game._arraydata[2] = "0";
        Host.tap(game._buttons[1]);
        assertEquals(1, game._lines.getSize());
        // The hint paints the broken line without switching the error display on; it stays at 0,
        // which is off.
        assertEquals("the error display stays as set", 0, game._errormode);
        Host.tap(game._buttons[2]);
        assertEquals("THERE IS A MISTAKE", ShadowToast.getTextOfLatestToast());
        // Blanking the third zero leaves only two zeros in a row, so the check passes and wipes
        // the painted line.
        game._arraydata[2] = " ";
        Host.tap(game._buttons[2]);
        assertEquals("NO MISTAKES SO FAR", ShadowToast.getTextOfLatestToast());
        assertEquals(0, game._lines.getSize());
    }

    @Test
    public void settingsTurnSoundAndErrorDisplayOnAndOff() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        Host.tap(game._buttons[3]);
        assertTrue(game._settingsdialog.getVisible());
        assertEquals("SOUND ON", game._settingsbtns[0].getText());
        assertEquals("ERRORS OFF", game._settingsbtns[1].getText());
        Host.tap(game._settingsbtns[0]);
        assertEquals("SOUND OFF", game._settingsbtns[0].getText());
        // Turning sound off stores 1 under sound; turning errors on stores 1 under error.
        assertEquals(1, (int) anywheresoftware.b4a.BA.ObjectToNumber(game._config.Get("sound")));
        Host.tap(game._settingsbtns[1]);
        assertEquals("ERRORS ON", game._settingsbtns[1].getText());
        assertEquals(1, (int) anywheresoftware.b4a.BA.ObjectToNumber(game._config.Get("error")));
        Host.tap(game._settingsbtns[2]);
        assertFalse(game._settingsdialog.getVisible());
        // Restart builds a new game in the same process, and the new game reads both choices back
        // from the config.
        game = Host.restart();
        assertEquals(1, game._soundmode);
        assertEquals(1, game._errormode);
    }

    @Test
    public void theCornerMenuContinuesRestartsDealsAndLeaves() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        int cell = PlayTest.firstEnabled(game);
        Host.tap(game._cells[cell]);
        Host.tap(game._ingamemenuarea);
        assertTrue(game._dialog.getVisible());
        // The corner menu pauses play while its dialog is open; dialog button 0 resumes play.
        assertFalse(game._active);
        Host.tap(game._dialogbtns[0]);
        assertFalse(game._dialog.getVisible());
        assertTrue(game._active);
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[1]);
        assertEquals("restart", " ", game._arraydata[cell]);
        Host.tap(game._cells[cell]);
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[2]);
        // Dialog button 2 deals a new board, so the history holds only that board's first entry
        // again.
        assertEquals("a new board", 1, game._movehistory.getSize());
        assertTrue(game._active);
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[3]);
        assertEquals(0, game._menupanel.getLeft());
    }

    @Test
    public void controlInfoAndTheHoldHintSlideInAndOut() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        // This is the full screen width, the distance the control info panel slides off to the
        // left.
        int width = Common.PerXToCurrent(100, game.ba);
        assertEquals("the hint strip slid in", 0, game._holdhintstrip.getTop());
        Host.tap(game._holdhintstrip);
        Host.idle(1000);
        assertEquals(-game._holdhintstrip.getHeight(), game._holdhintstrip.getTop());
        // Dismissing the strip records a key in the config, and that key keeps the strip away on
        // new boards and after a restart.
        assertTrue(game._config.ContainsKey("holdinfoaccepted"));
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[2]);
        Host.idle(1000);
        assertEquals("a new board keeps the strip away", -game._holdhintstrip.getHeight(), game._holdhintstrip.getTop());
        Host.hold(game._ingamemenuarea);
        Host.idle(1000);
        assertEquals(0, game._controlinfopanel.getLeft());
        Host.tap(game._controlinfopanel);
        Host.idle(1000);
        assertEquals(-width, game._controlinfopanel.getLeft());
        game = Host.restart();
        assertFalse("the hint is not built again", game._holdhintstrip.IsInitialized());
    }
}
