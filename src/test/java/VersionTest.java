/*
 * Checks that Version keeps its string, compares and hashes by value, and rejects strings not made
 * of a first digit from 0 to 2 followed by dot-separated groups of digits.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VersionTest {

    @Test
    public void versionsOfTheSameValueAreEqual() {
        Version version = new Version("1.3.6");
        assertEquals("1.3.6", version.getValue());
        assertEquals("1.3.6", version.toString());
        assertEquals(new Version("1.3.6"), version);
        assertEquals(new Version("1.3.6").hashCode(), version.hashCode());
        assertNotEquals(new Version("1.3.7"), version);
        assertNotEquals(version, new Object());
    }

    @Test
    public void onlyADigitToTwoThenDotSeparatedGroupsIsValid() {
        new Version("0.1");
        new Version("2.999.3");
        // "3.1" has a first digit above 2, "12" and "1" have no dot, and "1.", "1..2" and "1.a"
        // have an empty or non-digit group.
        for (String bad : new String[] {"3.1", "12", "1", "1.", "1..2", "1.a"}) {
            try {
                new Version(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
