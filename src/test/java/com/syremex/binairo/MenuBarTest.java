/*
 * Robolectric tests of the menu's button bar and the info page. One test walks every bar button to
 * its action. The other checks that the privacy policy page appears only on the first start, and
 * that the personal ads choice toggles and is held in main's static flag.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuBarTest {
    @Test
    public void everyBarButtonReachesItsAction() {
        binarypuzzle_game game = Host.start();
        // The first start opens the privacy page, so the page is loaded and closed before the bar
        // is used.
        Host.pageFinished(game);
        Host.tap(game._infoclosebutton);
        Host.idle(1000);
        int width = Common.PerXToCurrent(100, game.ba);
        Host.tap(game._barbuttons[4]);
        // Bar button 4 slides the bar one screen width left to its second half; bar button 9
        // slides it back.
        assertEquals("the other half of the bar", -width, game._buttonbar.getLeft());
        assertTrue(Host.page(game).contains("HOW TO PLAY"));
        assertFalse("no ads rows on this page", game._personaladsbox.getVisible());
        Host.pageFinished(game);
        assertEquals(0, game._infopanel.getLeft());
        Host.tap(game._infoclosebutton);
        assertEquals(0, game._menupanel.getLeft());
        Host.tap(game._barbuttons[9]);
        assertEquals(0, game._buttonbar.getLeft());
        Host.tap(game._barbuttons[5]);
        // Sharing starts a chooser that wraps a send intent whose text mentions the game.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("playing Binairo"));
        Host.tap(game._barbuttons[6]);
        assertTrue("settings", game._settingsdialog.getVisible());
        Host.tap(game._settingsbtns[2]);
        Host.startGame(game);
        int cell = PlayTest.firstEnabled(game);
        Host.tap(game._cells[cell]);
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[3]);
        // After leaving a game for the menu, the bar's undo, clear and check buttons still act on
        // the kept board.
        Host.tap(game._barbuttons[0]);
        assertEquals("undo", "-", game._buttons[6].getText());
        Host.tap(game._barbuttons[2]);
        assertEquals("clear", " ", game._arraydata[cell]);
        Host.tap(game._barbuttons[3]);
        assertEquals("check", "NO MISTAKES SO FAR", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.tap(game._barbuttons[8]);
        assertTrue("exit", Host.controller.get().isFinishing());
    }

    @Test
    public void thePrivacyPolicyShowsOnceAndTheAdsChoiceIsKept() {
        binarypuzzle_game game = Host.start();
        assertTrue(Host.page(game).contains("PRIVACY POLICY"));
        assertTrue(game._personaladsbox.getVisible());
        Host.pageFinished(game);
        // The box shows "]" while personal ads are on and "[" after the label is tapped.
        assertEquals("]", game._personaladsbox.getText());
        Host.tap(game._personaladslabel);
        assertFalse(main._showpersonalads);
        assertEquals("[", game._personaladsbox.getText());
        Host.tap(game._infoclosebutton);
        Host.idle(1000);
        // Closing slides the info panel right, off screen by one width.
        assertEquals(Common.PerXToCurrent(100, game.ba), game._infopanel.getLeft());
        game = Host.restart();
        // A restart in the same process loads no page at all, while the ads flag stays as last
        // set.
        assertEquals("not shown again", null, shadowOf((WebView) game._infowebview.getObject()).getLastLoadDataWithBaseURL());
        assertFalse(main._showpersonalads);
        Host.tap(game._personaladsbox);
        assertTrue(main._showpersonalads);
    }
}
