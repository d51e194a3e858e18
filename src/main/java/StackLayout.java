/*
 * A LayoutManager that stacks a container's components top to bottom, one per row, gap pixels
 * apart. The block as a whole is placed by the alignment key chosen at construction: a corner, an
 * edge midpoint or the centre. Each row is placed across the block by the constraint string it was
 * added with: full width, left, right or centred. Alignment keys and constraint strings are
 * entries of a string table decoded at class load, and components and their constraints are kept
 * in two parallel Vectors at matching indexes.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.Vector;

public class StackLayout implements LayoutManager {

    /**
     * Decoded keys shared by alignments and row constraints; entry 9 is the default row constraint
     * and entry 8 the default alignment.
     */
    private static final String[] constants;
    private int gap;
    private String alignment;
    /**
     * Parallel lists: the constraint at an index belongs to the component at the same index.
     */
    private Vector components;
    private Vector constraints;

    public StackLayout() {
        // Gap 2 and table entry 8 as the alignment.
        this(2, constants[8]);
    }

    public StackLayout(String alignment) {
        this(2, alignment);
    }

    public StackLayout(int gap, String alignment) {
        this.gap = gap;
        this.alignment = alignment;
        components = new Vector();
        constraints = new Vector();
    }

    public void addLayoutComponent(String constraint, Component component) {
        if (constraint == null) {
            // A missing constraint becomes entry 9, a full-width row.
            constraint = new String(constants[9]);
        }

        // A component added twice gets two entries; indexOf in layoutContainer finds the first, so
        // its first constraint applies.
        components.addElement(component);
        constraints.addElement(constraint);
    }

    public Dimension preferredLayoutSize(Container container) {
        int flag = Options.debugFlag;
        int width = 0;
        int height = 0;
        int i = 0;
        do {
            if (i >= container.getComponentCount())
                break;
            if (width < container.getComponent(i).getPreferredSize().width)
                width = container.getComponent(i).getPreferredSize().width;
            height += container.getComponent(i).getPreferredSize().height;
            i++;
        } while (flag == 0);
        // Widest preferred width, and summed heights plus a gap between rows, each plus insets.
        // Heights 20, 30 and 10 with widths up to 80 and gap 2 give 80 by 64 without insets. With
        // no components the gap term is -gap.
        return new Dimension(container.getInsets().left + container.getInsets().right + width, container.getInsets().top + container.getInsets().bottom + gap * (container.getComponentCount() - 1) + height);
    }

    public void layoutContainer(Container container) {
        int flag = Options.debugFlag;
        Insets insets = container.getInsets();
        Dimension containerSize = container.getSize();
        int containerWidth = containerSize.width;
        int containerHeight = containerSize.height;
        Dimension preferredSize = preferredLayoutSize(container);
        // The preferred size is capped at the container size, but rows still advance by their full
        // preferred heights, so they can run past the bottom.
        if (preferredSize.width > containerSize.width)
            preferredSize.width = containerSize.width;
        if (preferredSize.height > containerSize.height)
            preferredSize.height = containerSize.height;
        // Inner block size after insets, passed to computeOrigin and used as the full row width.
        int width = preferredSize.width - insets.left - insets.right;
        int height = preferredSize.height - insets.top - insets.bottom;
        int componentCount = container.getComponentCount();
        Point origin = computeOrigin(insets, containerWidth, containerHeight, width, height);
        int index = 0;
        while (index < componentCount) {
            Component component = container.getComponent(index);
            Dimension componentSize = component.getPreferredSize();
            int fittedWidth = Math.min(componentSize.width, width);
            // Components not found in the list fall back to entry 9, full width.
            int position = components.indexOf(component);
            String constraint;
            if (position != -1) {
                constraint = (String) constraints.elementAt(position);
                if (flag != 0)
                    constraint = constants[9];
            } else {
                constraint = constants[9];
            }
            // the constraint selects full width, leading, trailing or centred placement
            placement:
            {
                // Entry 9 stretches the row to the block width, entry 4 keeps the fitted width at
                // the left, entry 2 right-aligns it, and anything else centres it on the
                // component's own preferred width. Each match leaves through the labelled break
                // while the debug flag is zero.
                if (constraint.equals(constants[9])) {
                    component.setBounds(origin.x, origin.y, width, componentSize.height);
                    if (flag == 0)
                        break placement;
                }
                if (constraint.equals(constants[4])) {
                    component.setBounds(origin.x, origin.y, fittedWidth, componentSize.height);
                    if (flag == 0)
                        break placement;
                }
                if (constraint.equals(constants[2])) {
                    // Right-aligned: a block width of 100 and a fitted width of 30 put x at
                    // origin.x + 70.
                    component.setBounds(origin.x + width - fittedWidth, origin.y, fittedWidth, componentSize.height);
                    if (flag != 0)
                        component.setBounds(origin.x + ((width - componentSize.width) / 2), origin.y, fittedWidth, componentSize.height);
                } else {
                    component.setBounds(origin.x + ((width - componentSize.width) / 2), origin.y, fittedWidth, componentSize.height);
                }
            }
            // Each row uses its preferred height, and the next row starts gap pixels below it.
            origin.y += componentSize.height + gap;
            index++;
            if (flag != 0)
                break;
        }
    }

    public Dimension minimumLayoutSize(Container container) {
        // There is no separate minimum; the preferred size is reused.
        return preferredLayoutSize(container);
    }

    public void removeLayoutComponent(Component component) {
        int index = components.indexOf(component);
        // Removing at the same index in both lists keeps them aligned; unknown components are
        // ignored.
        if (index != -1) {
            components.removeElementAt(index);
            constraints.removeElementAt(index);
        }
    }

    /**
     * Returns the top-left corner of the block from the alignment key, given the block's inner
     * size. Each matched key exits through the labelled break while the debug flag is zero, so the
     * first match wins, and the final else gives the centred default. Example: width 200, insets
     * of 10 on each side and a block of 80 centre x at 10 + (200 - 20 - 80) / 2 = 60.
     */
    private Point computeOrigin(Insets insets, int containerWidth, int containerHeight, int preferredWidth, int preferredHeight) {
        int flag = Options.debugFlag;
        int x;
        int y;
        resolved:
        {
            // Entry 3 is top centre, 0 bottom centre, 2 right middle, 4 left middle, 6 top right,
            // 5 top left, 7 bottom right and 1 bottom left; a key matching none of these centres
            // both ways.
            if (alignment.equals(constants[3])) {
                x = insets.left + ((containerWidth - insets.left - insets.right - preferredWidth) / 2);
                y = insets.top;
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[0])) {
                x = insets.left + ((containerWidth - insets.left - insets.right - preferredWidth) / 2);
                y = containerHeight - insets.bottom - preferredHeight;
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[2])) {
                x = containerWidth - insets.right - preferredWidth;
                y = insets.top + ((containerHeight - insets.top - insets.bottom - preferredHeight) / 2);
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[4])) {
                x = insets.left;
                y = insets.top + ((containerHeight - insets.top - insets.bottom - preferredHeight) / 2);
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[6])) {
                x = containerWidth - insets.right - preferredWidth;
                y = insets.top;
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[5])) {
                x = insets.left;
                y = insets.top;
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[7])) {
                x = containerWidth - insets.right - preferredWidth;
                y = containerHeight - insets.bottom - preferredHeight;
                if (flag == 0)
                    break resolved;
            }
            if (alignment.equals(constants[1])) {
                x = insets.left;
                y = containerHeight - insets.bottom - preferredHeight;
                if (flag != 0) {
                    x = insets.left + ((containerWidth - insets.left - insets.right - preferredWidth) / 2);
                    y = insets.top + ((containerHeight - insets.top - insets.bottom - preferredHeight) / 2);
                }
            } else {
                x = insets.left + ((containerWidth - insets.left - insets.right - preferredWidth) / 2);
                y = insets.top + ((containerHeight - insets.top - insets.bottom - preferredHeight) / 2);
            }
        }
        return new Point(x, y);
    }

    // string table, each entry decoded with a repeating XOR key
    static {
        String[] values = new String[10];
        values[0] = new String(decode("".toCharArray())).intern();
        values[1] = new String(decode("".toCharArray())).intern();
        values[2] = new String(decode("".toCharArray())).intern();
        values[3] = new String(decode("".toCharArray())).intern();
        values[4] = new String(decode("".toCharArray())).intern();
        values[5] = new String(decode("".toCharArray())).intern();
        values[6] = new String(decode("".toCharArray())).intern();
        values[7] = new String(decode("".toCharArray())).intern();
        values[8] = new String(decode("".toCharArray())).intern();
        values[9] = new String(decode("".toCharArray())).intern();
        constants = values;
    }

    /**
     * XORs each char in place with a five-entry key chosen by index mod 5 and returns the same
     * array, which the static block turns into interned strings.
     */
    private static char[] decode(char[] chars) {
        int length = chars.length;
        int index = 0;
        do {
            if (length <= index)
                break;
            char ch = chars[index];
            switch (index % 5) {
                case 0:
                    ch ^= 0x70;
                    break;
                case 1:
                    ch ^= 0x68;
                    break;
                case 2:
                    ch ^= 0x26;
                    break;
                case 3:
                    ch ^= 0x31;
                    break;
                default:
                    ch ^= 0x4;
            }
            chars[index] = ch;
            index++;
        } while (true);
        return chars;
    }
}
