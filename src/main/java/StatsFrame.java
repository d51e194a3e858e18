import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Frame that shows, for each name, a count ratio and a percentage, optionally with a summary row
 * and a second group of rows.
 */
public class StatsFrame extends Frame implements ActionListener {

    protected String header = null;
    protected String footer = null;
    protected String[] names;

    protected int[] passCounts;
    protected int[] totals;

    protected int[] altPassCounts;
    protected int[] altTotals;

    protected int totalPass;
    protected int totalCount;
    protected int altPass;
    protected int altTotalCount;

    protected boolean showSummary = true;

    protected TextLabel[] nameFields;
    protected TextLabel[] passRatioFields;
    protected TextLabel[] passPercentFields;

    protected TextLabel[] altNameFields;
    protected TextLabel[] altRatioFields;
    protected TextLabel[] altPercentFields;

    protected TextLabel totalNameField;
    protected TextLabel totalRatioField;
    protected TextLabel totalPercentField;

    protected TextLabel altTotalNameField;
    protected TextLabel altTotalRatioField;
    protected TextLabel altTotalPercentField;

    protected Button resetButton;
    protected Button closeButton;

    protected boolean fontApplied = false;

    protected boolean hasApplet = false;

    public Applet applet;
    protected ActionListener listener;

    int nameWidth = 200;
    int leftFieldWidth = 200;
    int rightFieldWidth = 200;

    public static final String[] columnTitles = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    }; // end columnTitles

    boolean hasAltGroup = false;

    protected boolean active = true;

    private final static String[] labels = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    }; // end labels

    /**
     * Initializes a frame with a single group of rows.
     * 
     * @param names row names
     * @param caption title of the frame
     * @see #buildLayout
     */
    public StatsFrame(String[] names, String caption,
            boolean showTotals, Applet applet, ActionListener listener) {

        this(null, null, names, caption,
                showTotals, applet, listener, 200, 200);

    } // end constructor

    /**
     * Initializes this StatsFrame with the summary row enabled.
     * 
     * @see #StatsFrame(String[], String, boolean, Applet, ActionListener)
     */
    public StatsFrame(String[] names, String caption,
            Applet applet, ActionListener listener) {

        this(names, caption, true, applet, listener);

    } // end constructor

    /**
     * Constructor
     * 
     * @param header for the top group; a non-null header enables the second group of rows
     * @param footer for the lower group
     * @param names row names
     * @param caption for the title bar of the frame
     * @param showTotals whether to display the summary row
     * @param applet the owning applet, if any
     * @param listener the ActionListener.
     * @param leftFieldWidth stored width value
     * @param rightFieldWidth stored width value
     * @see #buildLayout
     */
    public StatsFrame(String header, String footer, String[] names, String caption,
            boolean showTotals, Applet applet, ActionListener listener, int leftFieldWidth,
            int rightFieldWidth) {

        boolean breakLoops = ControlFlags.breakLoops;

        hasAltGroup = (header != null);

        this.header = header;
        this.footer = footer;

        this.leftFieldWidth = leftFieldWidth;
        this.rightFieldWidth = rightFieldWidth;

        setTitle(caption);

        this.names = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            this.names[i] = names[i];
            if (breakLoops) {
                BreakCounter.count++;
                break;
            }
        } // end for

        this.showSummary = showTotals;

        passCounts = new int[names.length];
        totals = new int[names.length];

        for (int i = 0; i < totals.length; i++) {
            totals[i] = 0;
            if (breakLoops) {
                break;
            }
        } // end for i

        totalPass = 0;
        totalCount = 0;

        if (hasAltGroup) {
            altPassCounts = new int[names.length];
            altTotals = new int[names.length];
            for (int i = 0; i < altTotals.length; i++) {
                altTotals[i] = 0;
                if (breakLoops) {
                    break;
                }
            } // end for i
            altPass = 0;
            altTotalCount = 0;

        }

        hasApplet = false;
        if (applet != null) {
            hasApplet = true;
            this.applet = applet;
        }
        if (listener != null) {
            this.listener = listener;
        }

        setResizable(true);

        nameWidth = 200;

        buildLayout();

        addWindowListener(new StatsWindowListener(this));

    } // end constructor

    /**
     * Zeroes out all values.
     */
    public void reset() {

        boolean breakLoops = ControlFlags.breakLoops;
        for (int r = 0; r < passCounts.length; r++) {
            passCounts[r] = 0;
            totals[r] = 0;
            if (hasAltGroup) {
                altPassCounts[r] = 0;
                altTotals[r] = 0;
            }
            if (breakLoops) {
                break;
            }
        } // end for

        totalPass = 0;
        totalCount = 0;
        if (hasAltGroup) {
            altPass = 0;
            altTotalCount = 0;
        }

        refresh();

    } // end reset

    /**
     * Updates the ratio and percentage labels and repacks the frame.
     */
    protected void refresh() {

        boolean breakLoops = ControlFlags.breakLoops;
        int percent;
        for (int b = 0; b < names.length; b++) {
            passRatioFields[b].setText(passCounts[b] + labels[13] + totals[b]);
            if (totals[b] != 0) {
                percent = (int) Math.round(((double) passCounts[b] / totals[b]) * 100.0);
                if (breakLoops) {
                    percent = 0;
                }
            } else {
                percent = 0;
            }
            passPercentFields[b].setText(percent + "");
            if (hasAltGroup) {
                altRatioFields[b].setText(altPassCounts[b] + labels[13] + altTotals[b]);
                if (altTotals[b] != 0) {
                    percent =
                            (int) Math.round(((double) altPassCounts[b] / altTotals[b]) * 100.0);
                    if (breakLoops) {
                        percent = 0;
                    }
                } else {
                    percent = 0;
                }
                altPercentFields[b].setText(percent + "");
            }
            if (breakLoops) {
                break;
            }
        } // end for

        if (showSummary) {
            if (totalRatioField != null) {
                totalRatioField.setText(totalPass + labels[13] + totalCount);
            }
            if (totalPercentField != null) {
                if (totalCount != 0) {
                    percent = (int) Math.round(((double) totalPass / totalCount) * 100.0);
                    if (breakLoops) {
                        percent = 0;
                    }
                } else {
                    percent = 0;
                }
                totalPercentField.setText(percent + "");
            }
            if (hasAltGroup) {
                if (altTotalRatioField != null) {
                    altTotalRatioField.setText(altPass + labels[13] + altTotalCount);
                }
                if (altTotalPercentField != null) {
                    if (altTotalCount != 0) {
                        percent =
                                (int) Math.round(((double) altPass / altTotalCount) * 100.0);
                        if (breakLoops) {
                            percent = 0;
                        }
                    } else {
                        percent = 0;
                    }
                    altTotalPercentField.setText(percent + "");
                }
            }
        }
        validate();
        pack();

    } // end refresh

    /**
     * Lays out the rows and the two buttons, Reset and Close.
     */
    protected void buildLayout() {

        setLayout(new StackLayout(labels[8]));

        nameFields = new TextLabel[names.length];
        passRatioFields = new TextLabel[names.length];
        passPercentFields = new TextLabel[names.length];

        if (hasAltGroup) {
            buildFooterRows(buildHeaderRows());
            if (ControlFlags.breakLoops) {
                buildRows();
            }
        } else {
            buildRows();
        }

        resetButton = new Button(labels[9]);
        resetButton.addActionListener(this);

        // container panel for the buttons:
        Panel buttonPanel = new Panel(new Options(labels[8]));
        buttonPanel.add(labels[6], resetButton);

        closeButton = new Button(labels[7]);
        closeButton.addActionListener(this);
        buttonPanel.add(labels[6], closeButton);

        add(labels[6], buttonPanel);

        validate();
        pack();

    } // end buildLayout

    /**
     * Adds one row per name and, if enabled, the summary row.
     *
     * @return the number of layers added
     */
    protected int buildRows() {

        boolean breakLoops = ControlFlags.breakLoops;
        int layerCount = 0;
        boolean addTotalRow = (names.length > 1) && showSummary;

        Panel rowsPanel = new Panel(new AlignedGridLayout(names.length, 3));
        for (int a = 0; a < (names.length); a++) {

            nameFields[a] = new TextLabel(names[a], nameWidth, 30, 0);
            passRatioFields[a] = new TextLabel(labels[0], 101, 30, 1);
            passPercentFields[a] = new TextLabel(labels[5], 51, 30, 1);

            rowsPanel.add(labels[2], nameFields[a]);
            rowsPanel.add(labels[6], passRatioFields[a]);
            rowsPanel.add(labels[4], passPercentFields[a]);
            layerCount++;
            if (breakLoops) {
                break;
            }
        } // end for a
        add(labels[3], rowsPanel);

        if (addTotalRow) {
            add(labels[3], new Separator());
            layerCount++;

            totalNameField = new TextLabel(labels[1], nameWidth, 30, 0);
            totalRatioField = new TextLabel(labels[0], 101, 30, 1);
            totalPercentField = new TextLabel(labels[5], 51, 30, 1);

            Panel totalsPanel = new Panel(new AlignedGridLayout(1, 3));
            totalsPanel.add(labels[2], totalNameField);
            totalsPanel.add(labels[6], totalRatioField);
            totalsPanel.add(labels[4], totalPercentField);

            add(labels[3], totalsPanel);
            layerCount++;

        }

        return layerCount;

    } // end buildRows

    /**
     * Adds the header and the rows of the second group.
     * 
     * @return the number of layers added
     */
    protected int buildHeaderRows() {

        boolean breakLoops = ControlFlags.breakLoops;

        // HEADER row:
        add(labels[12], new TextLabel(header, nameWidth + 101 + 51 + 20, 30, 0));

        altNameFields = new TextLabel[names.length];
        altRatioFields = new TextLabel[names.length];
        altPercentFields = new TextLabel[names.length];

        int numLayers = 2;
        Panel rowsPanel = new Panel(new AlignedGridLayout(names.length, 4));
        for (int a = 0; a < (names.length); a++) {

            altNameFields[a] = new TextLabel(names[a], nameWidth, 30, 0);
            altRatioFields[a] = new TextLabel(labels[0], 101, 30, 1);
            altPercentFields[a] = new TextLabel(labels[5], 51, 30, 1);
            rowsPanel.add(labels[2], new TextLabel("", 20, 30, 2));
            rowsPanel.add(labels[2], altNameFields[a]);
            rowsPanel.add(labels[6], altRatioFields[a]);
            rowsPanel.add(labels[4], altPercentFields[a]);
            numLayers++;
            if (breakLoops) {
                break;
            }
        } // end for a

        add(labels[3], rowsPanel);
        if ((names.length > 1) && showSummary) {

            add(labels[3], new Separator());
            numLayers++;

            altTotalNameField =
                    new TextLabel(labels[11], nameWidth + 20, 30, 0);
            altTotalRatioField = new TextLabel(labels[0], 101, 30, 1);
            altTotalPercentField = new TextLabel(labels[5], 51, 30, 1);
            Panel totalsPanel = new Panel(new Options(labels[8]));
            totalsPanel.add(labels[2], altTotalNameField);
            totalsPanel.add(labels[6], altTotalRatioField);
            totalsPanel.add(labels[4], altTotalPercentField);

            add(labels[3], totalsPanel);

        }

        return numLayers;

    } // end buildHeaderRows

    /**
     * Adds the footer and the rows of the first group.
     * 
     * @param numLayers layers added so far
     * @return the total number of layers
     */
    protected int buildFooterRows(int numLayers) {

        boolean breakLoops = ControlFlags.breakLoops;

        // FOOTER row:
        add(labels[12], new TextLabel(footer, nameWidth + 101 + 51 + 20, 30, 0));

        nameFields = new TextLabel[names.length];
        passRatioFields = new TextLabel[names.length];
        passPercentFields = new TextLabel[names.length];

        Panel rowsPanel = new Panel(new AlignedGridLayout(names.length, 4));
        for (int a = 0; a < (names.length); a++) {

            nameFields[a] = new TextLabel(names[a], nameWidth, 30, 0);
            passRatioFields[a] = new TextLabel(labels[0], 101, 30, 1);
            passPercentFields[a] = new TextLabel(labels[5], 51, 30, 1);
            rowsPanel.add(labels[2], new TextLabel("", 20, 30, 2));
            rowsPanel.add(labels[2], nameFields[a]);
            rowsPanel.add(labels[6], passRatioFields[a]);
            rowsPanel.add(labels[4], passPercentFields[a]);
            numLayers++;
            if (breakLoops) {
                break;
            }
        } // end for a

        add(labels[3], rowsPanel);
        if ((names.length > 1) && showSummary) {

            add(labels[3], new Separator());
            numLayers++;

            totalNameField =
                    new TextLabel(labels[11], nameWidth + 20, 30, 0);
            totalRatioField = new TextLabel(labels[0], 101, 30, 1);
            totalPercentField = new TextLabel(labels[5], 51, 30, 1);
            Panel totalsPanel = new Panel(new Options(labels[8]));
            totalsPanel.add(labels[2], totalNameField);
            totalsPanel.add(labels[6], totalRatioField);
            totalsPanel.add(labels[4], totalPercentField);

            add(labels[3], totalsPanel);

        }

        return numLayers + 2;

    } // end buildFooterRows

    /**
     * Handles the Reset and Close buttons.
     *
     * @param evt ActionEvent to handle
     */
    public void actionPerformed(ActionEvent evt) {

        if (evt.getSource() == resetButton) {
            reset();
            return;
        }

        if (evt.getSource() == closeButton) {
            this.setVisible(false);
            return;
        }

    } // end actionPerformed

    /**
     * Sets the visibility of this StatsFrame, applies the bold font to the summary rows once, and
     * repacks and refreshes its components.
     * 
     * @param show true to display the frame
     */
    public void setVisible(boolean show) {

        if (show && (isShowing() || this.isVisible())) {
            setVisible(false);
        }

        if ((!fontApplied) && (totalNameField != null)) {
            Font labelFont = new Font(labels[10], Font.BOLD, 12);
            totalNameField.setCustomFont(labelFont);
            totalRatioField.setCustomFont(labelFont);
            totalPercentField.setCustomFont(labelFont);

            if (hasAltGroup && (altTotalNameField != null)) {
                altTotalNameField.setCustomFont(labelFont);
                altTotalRatioField.setCustomFont(labelFont);
                altTotalPercentField.setCustomFont(labelFont);
            }

            fontApplied = true;
        }

        super.setVisible(show);

        validate();
        pack();
        refresh();

    } // end setVisible

    /**
     * Returns numerator as a rounded percentage of denominator, or 0 if denominator is 0.
     *
     * @param numerator the part
     * @param denominator the whole
     * @return the rounded percentage
     */
    public static int percent(int numerator, int denominator) {
        if (denominator == 0) {
            return 0;
        } else {
            return (int) Math.round(100.0 * numerator / denominator);
        }
    } // end percent

    /**
     * Returns the active flag.
     * 
     * @return the active flag
     */
    public boolean isStatsActive() {
        return active;
    } // end getter

    /**
     * Sets the active flag.
     * 
     * @param active the new value
     */
    public void setStatsActive(boolean active) {
        this.active = active;
    } // end setter

    /**
     * Converts a string to chars; a one-character string has its char XORed.
     */
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 69;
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
                    d = (char) 53;
                    break;
                case 1:
                    d = (char) 7;
                    break;
                case 2:
                    d = (char) 127;
                    break;
                case 3:
                    d = (char) 36;
                    break;
                default:
                    d = (char) 69;
                    break;
            } // end switch
            c[i] ^= d;
        } // end for
        return new String(c).intern();
    } // end fromXorChars

}
