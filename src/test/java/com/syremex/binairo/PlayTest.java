/*
 * Robolectric tests of play on the 6 by 6 board. They cover solving and scoring, cell taps and
 * locks, the rule checks, the mirror and rotation helpers, and how a board is read from the stored
 * puzzle asset. Host's solver finds a valid filling and Host taps the cells into it, so the game
 * sees the same taps a player would make.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Test
    public void solvingTheDealtBoardAddsItsPointsAndSaysWellDone() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        assertEquals(0, game._boardpanel.getLeft());
        assertEquals(36, game._cells.length);
        assertNotNull("one solution", Host.solution(game._arraydata.clone(), 6, 0));
        Host.solve(game);
        assertEquals(10, game._score);
        assertEquals(10, (int) BA.ObjectToNumber(game._config.Get("score")));
        assertEquals(10, (int) BA.ObjectToNumber(game._config.Get("submitscore")));
        assertEquals("10", game._statslabels[1].getText());
        assertTrue(game._completed.getVisible());
        assertFalse(game._config.ContainsKey("gamestate"));
        int cell = firstEnabled(game);
        String before = game._arraydata[cell];
        Host.tap(game._cells[cell]);
        assertEquals("taps are ignored once solved", before, game._arraydata[cell]);
        Host.tap(game._ingamemenuarea);
        Host.tap(game._dialogbtns[0]);
        Host.tap(game._cells[cell]);
        assertEquals("continue keeps a solved board closed", before, game._arraydata[cell]);
        Host.tap(game._completedbtns[0]);
        assertTrue("new board", game._active);
        assertFalse(game._completed.getVisible());
        Host.solve(game);
        Host.tap(game._completedbtns[1]);
        assertEquals(0, game._menupanel.getLeft());
    }

    @Test
    public void tapsCycleTheCellLongPressLocksItAndGivensStay() {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        int cell = firstEnabled(game), given = firstDisabled(game);
        // Each tap cycles an empty player cell through 0, 1, empty and back to 0.
        for (String value : new String[]{"0", "1", " ", "0"}) {
            Host.tap(game._cells[cell]);
            assertEquals(value, game._cells[cell].getText());
            assertEquals(value, game._arraydata[cell]);
        }
        String givenValue = game._arraydata[given];
        Host.tap(game._cells[given]);
        Host.hold(game._cells[given]);
        assertEquals(givenValue, game._cells[given].getText());
        Host.hold(game._cells[cell]);
        assertTrue(String.valueOf(game._cells[cell].getTag()).contains("locked"));
        Host.tap(game._cells[cell]);
        assertEquals("a locked cell keeps its value", "0", game._arraydata[cell]);
        Host.hold(game._cells[cell]);
        Host.tap(game._cells[cell]);
        assertEquals("unlocked again", "1", game._arraydata[cell]);
    }

    /** Each rule check on its own, in rows and in columns, with error display on: the line is painted. */
    @Test
    public void ruleChecksRejectEachBrokenRuleAndPaintTheLine() throws Exception {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        game._errormode = 1;
        String[] solved = Host.solution(game._arraydata.clone(), 6, 0);
        String[][] broken = {
                {"three in a line", "000"},
                {"unbalanced line", "0010.0"},
                {"two equal lines", "001011001011"},
        };
        for (String[] c : broken) {
            for (boolean rows : new boolean[]{true, false}) {
                // This pads the pattern to 36 characters with dots, so "000" becomes three zeros
                // and 33 dots, one dot per empty cell.
                String board = String.format("%-36s", c[1]).replace(' ', '.');
                for (int i = 0; i < 36; i++) {
                    // For columns the index is transposed: cell 6 (row 1, column 0) reads
                    // character 1, so the pattern runs down column 0 instead of along row 0.
                    char ch = board.charAt(rows ? i : i % 6 * 6 + i / 6);
                    game._arraydata[i] = ch == '.' ? " " : String.valueOf(ch);
                }
                assertFalse(c[0], game._isboardsolved());
                String line = String.valueOf(game._lines.Get(game._lines.getSize() - 1));
                // Each painted entry starts with 0-0- and ends in h for a row or v for a column;
                // every pattern here breaks row 0 or column 0.
                assertTrue(c[0] + " painted at " + line, line.matches("0-0-[0-9-]*-" + (rows ? "h" : "v")));
            }
        }
        System.arraycopy(solved, 0, game._arraydata, 0, 36);
        assertTrue(game._isboardsolved());
        assertEquals("the painted lines are wiped", 0, game._lines.getSize());
    }

    @Test
    public void mirrorsAndRotationMoveTheCellsWhereTheyBelong() throws Exception {
        binarypuzzle_game game = new binarypuzzle_game();
        String[] board = "abcdefghijklmnop".split("");
        // On 4 by 4 cells a to p, mirroring columns reverses each row, and mirroring rows reverses
        // the row order.
        game._mirrorcolumns(board, 16);
        assertArrayEquals("dcbahgfelkjiponm".split(""), board);
        board = "abcdefghijklmnop".split("");
        game._mirrorrows(board, 16);
        assertArrayEquals("mnopijklefghabcd".split(""), board);
        board = "abcdefghi".split("");
        // Rotating 3 by 3 clockwise puts the first column, read bottom up, into the first row, so
        // abc def ghi becomes gda heb ifc.
        game._rotategrid(board, 9);
        assertArrayEquals("clockwise", "gdahebifc".split(""), board);
    }

    /** The dealt board is the stored puzzle, read two bits a cell after the header, then transformed. */
    @Test
    public void aDealtBoardIsTheStoredPuzzleTransformed() throws Exception {
        binarypuzzle_game game = Host.start();
        Host.startGame(game);
        byte[] data;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("6.0")) {
            data = in.readAllBytes();
        }
        // The first 15 bits hold the puzzle count, big-endian: the first byte shifted up by 7,
        // plus the top 7 bits of the second byte.
        int count = ((data[0] & 255) << 7) | ((data[1] & 255) >> 1);
        assertTrue(count > 1);
        String[] stored = new String[36];
        for (int cell = 0; cell < 36; cell++) {
            // Puzzle p starts at bit 15 + p × 72, with two bits per cell; with a count of 2, cell
            // 0 of the last puzzle is bits 87 and 88, the lowest bit of byte 10 and the highest
            // bit of byte 11.
            int bit = 15 + (count - 1) * 72 + cell * 2;
            int code = ((data[bit / 8] & 255) >> (7 - bit % 8) & 1) * 2 + ((data[(bit + 1) / 8] & 255) >> (7 - (bit + 1) % 8) & 1);
            // Code 2 is a given 0, code 3 is a given 1, and codes 0 and 1 are an empty cell.
            stored[cell] = code == 2 ? "0" : code == 3 ? "1" : " ";
        }
        game._savedboard = "kept";
        game._puzzleindex = count - 1;
        game._mirrorhorizontal = 1;
        game._mirrorvertical = 1;
        game._rotations = 1;
        game._getpuzzle();
        // The expected board applies the same transforms in the same order: columns, then rows,
        // then one clockwise turn.
        game._mirrorcolumns(stored, 36);
        game._mirrorrows(stored, 36);
        game._rotategrid(stored, 36);
        assertArrayEquals(stored, game._arraydata);
        assertNotNull(Host.solution(game._arraydata.clone(), 6, 0));
    }

    /**
     * Both searches run without a bound, so the board must hold a cell of the wanted kind at or
     * after the start index.
     */
    static int firstEnabled(binarypuzzle_game game) {
        return nextEnabled(game, 0);
    }

    /** The first player's cell (not a given) from the index on. */
    static int nextEnabled(binarypuzzle_game game, int from) {
        for (int i = from; ; i++) if (game._cells[i].getEnabled()) return i;
    }

    static int firstDisabled(binarypuzzle_game game) {
        for (int i = 0; ; i++) if (!game._cells[i].getEnabled()) return i;
    }
}
