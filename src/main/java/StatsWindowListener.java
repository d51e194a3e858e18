import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides its StatsFrame when the window is closed, as the Close button does.
 */
public class StatsWindowListener extends WindowAdapter {

    private StatsFrame frame;

    public StatsWindowListener(StatsFrame frame) {
        this.frame = frame;
    }

    public void windowClosing(WindowEvent evt) {
        frame.setVisible(false);
    }
}
