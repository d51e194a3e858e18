import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

/**
  * The TextLabel class displays small text labels.
  */
public class TextLabel extends BaseCanvas {
   String[] lines;            

   Font cachedFont;
   Font customFont = null;

    // Text Alignment: 0 left/top, 1 right/bottom, 2 centered, other values are pixel positions
    protected int alignX = 0;
    protected int alignY = 0;

    protected Color textColor; // Color for current value text
    protected Color backgroundColor = Color.white; // Color for background

    int padding = 0; // Padding to use between multi-line text
    protected int layoutMode = 20; // 20 = horizontal text with the font shrunk to fit, otherwise the first line is drawn vertically
    
    private boolean debug = false;


  /**
   * Constructor for a label - requires box size and horizontal alignment
   */

  public TextLabel(String text, int width, int height, int alignX) {
    super(width, height);
    lines = new String[1];
    lines[0] = text;
    this.alignX = alignX;
    alignY = 0;
    textColor = Color.black;
    backgroundColor = Color.white;
    layoutMode = 20;
  }

    public void setText(String line) {
        setLine(0,line, true);
    }

    public void setCustomFont(Font f) {
      customFont = f;
    }

  public void setLine(int index, String newLine, boolean paint) {
    if(index >= lines.length) {
      String[] grown = new String[index+1];
      java.util.Arrays.fill(grown, "");
      System.arraycopy(lines, 0, grown, 0, lines.length);
      lines = grown;
    }
    lines[index] = newLine;
    if(paint)
      paint();
  }

  /**
   * This method does the actual drawing of the panel.
   */
  public void paint() {
  
    if (graphics == null) {
      return;
    }


    if (backgroundColor == null) {
      backgroundColor = Color.white;
    }
      graphics.setColor(backgroundColor);
      graphics.fillRect(0,0,getSize().width, getSize().height);
      if (debug) {
        graphics.setColor(Color.red);
        graphics.drawRect(1,1,getSize().width-4, getSize().height-4);
      }

        // First, get Font:      
          FontMetrics fontmetrics = fitFont();

      graphics.setColor(textColor);
      
      // We need to align the text's Y right to get height
      if(layoutMode == 20) {
        int xLoc = 1;
        int yLoc = 1;
        if(alignY == 2) {
          yLoc = (getSize().height + fontmetrics.getHeight()) / 2;      
        } else if(alignY == 1) {
          yLoc = getSize().height - 2;
        } else if (alignY == 0) {
          yLoc = fontmetrics.getHeight() + 2;
        } else
          yLoc = alignY;
        // Loop for text label Strings
        for (int i=0; i<lines.length; i++) {
          if (alignX == 0 ) {
            xLoc = 1;
          } else if (alignX == 2) {
            xLoc = ((getSize().width - fontmetrics.stringWidth(lines[i])) / 2);
          } else if (alignX == 1) {
            xLoc = (getSize().width - fontmetrics.stringWidth(lines[i]));
          } else              
            xLoc = alignX;
          graphics.drawString(lines[i], xLoc, yLoc);        
          yLoc = yLoc + fontmetrics.getHeight();
        }

      } else {
    // Vertical
    String newString = lines[0];
    // Base the spaces on the size of the box and the number of chars
    int spaceHeight = (int) Math.floor(getSize().height / (double) newString.length());
    for (int i=0; i<newString.length();i++){
      graphics.drawString(""+newString.charAt(i), (getSize().width - fontmetrics.stringWidth(""+newString.charAt(i)))/2, 
                          (fontmetrics.getHeight() + spaceHeight) / 2 + (i*spaceHeight));      
    }
      }
    repaint();
  }

  /**
   * If a font has not been specified, shrink the component's font
   * until every line fits.
   * Don't worry about height just width for TextLabels
   */
  protected FontMetrics fitFont() {

    cachedFont = getFont(); 
    if(customFont!=null)
      cachedFont = customFont;
    graphics.setFont(cachedFont);
    FontMetrics fontmetrics = graphics.getFontMetrics();
    if(customFont==null && layoutMode == 20) 
     
      for(int i=0;i<lines.length;i++) {
        while(fontmetrics.stringWidth(""+lines[i]) > 
              (getSize().width-2)) {
          Font currentFont = graphics.getFont();
          if(currentFont.getSize()==0) {
            break;
          }
          Font smallerFont = new Font(currentFont.getName(), 
                                        currentFont.getStyle(), currentFont.getSize()-1);
          graphics.setFont(smallerFont);
          fontmetrics = graphics.getFontMetrics();
          cachedFont = smallerFont;

        }
      }

    return fontmetrics;
  }
}
