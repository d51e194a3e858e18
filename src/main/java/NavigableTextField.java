/*
 * An AWT text field that moves focus along a chain of sibling fields on Tab and Enter. Passing
 * nextField links both ways, because the constructor also sets that field's previousField, so a
 * chain is built from its last field backwards. Shift moves back a field, and Tab also fires an
 * action event whose id is navigateAction. Gaining focus selects all text and losing it moves the
 * caret to the end. parseValue cleans the text with CharTest.clean, writes it back and parses it
 * as a double.
 */
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class NavigableTextField extends TextField implements KeyListener, FocusListener {

    public static int modeText = 1;
    public static int modeNumber = 2;
    public static int modeRange = 3;
    public static int modeDefault = 4;
    public static int modeFocus = 5;
    public static int modeBlock = 6;
    public static int modeAll = 7;
    public static int modeEnd = 8;
    /**
     * Event id given to the action event that Tab fires, so listeners can tell it from the one
     * Enter produces.
     */
    public static int navigateAction = -100;
    /**
     * (1 << 7) - 1 is 127.
     */
    private static int maxValue = (1 << 7) - 1;
    private static int backspaceKey = KeyEvent.VK_BACK_SPACE;
    public static String emptyMessage;
    public static String invalidMessage;
    public static String errorMessage;
    // message strings, each decoded with a repeating XOR key
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] buffer = chars;
        char index = 0;
        do {
            int position = index;
            if (length > position) {
                char ch = buffer[position];
              switch(index%5) {
                case 0:
                    ch^='_';
                  break;
                case 1:
                    ch^='\2';
                  break;
                case 2:
                    ch^='C';
                  break;
                case 3:
                    ch^='V';
                  break;
                default:
                    ch^='s';
                }
                buffer[position] = ch;
                index++;
            } else {
                String value = new String(buffer).intern();
                emptyMessage = value;
                // The same five-char key is run over two further literals, setting invalidMessage
                // and then errorMessage before the outer break.
                chars = "".toCharArray();
                length = chars.length;
                buffer = chars;
                index = 0;
                do {
                    position = index;
                    if (length > position) {
                        char ch = buffer[position];
                      switch(index%5) {
                        case 0:
                            ch^='_';
                          break;
                        case 1:
                            ch^='\2';
                          break;
                        case 2:
                            ch^='C';
                          break;
                        case 3:
                            ch^='V';
                          break;
                        default:
                            ch^='s';
                        }
                        buffer[position] = ch;
                        index++;
                    } else {
                        value = new String(buffer).intern();
                        invalidMessage = value;
                        break;
                    }
                } while(true);
                chars = "".toCharArray();
                length = chars.length;
                buffer = chars;
                index = 0;
                do {
                    position = index;
                    if (length > position) {
                        char ch = buffer[position];
                      switch(index%5) {
                        case 0:
                            ch^='_';
                          break;
                        case 1:
                            ch^='\2';
                          break;
                        case 2:
                            ch^='C';
                          break;
                        case 3:
                            ch^='V';
                          break;
                        default:
                            ch^='s';
                        }
                        buffer[position] = ch;
                        index++;
                    } else {
                        value = new String(buffer).intern();
                        errorMessage = value;
                        break;
                    }
                } while(true);
                break;
            }
        } while(true);
    }

    private int mode;
    /**
     * Neighbours in the chain; previousField is set by the later field's constructor, not by this
     * one's.
     */
    private NavigableTextField nextField;
    private NavigableTextField previousField;

    public NavigableTextField(String text, int columns, int mode, NavigableTextField nextField) {
        super(text, columns);
        addFocusListener(this);
        this.mode = mode;
        this.nextField = nextField;
        // The next field must already exist; if two fields point at the same next field, it ends
        // up linked back to whichever was built later.
        if (nextField != null)
            nextField.previousField = this;
        // Turning off focus traversal keys lets Tab and Shift+Tab reach keyPressed instead of
        // being consumed by the AWT focus system.
        setFocusTraversalKeysEnabled(false);
        addKeyListener(this);
    }

    public NavigableTextField(String text, int columns) {
        this(text, columns, modeDefault, null);
        addFocusListener(this);
    }

    public double parseValue() throws NumberFormatException {
        // The cleaned text replaces the field's contents before the checks, so the user sees it
        // even when parsing then fails.
        setText(CharTest.clean(getText()));
        if (getText().length() == 0)
            throw new NumberFormatException(emptyMessage);
        // Text that is not a valid double makes Double.parseDouble throw NumberFormatException
        // with its own message.
        return Double.parseDouble(getText());
    }

    public void focusLost(FocusEvent event) {
        try {
            // Any exception from moving the caret is dropped, so losing focus never fails here.
            setCaretPosition(getText().length());
        }
        catch (Exception ignored) {}
    }

    public void focusGained(FocusEvent event) {
        selectAll();
    }

    public void keyPressed(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.VK_TAB) || (event.getKeyCode() == KeyEvent.VK_ENTER)) {
            // Enter already makes a TextField fire its action event; Tab gets one here, delivered
            // through processActionEvent to the registered action listeners.
            if (event.getKeyCode() == KeyEvent.VK_TAB)
                processActionEvent(new ActionEvent(this, navigateAction, ""));
            // Shift reverses direction for both Tab and Enter.
            if (event.isShiftDown()) {
                if (previousField != null) {
                    previousField.requestFocus();
                    // After moving back, the method returns unless BaseCanvas.wrapEnabled is set,
                    // in which case it falls through and also requests focus for the next field.
                    do {
                        if (BaseCanvas.wrapEnabled)
                            break;
                        return;
                    } while (true);
                }
            }
            // This is reached for unshifted keys, for Shift when there is no previous field, and
            // when wrapping is enabled; with no next field, focus stays put.
            if (nextField != null)
                nextField.requestFocus();
        }
    }

    public void keyReleased(KeyEvent event) {
    }

    public void keyTyped(KeyEvent event) {
    }

}
