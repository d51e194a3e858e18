/*
 * Checks BigRandom against a reference computed with BigInteger. After seeding, each nextDouble
 * must equal the next state of a 48-bit linear congruential generator divided by 2^48, and
 * nextIntInRange must stay within inclusive bounds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import org.junit.Test;

public class BigRandomTest {

    private static final BigInteger BASE = BigInteger.valueOf(4096);

    /**
     * Packs four base-4096 digits, most significant first, into one number; digits(0,0,1,2) =
     * 1*4096+2 = 4098. Four 12-bit digits span 48 bits.
     */
    private static BigInteger digits(int a, int b, int c, int d) {
        return BigInteger.valueOf(a).multiply(BASE).add(BigInteger.valueOf(b)).multiply(BASE)
                .add(BigInteger.valueOf(c)).multiply(BASE).add(BigInteger.valueOf(d));
    }

    @Test
    public void nextDoubleFollowsTheSeededLinearCongruentialGenerator() {
        BigRandom random = new BigRandom();
        random.seed(17, 2049, 4000, 1234);
        // The seed's last digit is expected in the state as 2*d+1, here 2469, which makes the
        // state odd.
        BigInteger state = digits(17, 2049, 4000, 2 * 1234 + 1);
        BigInteger multiplier = digits(502, 1521, 4071, 2107);
        BigInteger modulus = BigInteger.ONE.shiftLeft(48);
        for (int i = 0; i < 50; i++) {
            state = state.multiply(multiplier).mod(modulus);
            // A delta of 0 demands exact equality with the reference.
            assertEquals(state.doubleValue() / modulus.doubleValue(), random.nextDouble(), 0);
        }
    }

    @Test
    public void nextIntInRangeStaysWithinBothEnds() {
        BigRandom random = new BigRandom();
        for (int i = 0; i < 1000; i++) {
            int value = random.nextIntInRange(3, 7);
            assertTrue(value >= 3 && value <= 7);
        }
        // Equal bounds leave a single possible value.
        assertEquals(5, random.nextIntInRange(5, 5));
    }
}
