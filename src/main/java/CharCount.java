/*
 * Serializable pair of a character and an integer count, with public mutable fields set by one
 * constructor.
 */
import java.io.Serializable;

public class CharCount implements Serializable {

    private static final long serialVersionUID = -7804040840268890592L;
    public int count;
    public char letter;

    public CharCount(char letter, int count) {
        this.count = count;
        this.letter = letter;
    }
}
