// Stand-in (small working replacement) for the B4A runtime class Regex, written for this project.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expression helpers. */
public class Regex {
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
