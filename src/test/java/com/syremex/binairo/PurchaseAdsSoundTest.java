/*
 * Robolectric tests of the remove-ads purchase, the ads notice panel and the sound setting. They
 * use BillingManager3's test grants and Robolectric's record of played sound paths.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAdsSoundTest {
    @Test
    public void theBillingStandInLeavesTheGameUnpaid() {
        binarypuzzle_game game = Host.start();
        // Menu entry 4 starts the purchase; with nothing granted, both ad flags stay false and the
        // entry stays visible.
        Host.tap(game._menuitems[4]);
        Host.idle(1000);
        assertFalse(main._remove_ads);
        assertFalse(main._appstate._adsremoved);
        assertTrue(game._menuitems[4].getVisible());
    }

    @Test
    public void anOwnedRemoveAdsHidesTheEntryThroughMainsCallback() {
        // The grant is made before start so the first start finds remove_ads owned; the finally
        // block revokes it for later tests.
        BillingManager3.GrantForTest("remove_ads");
        try {
            binarypuzzle_game game = Host.start();
            assertTrue(main._remove_ads);
            assertTrue(main._appstate._adsremoved);
            assertFalse(game._menuitems[4].getVisible());
            game = Host.restart();
            assertFalse("hidden at the intro's end", game._menuitems[4].getVisible());
        } finally {
            BillingManager3.RevokeAllForTest();
        }
    }

    @Test
    public void theAdsBlockedPanelShowsOnTheTenthSolvedBoard() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        // Boards 1 to 9 are each followed by a new deal, and the panel must stay hidden until the
        // tenth board is solved.
        for (int board = 1; board <= 10; board++) {
            assertFalse(game._adspanel.getVisible());
            Host.solve(game);
            if (board < 10) Host.tap(game._completedbtns[0]);
        }
        assertTrue(game._adspanel.getVisible());
        Host.tap(game._adspanel);
        assertFalse(game._adspanel.getVisible());
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        binarypuzzle_game game = Host.start();
        ShadowSoundPool pool = shadowOf((SoundPool) game._sp._soundpool.getObject());
        String cache = RuntimeEnvironment.getApplication().getCacheDir().toString();
        // Sounds are identified by their paths in the app's cache folder.
        String tick = new File(cache, "tick.mp3").getPath(), done = new File(cache, "levelcompleted.mp3").getPath();
        Host.startGame(game);
        assertTrue(pool.wasPathPlayed(tick));
        Host.solve(game);
        assertTrue(pool.wasPathPlayed(done));
        Host.tap(game._completedbtns[0]);
        Host.tap(game._buttons[3]);
        Host.tap(game._settingsbtns[0]);
        Host.tap(game._settingsbtns[2]);
        // Clears the record so the checks below see only plays made with sound off.
        pool.clearPlayed();
        Host.solve(game);
        assertFalse(pool.wasPathPlayed(tick));
        assertFalse(pool.wasPathPlayed(done));
        // Sound off is stored as mode 1.
        assertEquals(1, game._soundmode);
    }
}
