/*
 * Runs the AWT controls in a real on-screen frame and checks what they draw and how they react, so
 * a display is required. show puts the components in a fresh packed frame, which dispose removes
 * after each test. waitFor polls until components are painted or focused, and pixels renders a
 * BaseCanvas into an image so drawings can be compared. Tests cover TextLabel font shrinking and
 * redrawing, WrappedText wrapping and subscripts, TextLine modes, NavigableTextField parsing, and
 * key navigation driven by a Robot.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

public class ControlsTest {

    private Frame frame;

    @After
    public void dispose() {
        if (frame != null) {
            frame.dispose();
        }
    }

    private void show(Component... components) {
        frame = new Frame();
        frame.setLayout(new FlowLayout());
        for (Component c : components) {
            frame.add(c);
        }
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), then drains the event queue with an
     * empty invokeAndWait so pending events are handled before the final assert, which fails if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        EventQueue.invokeAndWait(() -> { });
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs paint(Graphics) on the event thread, which copies the canvas's off-screen image (built
     * first if missing or resized) into a fresh image of the same size, then reads every pixel
     * back row by row.
     */
    private static int[] pixels(BaseCanvas canvas) throws Exception {
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> canvas.paint(image.getGraphics()));
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    @Test
    public void textLabelShrinksTooWideTextAndRedrawsOnSetText() throws Exception {
        // 60 by 30 pixels is far too narrow for this text at the default font, so the label is
        // expected to cache a smaller font in cachedFont.
        TextLabel label = new TextLabel("A text far too wide for this label", 60, 30, 0);
        show(label);
        waitFor(() -> label.cachedFont != null);
        assertTrue(label.cachedFont.getSize() < label.getFont().getSize());
        int[] before = pixels(label);
        // setText runs on the event thread; the pixels must differ afterwards, showing the label
        // drew the new text instead of keeping the old picture.
        EventQueue.invokeAndWait(() -> label.setText("x"));
        assertFalse(java.util.Arrays.equals(before, pixels(label)));
    }

    /**
     * True if any pixel from row y downward is not opaque white, scanning the row-major array from
     * index y*width.
     */
    private static boolean drawnBelow(int[] pixels, int width, int y) {
        for (int i = y * width; i < pixels.length; i++) {
            if (pixels[i] != 0xffffffff) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts pixels that are not opaque white, a measure of how much ink a drawing used.
     */
    private static int inked(int[] pixels) {
        int count = 0;
        for (int pixel : pixels) {
            if (pixel != 0xffffffff) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void wrappedTextWrapsLongTextOverMoreLinesAndDrawsSubscriptsSmaller() throws Exception {
        WrappedText longText = new WrappedText("one two three four five six seven eight nine ten", 120, 80);
        WrappedText shortText = new WrappedText("one two", 120, 80);
        // The '_' pairs switch subscript on and off around W, so W is drawn in subscript mode.
        WrappedText subscript = new WrappedText("_W_", 60, 40);
        WrappedText plain = new WrappedText("W", 60, 40);
        show(longText, shortText, subscript, plain);
        waitFor(() -> longText.graphics != null && shortText.graphics != null
                && subscript.graphics != null && plain.graphics != null);
        // At 120 pixels wide the ten words cannot share one line, so ink must appear at row 24 or
        // below, while two words stay above it.
        assertTrue(drawnBelow(pixels(longText), 120, 24));
        assertFalse(drawnBelow(pixels(shortText), 120, 24));
        // The subscript W is expected to use fewer dark pixels than the same W drawn plain.
        assertTrue(inked(pixels(subscript)) < inked(pixels(plain)));
    }

    /**
     * Collects the mode TextLine stored in each CharCount's count field.
     */
    private static int[] modes(TextLine line) {
        CharCount[] counts = line.getCharCounts();
        int[] modes = new int[counts.length];
        for (int i = 0; i < counts.length; i++) {
            modes[i] = counts[i].count;
        }
        return modes;
    }

    @Test
    public void textLineMarksSubscriptsAndSuperscripts() {
        // Trace: H at -3, '_' switches to -1, 2 at -1, '_' switches back to -3, O at -3; the
        // markers add no CharCount, so three remain and the line ends at -3.
        TextLine water = new TextLine("H_2_O", -3);
        assertEquals(3, water.getCharCounts().length);
        assertEquals('2', water.getCharCounts()[1].letter);
        assertArrayEquals(new int[] {-3, -1, -3}, modes(water));
        assertEquals(-3, water.getNextOffset());
        // x is at -3 and '^' switches to -2 for 2; the superscript is never closed, so the next
        // line "ab" starts and stays at -2.
        TextLine square = new TextLine("x^2", -3);
        assertArrayEquals(new int[] {-3, -2}, modes(square));
        assertArrayEquals(new int[] {-2, -2}, modes(new TextLine("ab", square.getNextOffset())));
    }

    @Test
    public void parseValueCleansTheFieldAndRejectsBlankOrText() {
        // " 1 2 " loses its white space to read 12 and is written back to the field; blank text
        // cleans to nothing and "abc" is no number, so both must throw NumberFormatException.
        NavigableTextField field = new NavigableTextField(" 1 2 ", 5);
        assertEquals(12.0, field.parseValue(), 0);
        assertEquals("12", field.getText());
        for (String bad : new String[] {"   ", "abc"}) {
            field.setText(bad);
            try {
                field.parseValue();
                fail(bad);
            } catch (NumberFormatException expected) {
            }
        }
    }

    /**
     * Presses keys in order and releases them in reverse, so a modifier such as Shift is held
     * around the main key.
     */
    private static void press(Robot robot, int... keys) {
        for (int key : keys) {
            robot.keyPress(key);
        }
        for (int i = keys.length - 1; i >= 0; i--) {
            robot.keyRelease(keys[i]);
        }
    }

    @Test
    public void enterTabAndShiftEnterNavigateTheChain() throws Exception {
        // The chain is built last-first because each field's constructor takes the field that
        // follows it.
        NavigableTextField last = new NavigableTextField("", 5, NavigableTextField.modeNumber, null);
        NavigableTextField middle = new NavigableTextField("", 5, NavigableTextField.modeNumber, last);
        NavigableTextField first = new NavigableTextField("", 5, NavigableTextField.modeNumber, middle);
        Vector ids = new Vector();
        // Records the ID of each action event from the first field, so the Tab step can check for
        // navigateAction.
        first.addActionListener(evt -> ids.add(evt.getID()));
        show(first, middle, last);
        Robot robot = new Robot();
        // The frame must hold window focus before requestFocus can give a field keyboard focus.
        waitFor(() -> frame.isFocused());
        first.requestFocus();
        waitFor(first::isFocusOwner);

        // Enter moves forward to middle, Shift+Enter back to first, and Tab forward again while
        // firing an action event with the navigateAction ID.
        press(robot, KeyEvent.VK_ENTER);
        waitFor(middle::isFocusOwner);
        press(robot, KeyEvent.VK_SHIFT, KeyEvent.VK_ENTER);
        waitFor(first::isFocusOwner);
        press(robot, KeyEvent.VK_TAB);
        waitFor(() -> ids.contains(NavigableTextField.navigateAction));
        waitFor(middle::isFocusOwner);
    }
}
