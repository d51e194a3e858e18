import java.applet.Applet;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Shows a StatsFrame of three names; the program ends when the frame is hidden
 * (its Close button or its window's close box). It extends StatsFrame because the
 * source launcher loads it apart from the library, so that only a subclass may set
 * the frame's protected figures.
 */
public class StatsFrameExample extends StatsFrame {

    public StatsFrameExample(String[] names, Applet applet) {
        super(names, "Results", applet, null);
    }

    public static void main(String[] args) {
        StatsFrameExample frame = new StatsFrameExample(new String[] {"Ann", "Bob", "Cid"}, new Applet());
        int[] pass = {3, 5, 0};
        int[] total = {4, 8, 2};
        for (int i = 0; i < pass.length; i++) {
            frame.passCounts[i] = pass[i];
            frame.totals[i] = total[i];
            frame.totalPass += pass[i];
            frame.totalCount += total[i];
        }
        frame.refresh();
        frame.addComponentListener(new ComponentAdapter() {
            public void componentHidden(ComponentEvent evt) {
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }
}
