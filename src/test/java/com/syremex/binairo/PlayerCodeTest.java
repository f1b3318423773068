/*
 * Robolectric tests of the player code and the score exchange, with a ScoreServer started on port
 * 8187 before each test and stopped after it. They cover getting and keeping a code, sending
 * points for solved boards, ranking and the leaderboard, entering another player's code, and
 * holding a score while the server is down.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

/** The score server stand-in runs on this machine at the address in scoreserver.txt. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCodeTest {
    private ScoreServer server;

    @Before
    public void startServer() throws Exception {
        server = new ScoreServer().start(8187);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void aFirstStartGetsACodeThatIsKeptAndScoresAreSentAndReturned() throws Exception {
        binarypuzzle_game game = Host.start();
        // The code stays "0" until the server's reply arrives on another thread, so the looper is
        // run until it changes.
        Host.waitFor(() -> !game._code.equals("0"));
        String code = game._code;
        assertTrue(server.scores.containsKey(code));
        assertEquals(code, game._config.Get("code"));
        Host.startGame(game);
        Host.solve(game);
        // The pending score drops to 0 once the server has taken it.
        Host.waitFor(() -> game._submitscore == 0);
        assertEquals(10, (int) server.scores.get(code));
        assertEquals("1", game._statslabels[3].getText());
        // A second player with more points pushes this one to rank 2, which shows after a restart
        // fetches the ranking again.
        server.scores.put("a0000001", 500);
        binarypuzzle_game again = Host.restart();
        assertEquals("the code survives a restart", code, again._code);
        Host.waitFor(() -> again._ranking == 2);
        assertEquals("2", again._statslabels[3].getText());
        assertEquals(10, again._score);
        // Bar button 9 moves the bar back to its first half, where bar button 7 opens the
        // leaderboard; codes there are shown upper-case.
        Host.tap(again._barbuttons[9]);
        Host.tap(again._barbuttons[7]);
        Host.waitFor(() -> Host.page(again).contains("LEADERBOARD"));
        String page = Host.page(again);
        assertTrue(page, page.contains("<td>1</td><td>A0000001</td><td>500</td>"));
        assertTrue(page, page.contains("<td>2</td><td>" + code.toUpperCase() + "</td><td>10</td>"));
        Host.pageFinished(again);
        assertEquals(0, again._infopanel.getLeft());
    }

    @Test
    public void theCodePanelTakesAnotherPlayersCode() throws Exception {
        server.scores.put("c0de5", 70);
        binarypuzzle_game game = Host.start();
        Host.waitFor(() -> !game._code.equals("0"));
        // Ten taps on the logo open the code panel.
        for (int i = 0; i < 10; i++) Host.tap(game._logolabel);
        assertEquals(0, game._codepanel.getLeft());
        assertEquals(game._code.toUpperCase(), game._codescreen.getText());
        while (!game._codescreen.getText().isEmpty()) Host.tap(game._codebuttons[1]);
        Host.tap(game._codebuttons[0]);
        // Confirming an empty entry keeps the panel open; code button 3 then refills the current
        // code.
        assertEquals("an empty entry is no code", 0, game._codepanel.getLeft());
        Host.tap(game._codebuttons[3]);
        assertEquals(game._code.toUpperCase(), game._codescreen.getText());
        while (!game._codescreen.getText().isEmpty()) Host.tap(game._codebuttons[1]);
        // the keys follow the description and the code field: "C", "0", "D", "E", "5"
        for (int key : new int[]{12, 0, 13, 14, 5}) Host.tap(wrap(game._codepanel.GetAllViewsRecursive().Get(2 + key)));
        assertEquals("C0DE5", game._codescreen.getText());
        Host.tap(game._codebuttons[0]);
        // The entry is stored lower-case, and the menu returns with that player's 70 points
        // fetched.
        assertEquals("c0de5", game._code);
        assertEquals("c0de5", game._config.Get("code"));
        assertEquals(0, game._menupanel.getLeft());
        Host.waitFor(() -> game._score == 70);
        assertEquals("70", game._statslabels[1].getText());
    }

    @Test
    public void withoutTheServerNothingBreaksAndThePendingScoreStays() throws Exception {
        server.stop();
        server = null;
        binarypuzzle_game game = Host.start();
        game._code = "c0de5";
        Host.startGame(game);
        Host.solve(game);
        // This gives the failing request on its other thread time to end before the looper runs.
        Thread.sleep(300);
        Host.idle(1000);
        assertEquals(10, game._submitscore);
        assertEquals(10, (int) BA.ObjectToNumber(game._config.Get("submitscore")));
        server = new ScoreServer().start(8187);
        Host.tap(game._completedbtns[0]);
        Host.solve(game);
        Host.waitFor(() -> game._submitscore == 0);
        // The unsent 10 stays pending and is sent together with the next board's 10, so the server
        // holds 20.
        assertEquals("both boards' points arrive", 20, (int) server.scores.get("c0de5"));
    }

    /**
     * Wraps a raw view from the panel's view list so `Host.tap` can take it.
     */
    private static anywheresoftware.b4a.objects.B4XViewWrapper wrap(Object view) {
        anywheresoftware.b4a.objects.B4XViewWrapper w = new anywheresoftware.b4a.objects.B4XViewWrapper();
        w.setObject(view);
        return w;
    }
}
