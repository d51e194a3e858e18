import java.util.Vector;

/**
 * One line of text as CharCounts, each with the mode it is drawn in: -3 plain, -1 subscript,
 * -2 superscript. A '_' switches subscript on and off, a '^' superscript; neither is shown.
 */
public class TextLine {
    private Vector charCounts;
    private int nextOffset; // the mode at the end of the line

    public TextLine(String text, int offset) {
        charCounts = new Vector();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '_') {
                offset = (offset == -1) ? -3 : -1;
            } else if (c == '^') {
                offset = (offset == -2) ? -3 : -2;
            } else {
                charCounts.addElement(new CharCount(c, offset));
            }
        }
        nextOffset = offset;
    }

    public CharCount[] getCharCounts() {
        CharCount[] cc = new CharCount[charCounts.size()];
        charCounts.copyInto(cc);
        return cc;
    }

    public int getNextOffset() {
        return nextOffset;
    }
}
