/*
 * Runs the game with native graphics on a 360 by 640 dp xhdpi screen beside a ScoreServer on port
 * 8187, and saves two PNG shots of the whole window. The first is taken once _code is no longer
 * "0" and the second after Host.pageFinished. The server is stopped in finally, so it shuts down
 * even when a step throws.
 */
package com.syremex.binairo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import scoreserver.ScoreServer;

/** The README's start command: the program in its host, with the score server stand-in running. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void run() throws Exception {
        ScoreServer server = new ScoreServer().start(8187);
        try {
            binarypuzzle_game game = Host.start();
            Host.waitFor(() -> !game._code.equals("0"));
            save("menu.png", "The menu screen after the intro");
            Host.pageFinished(game);
            save("privacy.png", "The privacy policy panel slid in over it");
        } finally {
            server.stop();
        }
    }

    private static void save(String name, String what) throws Exception {
        View root = Host.controller.get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // getAbsoluteFile resolves target against the working directory, so the printed path shows
        // where the shot landed; if the folder does not exist, FileOutputStream throws.
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and assertTrue fails the test
            // if compress returns false.
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println(what + ": " + file);
    }
}
