import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The WrappedText class provides a text object that displays multi-line text.
 * The text is wrapped
 * into the size of the WrappedText's area.
 *
 * <P>
 *
 * The display method is layed out by char instead of font calls.
 */
public class WrappedText extends BaseCanvas {
    Font font; // Font currently applied

    private int alignment = -1; // -1 left, -2 centered, -3 right-aligned

    private Color textColor; // Color for current value text

    private Color backgroundColor = Color.white; // Color for background

    private int initialOffset; // Offset for how much of the top of the region is used up for the labels

    private Vector lines; // array of lines of text
    private String text = ""; // Text to display
    private int yOffset = 0; // Adjust drawn characters by this much (can be negative)


    private boolean bold = false;
    int fontSize;

    private boolean preformatted = false;
    private boolean debug = false;
    private boolean singleLine = false;
    private char specialChars[] = new char[0]; // characters that are special and need to be printed at a different font size


    public static int charWidth = 6; // gross approximation of char width

    private static final String[] strings;

    // Decodes the scrambled string table
    static {
        String[] encoded = { "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 44;
                        break;
                    case 1:
                        key = 107;
                        break;
                    case 2:
                        key = 55;
                        break;
                    case 3:
                        key = 85;
                        break;
                    default:
                        key = 97;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }


    /**
     * Constructor for the WrappedText class.
     */
    public WrappedText(String newStr, int x, int y) {
      super(x,y);      
      lines = new Vector();
      text = normalizeNewlines(newStr, 0);
      yOffset = 0;
      initialOffset = - 3;  
      textColor = Color.black;
      backgroundColor = Color.white;
      alignment = -1;
      fontSize = 12;
      preformatted = false;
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
        graphics.drawRect(1,1,getSize().width-2, getSize().height-2);
      }



      // First, get Font:        
      FontMetrics fontmetrics = applyFont();
     
      graphics.setColor(textColor);

      if(preformatted) {
        paintPreformatted(fontmetrics);
        return;
      }

      Vector lineVec = new Vector();
      String curline = "";
      StringTokenizer st = new StringTokenizer(text, " ", false);
      int offset = -3;
      while(st.hasMoreTokens()) {
        String tok = st.nextToken();
        if(tok.equals(strings[1])) {
          TextLine temp = new TextLine(curline, offset);
          lineVec.addElement(temp);
          offset = temp.getNextOffset();
          curline = "";
          continue;
        }
          
        String testword = curline+tok+" "; 
        if((testword.length() * charWidth) >= getSize().width) {
            TextLine temp = new TextLine(curline, offset);
            lineVec.addElement(temp);
            offset = temp.getNextOffset();            
            curline = tok + " ";
            continue;
        }
        curline = curline + tok + " ";
      }
      if(!curline.equals("")) {
        lineVec.addElement(new TextLine(curline, offset));
      }
      // Loop for text label Strings
      for(int i=0;i<lineVec.size();i++) {
        CharCount[] cc = ((TextLine)lineVec.elementAt(i)).getCharCounts();  
        int xLoc = 1;
        if (alignment != -1 ) {
          if (alignment == -2) {
            xLoc = ((getSize().width - (cc.length * charWidth)) / 2);
          }
          if (alignment == -3) {
            xLoc = (getSize().width - (cc.length * charWidth));
          }
        }      

        for(int j=0;j<cc.length;j++) {
          int yLoc = fontmetrics.getHeight() + (i * 25) ;
          Font f = graphics.getFont();
          if(cc[j].count == -1) {
            graphics.setFont(new Font(f.getName(), 
                                      bold ? Font.BOLD : f.getStyle(), 
                                      f.getSize()-3));
            yLoc += fontmetrics.getMaxDescent();
          } else if(cc[j].count == -2) {
            graphics.setFont(new Font(f.getName(), 
                                      bold ? Font.BOLD : f.getStyle(), 
                                      f.getSize()-3));  
            yLoc -= (fontmetrics.getAscent()/2)-charOffset(cc[j].letter, fontmetrics);
          } else if(isSpecialChar(cc[j].letter)) {
            graphics.setFont(new Font(f.getName(), 
                                    bold ? Font.BOLD : f.getStyle(), 
                                    f.getSize()+4));
          } else {
            graphics.setFont(new Font(f.getName(), 
                                    bold ? Font.BOLD : f.getStyle(), 
                                    f.getSize()));
          }
          graphics.drawString(""+cc[j].letter, xLoc, yLoc+yOffset);
          xLoc += charWidth;
          if(isSpecialChar(cc[j].letter)) {
            xLoc += extraSpacing();
          }
          graphics.setFont(f);
        }        
      }

      repaint();
    }
   
  private int extraSpacing() {
    return 3;
  }
  
  private boolean isSpecialChar(char letter) {
    for(int i=0;i<specialChars.length;i++) {
      if(specialChars[i] == letter)
        return true;
    }
    return false;
  }
  
  /** 
   * paint preformatted text - an alternate paint method
   * - this will operate on the assumption that the input
   * is already, in fact, preformatted, so
   * we won't do any splitting up besides splitting on line breaks and store each line in a separate string
   */  
  private void paintPreformatted(FontMetrics fontmetrics) {
    
    if(debug)
      System.out.println(strings[0]+text);        
    Vector lineVec = new Vector();
    int offset = -3;
    if(singleLine) { // take the text as a single line
      TextLine temp = new TextLine(text, offset);
      lineVec.addElement(temp);      
    } else {
      StringTokenizer st = new StringTokenizer(text, strings[1]);
      while(st.hasMoreTokens()) {
        String tok = st.nextToken();
        if(debug)
          System.out.println(strings[2]+tok);          

        TextLine temp = new TextLine(tok, offset);
        lineVec.addElement(temp);
        offset = temp.getNextOffset();            
      }
    }
    int size = lineVec.size();
    if(debug) 
      System.out.println(strings[3]+size);
    // Loop for text label Strings     
    // Shrink the font when the second line is too wide
    for(int i=0;i<size;i++) {      
      int fontSize = this.fontSize;
      FontMetrics fontTempMetrics = applyFont();
      CharCount[] cc = ((TextLine)lineVec.elementAt(i)).getCharCounts();
      if(i==1 && (cc.length*charWidth) > getSize().width) {
        if(this.fontSize==16) {
          setFontSize(12, false);
          applyFont();
        }
        if(this.fontSize==20) {
          setFontSize(16, false);
          if((cc.length*charWidth) > getSize().width) {
            setFontSize(12, false);            
          }
        }
        fontTempMetrics = applyFont(); // change this cause the space estimate will be wrong
      }
      int xLoc = 1;
      if (alignment != -1 ) {

        if (alignment == -2) {
          xLoc = ((getSize().width - (cc.length * charWidth)) / 2);
        }

        if (alignment == -3) {
          xLoc = (getSize().width - (cc.length * charWidth));
        }
      }            
      for(int j=0;j<cc.length;j++) {
        int yLoc = fontTempMetrics.getHeight() + (i * 25) ;
        Font f = graphics.getFont();
        if(cc[j].count == -1) {
          graphics.setFont(new Font(f.getName(), 
                                    f.getStyle(), 
                                    f.getSize()-3));

          yLoc += fontTempMetrics.getMaxDescent();
        } else if(cc[j].count == -2) {
          graphics.setFont(new Font(f.getName(), 
                                    f.getStyle(), 
                                    f.getSize()-3));                            
          yLoc -= (fontTempMetrics.getAscent()/2)-charOffset(cc[j].letter, fontTempMetrics);
        } else if(isSpecialChar(cc[j].letter)) {
          graphics.setFont(new Font(f.getName(), 
                                    f.getStyle(),
                                    f.getSize()+4));
        }
        graphics.drawString(""+cc[j].letter, xLoc, yLoc+yOffset);
        xLoc += charWidth;
        if(isSpecialChar(cc[j].letter)) {
          xLoc += extraSpacing();
        }
        graphics.setFont(f);
      }  
      this.setFontSize(fontSize, false);
    }
    repaint();
  }


  private int charOffset(char c, FontMetrics m) {
    int offset = 0;
    if(c=='-')
      offset = m.getAscent()/4;
    if(CharTest.isWide(c))
      offset = 2;
    return offset;
  }

    /**
    * Sets font metrics
    */    
    private FontMetrics applyFont() {
        charWidth = fontSize / 2;
      font = new Font(strings[4],
                        bold ? Font.BOLD : Font.PLAIN, fontSize);
      graphics.setFont(font);
      return graphics.getFontMetrics();
    }

    public void setFontSize(int size, boolean paint) { 
      fontSize = size; 
      charWidth = size/2;
      if(paint)
        paint();
        
    }

  /**
   * Replaces each newline character with the line-break marker
   * used when the text is split into lines.
   */
   protected static String normalizeNewlines(String varString, int count) {

    String newString = "";



    for (int i=0; i<varString.length();i++){
      char ch = varString.charAt(i);
      if(ch == '\n') {
        newString += strings[5];
        count++;
      } else {
        newString += ch;
      }
    }
    return newString;    
  }
  
}
