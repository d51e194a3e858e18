import java.awt.Color;

public class ColorPalette {
    public static final Color blue = Color.blue;
    public static final Color navy = new Color(0, 0, 102);
    public static final Color paleCyan = new Color(153, 255, 255);
    public static final Color brown = new Color(102, 51, 51);
    public static final Color darkRed = new Color(102, 0, 0);
    public static final Color cyan = Color.cyan;
    public static final Color teal = new Color(0, 153, 51);
    public static final Color darkGreen = new Color(0, 102, 0);
    public static final Color green = new Color(0, 128, 0);
    public static final Color paleGreen = new Color(153, 255, 153);
    public static final Color magenta = Color.magenta;
    public static final Color orange = new Color(255, 102, 0);
    public static final Color pink = Color.pink;
    public static final Color purple = new Color(153, 0, 204);
    public static final Color red = Color.red;
    public static final Color yellow = Color.yellow;
    public static final Color paleYellow = new Color(255, 255, 153);
    public static final Color salmon = new Color(238, 149, 114);
    public static final Color white = Color.white;
    public static final Color black = Color.black;
    public static final Color lightGray = Color.lightGray;
    public static final Color gray = Color.gray;
    public static final Color darkGray = Color.darkGray;

    public static final String[] labels = {
            fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
    };

    public static final Color[] palette = { red, blue, green, purple, darkRed, magenta, orange, black,
            brown, darkGray, navy };

    /**
     * Parses a color value from 6 digits.
     * 
     * @param hex The hexadecimal string representing the color. Must be 6 characters.
     * @return The parsed color. If parsing fails, return black.
     */
    public static Color parseHexColor(String hex) {
        Color ret;
        if (hex == null || hex.length() != 6) {
            System.out.println(messages[1] + hex);
            ret = Color.black;
        } else {
            ret = new Color(parseHexByte(hex.substring(0, 2).toLowerCase()),
                    parseHexByte(hex.substring(2, 4).toLowerCase()),
                    parseHexByte(hex.substring(4, 6).toLowerCase()));
        }
        return ret;
    }

    /**
     * Parses two lowercase hexadecimal digits.
     * 
     * @param two Two hexadecimal digits
     * @return The integer value
     */
    public static int parseHexByte(String two) {
        return 16 * hexDigitValue(two.charAt(0)) + hexDigitValue(two.charAt(1));
    }

    /**
     * Returns the value of a digit 0-9 or a lowercase hexadecimal digit a-f. Any other character
     * is reported on the console and yields 0.
     * 
     * @param d The hexadecimal digit to convert.
     * @return The corresponding value.
     */
    public static int hexDigitValue(char d) {
        if ((d >= '0') && (d <= '9')) {
            return d - '0';
        } else {
            switch (d) {
                case 'a':
                    return 10;
                case 'b':
                    return 11;
                case 'c':
                    return 12;
                case 'd':
                    return 13;
                case 'e':
                    return 14;
                case 'f':
                    return 15;
                default:
                    System.out.println(messages[0] + d);
                    return 0;
            } // end switch
        }
    } // end hexDigitValue

    private static final String[] messages = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    };

    /**
     * Converts a string to chars; a one-character string has its char XORed.
     */
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 32;
        }
        return c;
    } // end toXorChars

    /**
     * XORs each char with a repeating five-value key and returns the interned string.
     */
    private static String fromXorChars(char[] c) {
        char d = 0;
        for (int i = 0; i < (c.length); i++) {
            switch ((i) % 5) {
                case 0:
                    d = (char) 26;
                    break;
                case 1:
                    d = (char) 11;
                    break;
                case 2:
                    d = (char) 120;
                    break;
                case 3:
                    d = (char) 5;
                    break;
                default:
                    d = (char) 32;
                    break;
            } // end switch
            c[i] ^= d;
        } // end for
        return new String(c).intern();
    } // end fromXorChars

} // end ColorPalette
