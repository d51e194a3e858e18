/*
 * Checks that parseHexColor reads RRGGBB pairs, as FF8000 to 255,128,0, gives black for a
 * four-digit string, and reads FG as 240.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import org.junit.Test;

public class ColorPaletteTest {

    @Test
    public void parseHexColorReadsSixHexDigits() {
        assertEquals(new Color(255, 128, 0), ColorPalette.parseHexColor("FF8000"));
        assertEquals(Color.black, ColorPalette.parseHexColor("FF80"));
        assertEquals(new Color(240, 128, 0), ColorPalette.parseHexColor("FG8000"));
    }
}
