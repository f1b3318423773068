package com.syremex.binairo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the program's host in tests: starts main, runs its looper and taps its views. */
final class Host {
    static ActivityController<main> controller;

    /** A first start of the program in a new process. */
    static binarypuzzle_game start() {
        main._adsmanager = null;
        main._remove_ads = false;
        main._appstate._adsremoved = false;
        main._showpersonalads = true;
        return restart();
    }

    /** The activity started again in the same process; the intro runs to its end. */
    static binarypuzzle_game restart() {
        controller = Robolectric.buildActivity(main.class).setup();
        idle(6000);
        return main._game;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the looper until the condition holds, for replies from other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger's tap: down and up on the view, so a disabled view does nothing, as on a device. */
    static void tap(AbsObjectWrapper<?> view) {
        touch(view, 0);
    }

    /** A finger held on the view past the long-press time. */
    static void hold(AbsObjectWrapper<?> view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(AbsObjectWrapper<?> wrapper, long millis) {
        View view = (View) wrapper.getObject();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    /** The web view reports its page as loaded, as it does on a device. */
    static void pageFinished(binarypuzzle_game game) {
        WebView view = (WebView) game._infowebview.getObject();
        shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/");
        idle(1000);
    }

    static String page(binarypuzzle_game game) {
        return shadowOf((WebView) game._infowebview.getObject()).getLastLoadDataWithBaseURL().data;
    }

    /** Starts a game from the menu's first entry. */
    static void startGame(binarypuzzle_game game) {
        tap(game._menuitems[0]);
        idle(1000);
    }

    /** Fills the player's cells with the solved values by tapping them (unlocking a locked one first). */
    static void solve(binarypuzzle_game game) {
        String[] givens = game._arraydata.clone();
        for (int i = 0; i < givens.length; i++) if (game._cells[i].getEnabled()) givens[i] = " ";
        String[] solution = solution(givens, game._size, 0);
        for (int i = 0; i < solution.length; i++) {
            if (String.valueOf(game._cells[i].getTag()).contains("locked")) hold(game._cells[i]);
            while (!game._arraydata[i].equals(solution[i])) tap(game._cells[i]);
        }
    }

    /** The board's solution, by trying 0 and 1 in each empty cell against the puzzle's rules. */
    static String[] solution(String[] cells, int n, int from) {
        int i = from;
        while (i < cells.length && !cells[i].equals(" ")) i++;
        if (i == cells.length) return cells;
        for (String v : new String[]{"0", "1"}) {
            cells[i] = v;
            if (fits(cells, n, i / n, i % n)) {
                String[] done = solution(cells, n, i + 1);
                if (done != null) return done;
            }
        }
        cells[i] = " ";
        return null;
    }

    private static boolean fits(String[] cells, int n, int row, int col) {
        return lineFits(cells, n, row * n, 1, row, true) && lineFits(cells, n, col, n, col, false);
    }

    private static boolean lineFits(String[] cells, int n, int start, int step, int index, boolean isRow) {
        int zeros = 0, ones = 0;
        StringBuilder line = new StringBuilder();
        for (int k = 0; k < n; k++) {
            String c = cells[start + k * step];
            line.append(c);
            zeros += c.equals("0") ? 1 : 0;
            ones += c.equals("1") ? 1 : 0;
            if (k >= 2 && !c.equals(" ") && c.equals(cells[start + (k - 1) * step]) && c.equals(cells[start + (k - 2) * step])) return false;
        }
        if (zeros > n / 2 || ones > n / 2) return false;
        if (line.indexOf(" ") >= 0) return true;
        for (int other = 0; other < n; other++) {
            StringBuilder o = new StringBuilder();
            for (int k = 0; k < n; k++) o.append(cells[isRow ? other * n + k : k * n + other]);
            if (other != index && o.toString().equals(line.toString())) return false;
        }
        return true;
    }
}
