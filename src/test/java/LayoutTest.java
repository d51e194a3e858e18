/*
 * Checks StackLayout and AlignedGridLayout using bare components with fixed preferred sizes,
 * comparing the container's preferred size and the bounds doLayout assigns.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.junit.Test;

public class LayoutTest {

    /**
     * Components are anonymous subclasses because Component is abstract; nothing is shown on
     * screen.
     */
    private static Container container(java.awt.LayoutManager layout, int[][] sizes) {
        Container container = new Container();
        container.setLayout(layout);
        for (int[] size : sizes) {
            Component c = new Component() {};
            c.setPreferredSize(new Dimension(size[0], size[1]));
            container.add(c);
        }
        return container;
    }

    @Test
    public void stackLayoutPutsComponentsOneUnderAnotherGapApart() {
        Container container = container(new StackLayout(), new int[][] {{40, 10}, {60, 20}, {30, 5}});
        // Width is that of the widest component; height sums the three heights plus a 2-pixel gap
        // between each neighbouring pair.
        assertEquals(new Dimension(60, 10 + 20 + 5 + 2 * 2), container.getPreferredSize());
        container.setSize(100, 50);
        container.doLayout();
        // Each component takes the widest width, 60, centred in 100, so x = (100-60)/2 = 20; y
        // steps by height plus gap: 0, 12, 34.
        assertEquals(new Rectangle(20, 0, 60, 10), container.getComponent(0).getBounds());
        assertEquals(new Rectangle(20, 12, 60, 20), container.getComponent(1).getBounds());
        assertEquals(new Rectangle(20, 34, 60, 5), container.getComponent(2).getBounds());
    }

    @Test
    public void alignedGridLayoutSizesColumnsAndRowsByTheirLargestCells() {
        int[][] cells = {{10, 5}, {30, 8}, {20, 12}, {5, 4}};
        Container container = container(new AlignedGridLayout(2, 2), cells);
        // Cells fill row by row: column widths max(10,20)=20 and max(30,5)=30, row heights
        // max(5,8)=8 and max(12,4)=12, plus one 2-pixel gap each way.
        assertEquals(new Dimension(20 + 30 + 2, 8 + 12 + 2), container.getPreferredSize());
        container.setSize(container.getPreferredSize());
        container.doLayout();
        assertEquals(new Rectangle(0, 0, 20, 8), container.getComponent(0).getBounds());
        // The last cell sits at x = 20+2 and y = 8+2, sized to its column and row.
        assertEquals(new Rectangle(22, 10, 30, 12), container.getComponent(3).getBounds());
    }

    @Test
    public void stretchSpreadsTheSurplusOverColumnsAndRows() {
        int[][] cells = {{10, 5}, {30, 8}, {20, 12}, {5, 4}};
        Container container = container(new AlignedGridLayout(2, 2, 2, 2, true, ""), cells);
        // 10 more width and 5 more height than the 52 by 22 preferred size: the columns grow 20 to
        // 25 and 30 to 35, and the rows 8 to 11 and 12 to 14, splitting the 5 as 3 and 2.
        container.setSize(52 + 10, 22 + 5);
        container.doLayout();
        assertEquals(new Rectangle(0, 0, 25, 11), container.getComponent(0).getBounds());
        assertEquals(new Rectangle(27, 13, 35, 14), container.getComponent(3).getBounds());
    }
}
