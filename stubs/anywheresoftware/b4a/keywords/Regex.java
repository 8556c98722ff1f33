// Stand-in for B4A's Regex keywords (anywheresoftware.b4a.keywords.Regex, also Common.Regex). All static.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits the text around the matches of the pattern (trailing empty strings are dropped). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
