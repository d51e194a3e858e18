/*
 * Lays out a container's children in a grid whose column widths and row heights follow the largest
 * preferred size in each column and row. preferredLayoutSize computes the grid shape and those
 * sizes into shared fields, and layoutContainer calls it first, lets distributeExtra enlarge the
 * sizes when stretching, then places the grid block inside the insets and each child inside its
 * cell. Per-child placement comes from a string recorded in addLayoutComponent, and the block's
 * own placement comes from the constructor's alignment string. Both are compared against entries
 * of alignmentKeys by index.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class AlignedGridLayout implements LayoutManager {

    /**
     * When true, the grid grows to fill the container's free space instead of keeping its
     * preferred size.
     */
    private boolean stretch = false;

    private int hGap;

    private int vGap;

    /**
     * Requested row and column counts, where zero means the count follows from the number of
     * children.
     */
    private int rows;

    private int cols;

    /**
     * Actual grid shape, recomputed by every preferredLayoutSize call and read by distributeExtra
     * and layoutContainer.
     */
    private int rowCount;

    private int colCount;

    private String alignment;

    /**
     * Per-column widths and per-row heights from the last preferredLayoutSize call, possibly
     * enlarged by distributeExtra.
     */
    private int[] columnWidths;

    private int[] rowHeights;

    /**
     * Parallel vectors in which index i of constraints holds the placement string of the component
     * at index i of components.
     */
    private Vector components;

    private Vector constraints;

    public AlignedGridLayout(int rows, int cols) {
        // Defaults to gaps of 2 pixels, no stretching, and key 11 for the grid's placement.
        this(rows, cols, 2, 2, false, alignmentKeys[11]);
    }

    public AlignedGridLayout(int rows, int cols, int hgap, int vgap, boolean stretch,
                             String align) {
        // With both counts zero, the count computations would divide by zero, so one row is forced
        // and columns then follow from the child count.
        if (rows == 0 && cols == 0) {
            rows = 1;
        }
        this.rows = rows;
        this.cols = cols;
        hGap = hgap;
        vGap = vgap;
        this.stretch = stretch;
        alignment = align;
        components = new Vector();
        constraints = new Vector();
    }

    public void addLayoutComponent(String name, Component component) {
        // A null name falls back to key 12, which the layout treats as filling the whole cell.
        if (name == null) {
            name = alignmentKeys[12];
        }
        components.addElement(component);
        constraints.addElement(name);
    }

    public Dimension preferredLayoutSize(Container container) {
        int componentCount;
        int position = 0;
        Insets insets;
        insets = container.getInsets();
        componentCount = container.getComponentCount();
        // Works out the grid shape. For example, rows 2, cols 3 and 8 children give 6 < 8, so
        // colCount becomes ceil(8/2) = 4 and rowCount stays 2. An explicit shape with enough cells
        // keeps unused cells.
        if (rows == 0) {
            rowCount = (int) Math.ceil((double) componentCount / cols);
            colCount = cols;
        } else if (cols == 0) {
            colCount = (int) Math.ceil((double) componentCount / rows);
            rowCount = rows;
        } else if (rows * cols < componentCount) {
            colCount = (int) Math.ceil((double) componentCount / rows);
            rowCount = rows;
        } else {
            colCount = cols;
            rowCount = rows;
        }
        // New arrays are made on every call, so sizes from an earlier child set never carry over.
        columnWidths = new int[colCount];
        for (int col = 0; col < colCount; col++) {
            columnWidths[col] = 0;
        }
        rowHeights = new int[rowCount];
        for (int row = 0; row < rowCount; row++) {
            rowHeights[row] = 0;
        }
        // Walks the children row by row, so child n lands in row n / colCount and column n %
        // colCount. Each column keeps its widest preferred width and each row its tallest
        // preferred height.
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                position = row * colCount + col;
                if (position >= componentCount) {
                    break;
                }
                Dimension preferredSize;
                preferredSize = container.getComponent(position).getPreferredSize();
                if (columnWidths[col] < preferredSize.width) {
                    columnWidths[col] = preferredSize.width;
                }
                if (rowHeights[row] < preferredSize.height) {
                    rowHeights[row] = preferredSize.height;
                }
            }
            // Once the children run out, the inner break leaves position past the end, and this
            // check ends the outer loop too.
            if (position >= componentCount) {
                break;
            }
        }
        int width;
        int height;
        width = 0;
        for (int col = 0; col < colCount; col++) {
            width += columnWidths[col];
        }
        height = 0;
        for (int row = 0; row < rowCount; row++) {
            height += rowHeights[row];
        }
        // Sums the tracks and adds one gap between neighbours plus the insets. For example,
        // columns of 50 and 30 with hGap 2 and no insets give a width of 82.
        return new Dimension(insets.left + insets.right + width + (colCount - 1) * hGap,
                             insets.top + insets.bottom + height + (rowCount - 1) * vGap);
    }

    public void layoutContainer(Container container) {
        Insets insets;
        int position = 0;
        insets = container.getInsets();
        int x;
        int y;
        int cx;
        int cy;
        x = insets.left;
        y = insets.top;
        int count;
        count = container.getComponentCount();
        Dimension size;
        size = container.getSize();
        int availableWidth;
        availableWidth = size.width - insets.left - insets.right;
        int availableHeight;
        availableHeight = size.height - insets.top - insets.bottom;
        Dimension preferred;
        // This call must come first because it refreshes rowCount, colCount and the size arrays
        // that distributeExtra and the placement loop read.
        preferred = preferredLayoutSize(container);
        int preferredWidth;
        preferredWidth = preferred.width - insets.left - insets.right;
        int preferredHeight;
        preferredHeight = preferred.height - insets.top - insets.bottom;
        distributeExtra(container, preferred);
        // The block never shrinks below its preferred size. When that size exceeds the space, cx
        // stays preferred and the block overflows, and centred or trailing placements get negative
        // offsets.
        if (preferredWidth > availableWidth) {
            cx = preferredWidth;
        } else if (stretch) {
            cx = availableWidth;
        } else {
            cx = preferredWidth;
        }
        if (preferredHeight > availableHeight) {
            cy = preferredHeight;
        } else if (stretch) {
            cy = availableHeight;
        } else {
            cy = preferredHeight;
        }
        // Places the whole grid inside the insets by the constructor's alignment string. Each key
        // pairs a horizontal choice (left, centre, right) with a vertical one (top, middle,
        // bottom), and any unmatched string centres on both axes.
        if (alignment.equals(alignmentKeys[7])) {
            x = insets.left + (availableWidth - cx) / 2;
            y = insets.top;
        } else if (alignment.equals(alignmentKeys[14])) {
            x = insets.left + (availableWidth - cx) / 2;
            y = insets.top + availableHeight - cy;
        } else if (alignment.equals(alignmentKeys[5])) {
            x = insets.left + availableWidth - cx;
            y = insets.top + (availableHeight - cy) / 2;
        } else if (alignment.equals(alignmentKeys[1])) {
            x = insets.left;
            y = insets.top + (availableHeight - cy) / 2;
        } else if (alignment.equals(alignmentKeys[8])) {
            x = insets.left + availableWidth - cx;
            y = insets.top;
        } else if (alignment.equals(alignmentKeys[0])) {
            x = insets.left;
            y = insets.top;
        } else if (alignment.equals(alignmentKeys[9])) {
            x = insets.left + availableWidth - cx;
            y = insets.top + availableHeight - cy;
        } else if (alignment.equals(alignmentKeys[6])) {
            x = insets.left;
            y = insets.top + availableHeight - cy;
        } else {
            x = insets.left + (availableWidth - cx) / 2;
            y = insets.top + (availableHeight - cy) / 2;
        }
        int initialX;
        initialX = x;
        // Each row restarts at the block's left edge. x advances by the column width plus hGap,
        // and y advances by the row height plus vGap.
        for (int row = 0; row < rowCount; row++) {
            x = initialX;
            int height;
            height = rowHeights[row];
            for (int col = 0; col < colCount; col++) {
                int width;
                width = columnWidths[col];
                position = row * colCount + col;
                if (position >= count) {
                    break;
                }
                Component component;
                component = container.getComponent(position);
                Dimension preferredSize;
                preferredSize = component.getPreferredSize();
                String align;
                int index;
                // The placement string is looked up by component identity. A component not
                // recorded through addLayoutComponent fills its cell.
                index = components.indexOf(component);
                if (index != -1) {
                    align = (String) constraints.elementAt(index);
                } else {
                    align = alignmentKeys[12];
                }
                // Keys 12 fill the cell. Keys 11, 7, 14, 5, 1, 8, 0, 9 and 6 keep the preferred
                // size at one of nine cell positions. Keys 13, 2 and 3 take the full cell width at
                // the top, bottom or middle. Keys 4 and 10, and any other string, take the full
                // cell height at the right, left or centre.
                if (align.equals(alignmentKeys[12])) {
                    component.setBounds(x, y, width, height);
                } else if (align.equals(alignmentKeys[11])) {
                    component.setBounds(x + (width - preferredSize.width) / 2, y + (height - preferredSize.height) / 2,
                                        preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[7])) {
                    component.setBounds(x + (width - preferredSize.width) / 2, y, preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[14])) {
                    component.setBounds(x + (width - preferredSize.width) / 2, y + height - preferredSize.height,
                                        preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[5])) {
                    component.setBounds(x + width - preferredSize.width, y + (height - preferredSize.height) / 2,
                                        preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[1])) {
                    component.setBounds(x, y + (height - preferredSize.height) / 2, preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[8])) {
                    component.setBounds(x + width - preferredSize.width, y, preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[0])) {
                    component.setBounds(x, y, preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[9])) {
                    component.setBounds(x + width - preferredSize.width, y + height - preferredSize.height, preferredSize.width,
                                        preferredSize.height);
                } else if (align.equals(alignmentKeys[6])) {
                    component.setBounds(x, y + height - preferredSize.height, preferredSize.width, preferredSize.height);
                } else if (align.equals(alignmentKeys[13])) {
                    component.setBounds(x, y, width, preferredSize.height);
                } else if (align.equals(alignmentKeys[2])) {
                    component.setBounds(x, y + height - preferredSize.height, width, preferredSize.height);
                } else if (align.equals(alignmentKeys[3])) {
                    component.setBounds(x, y + (height - preferredSize.height) / 2, width, preferredSize.height);
                } else if (align.equals(alignmentKeys[4])) {
                    component.setBounds(x + width - preferredSize.width, y, preferredSize.width, height);
                } else if (align.equals(alignmentKeys[10])) {
                    component.setBounds(x, y, preferredSize.width, height);
                } else {
                    component.setBounds(x + (width - preferredSize.width) / 2, y, preferredSize.width, height);
                }
                x += width + hGap;
            }
            y += height + vGap;
            if (position >= count) {
                break;
            }
        }
        if (DrawableItem.callCount != 0) {
            Options.mode++;
        }
    }

    // Spreads the surplus space one pixel at a time over the columns and rows when stretching.
    private void distributeExtra(Container container, Dimension idealSize) {
        Insets insets;
        insets = container.getInsets();
        int actualWidth =
                container.getSize().width - insets.left - insets.right;
        int actualHeight =
                container.getSize().height - insets.top - insets.bottom;
        int idealWidth =
                idealSize.width - insets.left - insets.right;
        int idealHeight =
                idealSize.height - insets.top - insets.bottom;
        int actualWidthWithoutPads =
                actualWidth - (colCount - 1) * hGap;
        int actualHeightWithoutPads =
                actualHeight - (rowCount - 1) * vGap;
        int idealWidthWithoutPads =
                idealWidth - (colCount - 1) * hGap;
        int idealHeightWithoutPads =
                idealHeight - (rowCount - 1) * vGap;
        if (!stretch) {
            return;
        }
        // Hands out the surplus round-robin from the first column. For example, 3 columns and 5
        // extra pixels add 2, 2 and 1. The loop always ends because each pass lowers extra by at
        // least one.
        if (colCount > 0 && actualWidthWithoutPads > idealWidthWithoutPads) {
            int extra;
            extra = actualWidthWithoutPads - idealWidthWithoutPads;
            while (extra > 0) {
                for (int col = 0; col < colCount; col++) {
                    columnWidths[col]++;
                    extra--;
                    if (extra <= 0) {
                        break;
                    }
                }
            }
        }
        // Rows get the same one-pixel round-robin, so the top rows receive any remainder.
        if (rowCount > 0 && actualHeightWithoutPads > idealHeightWithoutPads) {
            int extra;
            extra = actualHeightWithoutPads - idealHeightWithoutPads;
            while (extra > 0) {
                for (int row = 0; row < rowCount; row++) {
                    rowHeights[row]++;
                    extra--;
                    if (extra <= 0) {
                        break;
                    }
                }
            }
        }
    }

    public Dimension minimumLayoutSize(Container container) {
        // The grid reports no smaller size than its preferred one, so a parent sees equal minimum
        // and preferred sizes.
        return preferredLayoutSize(container);
    }

    public void removeLayoutComponent(Component component) {
        int index;
        // Removing from both vectors at the same index keeps the component-to-placement pairing
        // aligned. An unknown component changes nothing.
        index = components.indexOf(component);
        if (index != -1) {
            components.removeElementAt(index);
            constraints.removeElementAt(index);
        }
    }

    /**
     * Lookup table used only by index for both grid placement and child placement. It is built
     * once when the class loads, before any constructor reads entry 11.
     */
    private static final String[] alignmentKeys = new String[]{
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode("")};

    // Reverses the XOR obfuscation applied to the string literals with a five-value rolling key.
    private static String decode(String encoded) {
        // XORs each character with one of five values cycling by position, so index 5 uses the
        // same value as index 0. XOR undoes itself, so the same routine both produces and reverses
        // the mapping.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning lets equal results share one instance, while comparisons in the layout still
        // use equals.
        return new String(chars).intern();
    }
}
