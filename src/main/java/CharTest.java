public class CharTest {

    // the text with its white space removed
    public static String clean(String s) {
        return s.replaceAll("\\s", "");
    }

    public static boolean isWide(char c) {
        return (c == 'm') || (c == 'w') || (c == 'M') || (c == 'W');
    }
}
