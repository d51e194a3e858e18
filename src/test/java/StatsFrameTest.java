/*
 * Checks StatsFrame's figures and buttons. Tests set the public count arrays and sums directly,
 * call refresh, then read the first line of each text field. In a ratio field that line holds the
 * pass count and total run together, so 3 of 4 reads "34"; percents are whole numbers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class StatsFrameTest {

    private static final String[] NAMES = {"Ann", "Bob", "Cid"};

    private StatsFrame frame;

    @After
    public void dispose() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /**
     * Keeps totalPass and totalCount equal to the array sums, which the total fields are checked
     * against.
     */
    private void setFigures(int[] pass, int[] total) {
        for (int i = 0; i < pass.length; i++) {
            frame.passCounts[i] = pass[i];
            frame.totals[i] = total[i];
            frame.totalPass += pass[i];
            frame.totalCount += total[i];
        }
    }

    /**
     * Calls actionPerformed directly with the button as source, so no real click or event queue is
     * needed.
     */
    private void click(java.awt.Button button) {
        frame.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test
    public void refreshShowsEachRatioPercentAndTheSums() {
        frame = new StatsFrame(NAMES, "Results", new Applet(), null);
        setFigures(new int[] {3, 5, 0}, new int[] {4, 8, 0});
        frame.refresh();
        // 3 of 4 gives "34" and 75; 5 of 8 is 62.5, shown as 63; 0 of 0 gives "00" and 0; the
        // totals 8 of 12 give 66.7, shown as 67.
        assertEquals("34", frame.passRatioFields[0].lines[0]);
        assertEquals("75", frame.passPercentFields[0].lines[0]);
        assertEquals("63", frame.passPercentFields[1].lines[0]);
        assertEquals("00", frame.passRatioFields[2].lines[0]);
        assertEquals("0", frame.passPercentFields[2].lines[0]);
        assertEquals("812", frame.totalRatioField.lines[0]);
        assertEquals("67", frame.totalPercentField.lines[0]);
        frame.dispose();

        frame = new StatsFrame(new String[] {"Ann"}, "Results", new Applet(), null);
        // With a single name the total field is expected to stay null.
        assertNull(frame.totalRatioField);
    }

    @Test
    public void headerGroupShowsTheAltFiguresAndFooterGroupTheMain() {
        // The alt arrays and sums feed the alt fields: 4 of 5 gives "45" and 80, and 12 of 15
        // gives "1215". The main figures stay separate, 1 of 2 giving 50 and 3 of 6 the total.
        frame = new StatsFrame("Before", "After", NAMES, "Results", true, new Applet(), null, 200, 200);
        setFigures(new int[] {1, 1, 1}, new int[] {2, 2, 2});
        for (int i = 0; i < NAMES.length; i++) {
            frame.altPassCounts[i] = 4;
            frame.altTotals[i] = 5;
        }
        frame.altPass = 12;
        frame.altTotalCount = 15;
        frame.refresh();
        assertEquals("45", frame.altRatioFields[1].lines[0]);
        assertEquals("80", frame.altPercentFields[1].lines[0]);
        assertEquals("1215", frame.altTotalRatioField.lines[0]);
        assertEquals("12", frame.passRatioFields[1].lines[0]);
        assertEquals("50", frame.passPercentFields[1].lines[0]);
        assertEquals("36", frame.totalRatioField.lines[0]);
    }

    @Test
    public void resetZeroesEveryFigureAndLabel() {
        frame = new StatsFrame("Before", "After", NAMES, "Results", true, new Applet(), null, 200, 200);
        setFigures(new int[] {3, 5, 1}, new int[] {4, 8, 2});
        frame.altPassCounts[0] = 1;
        frame.altTotals[0] = 2;
        frame.altPass = 1;
        frame.altTotalCount = 2;
        frame.refresh();
        // Reset must zero every array and sum, the alt ones included, and redraw each ratio as
        // "00" and each percent as "0".
        click(frame.resetButton);
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(0, frame.passCounts[i] + frame.totals[i] + frame.altPassCounts[i] + frame.altTotals[i]);
            assertEquals("00", frame.passRatioFields[i].lines[0]);
            assertEquals("0", frame.passPercentFields[i].lines[0]);
            assertEquals("00", frame.altRatioFields[i].lines[0]);
        }
        assertEquals(0, frame.totalPass + frame.totalCount + frame.altPass + frame.altTotalCount);
        assertEquals("00", frame.totalRatioField.lines[0]);
        assertEquals("0", frame.altTotalPercentField.lines[0]);
    }

    @Test
    public void closeAndTheCloseBoxHideTheFrame() {
        frame = new StatsFrame(NAMES, "Results", new Applet(), null);
        frame.setVisible(true);
        // Once shown, the total ratio field is expected to draw in a bold font.
        assertTrue(frame.totalRatioField.customFont.isBold());
        click(frame.closeButton);
        assertFalse(frame.isVisible());

        frame.setVisible(true);
        // WINDOW_CLOSING sent through dispatchEvent reaches the frame's window listener, which
        // must hide it as the Close button does.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertFalse(frame.isVisible());
        frame.dispose();

        // A frame with a null applet must still hide on Close.
        frame = new StatsFrame(NAMES, "Results", null, null);
        frame.setVisible(true);
        click(frame.closeButton);
        assertFalse(frame.isVisible());
    }

    @Test
    public void percentRoundsAndIsZeroForAZeroTotal() {
        // 1/3 is 33.3, giving 33, and 2/3 is 66.7, giving 67, so the result is rounded, not
        // truncated; a zero total gives 0 rather than dividing by zero.
        assertEquals(33, StatsFrame.percent(1, 3));
        assertEquals(67, StatsFrame.percent(2, 3));
        assertEquals(0, StatsFrame.percent(5, 0));
    }
}
