/*
 * Generates pseudo-random doubles in [0, 1) from a multiplicative congruential generator on a
 * 48-bit number stored as four base-4096 digits at indexes 1 to 4, most significant first. The
 * constructor shrinks four java.util.Random draws into seeds for seed, which loads this instance,
 * and for seedShared, which loads static copies that every new instance overwrites. nextDouble
 * advances the state and scales it to a fraction, and nextInt and nextIntInRange build on it.
 */
import java.util.Random;

public class BigRandom {

    static double inverseBase;
    static double inverseBaseSquared;
    static double inverseBaseCubed;
    static double inverseBaseQuartic;
    static double base;
    static int[] seedDigits = {0, 0, 0, 0, 1};
    static int[] sharedState = new int[5];
    static int[] sharedMultiplier = new int[5];
    /**
     * Per-instance seed, state and multiplier digits, laid out like the static arrays.
     */
    int[] localSeed;
    int[] state;
    int[] multiplier;
    double localBase;
    double localInverseBase;
    double localInverseBaseSquared;
    double localInverseBaseCubed;
    double localInverseBaseQuartic;

    public BigRandom() {
        int flag = MathUtil.flag;
        localSeed = new int[]{0, 0, 0, 0, 1};
        state = new int[5];
        multiplier = new int[5];
        long start = System.currentTimeMillis();
        // busy-wait briefly before drawing the seed values
        while ((System.currentTimeMillis() - start < 10) && (flag == 0)) {
        }
        Random random = new Random();
        int[] values = new int[4];
        int i = 0;
        while (i < 4) {
            values[i] = random.nextInt();
            // shrink each value to at most 10000 in magnitude
            while (Math.abs(values[i]) > 10000) {
                // Division truncates toward zero, so 1234567890 becomes 1234 after six steps and a
                // negative draw stays negative, hence the Math.abs calls below.
                values[i] /= 10;
                if (flag != 0)
                    break;
            }
            i++;
            if (flag != 0)
                break;
        }
        seed(Math.abs(values[0]), Math.abs(values[1]), Math.abs(values[2]), Math.abs(values[3]));
        seedShared(Math.abs(values[0]), Math.abs(values[1]), Math.abs(values[2]), Math.abs(values[3]));
    }

    public double nextDouble() {
        int flag = MathUtil.flag;
        // Only the low four digits of state times multiplier are formed; higher products are
        // dropped, which reduces the product modulo 2^48.
        int[] product = new int[5];
        product[1] = (state[1] * multiplier[4] + state[2] * multiplier[3] + state[3] * multiplier[2] + state[4] * multiplier[1]);
        product[2] = (state[2] * multiplier[4] + state[3] * multiplier[3] + state[4] * multiplier[2]);
        product[3] = (state[3] * multiplier[4] + state[4] * multiplier[3]);
        product[4] = (state[4] * multiplier[4]);
        // Carries run upward: each digit keeps its remainder mod 4096 and passes the quotient on,
        // and the carry out of digit 1 is lost.
        state[4] = (product[4] % (int) localBase);
        product[3] += (int) (product[4] / localBase);
        state[3] = (product[3] % (int) localBase);
        product[2] += (int) (product[3] / localBase);
        state[2] = (product[2] % (int) localBase);
        state[1] = ((int) (product[1] + product[2] / localBase) % (int) localBase);
        // From state 0,0,0,1 one step gives digits 502,1521,4071,2107 with no carries, about
        // 0.1226. Because 2107 is odd the lowest digit stays odd, so the result is never zero.
        double result = localInverseBase * state[1] + localInverseBaseSquared * state[2] + localInverseBaseCubed * state[3] + localInverseBaseQuartic * state[4];
        if (flag != 0)
            DrawableItem.callCount++;
        return result;
    }

    public int nextInt(int bound) {
        // Truncation maps [0, 1) onto 0 through bound-1 for a positive bound.
        return (int) (nextDouble() * bound);
    }

    public int nextIntInRange(int low, int high) {
        if (low == high)
            return low;
        // Bounds are inclusive: low 3 and high 5 add nextInt(3), giving 3, 4 or 5, while equal
        // bounds return without drawing, so the sequence does not advance.
        return low + nextInt(high - low + 1);
    }

    public void seed(int first, int second, int third, int fourth) {
        int flag = MathUtil.flag;
        localSeed[1] = first;
        localSeed[2] = second;
        localSeed[3] = third;
        // Doubling plus one makes the digit odd, and steps of 500 keep it odd, so 10000 gives
        // 20001 and then 9501.
        localSeed[4] = (fourth * 2 + 1);
        do {
            if (localSeed[4] < 10000)
                break;
            localSeed[4] -= 500;
        } while (flag == 0);
        multiplier[1] = 502;
        multiplier[2] = 1521;
        multiplier[3] = 4071;
        multiplier[4] = 2107;
        state[1] = 0;
        state[2] = 0;
        state[3] = 0;
        state[4] = 1;
        localBase = Math.pow(2.0, 12.0);
        localInverseBase = Math.pow(2.0, -12.0);
        localInverseBaseSquared = localInverseBase * localInverseBase;
        localInverseBaseCubed = localInverseBase * localInverseBaseSquared;
        localInverseBaseQuartic = localInverseBase * localInverseBaseCubed;
        int digit = 1;
        while (digit <= 4) {
            // Seed digits can exceed 4095; the first nextDouble call reduces each one modulo the
            // base.
            state[digit] = localSeed[digit];
            digit++;
            if (flag != 0)
                break;
        }
        // the lowest digit must be odd
        state[4] = (2 * (state[4] / 2) + 1);
        if (DrawableItem.callCount != 0)
            MathUtil.flag = flag + 1;
    }

    public static void seedShared(int first, int second, int third, int fourth) {
        int flag = MathUtil.flag;
        seedDigits[1] = first;
        seedDigits[2] = second;
        seedDigits[3] = third;
        seedDigits[4] = fourth;
        sharedMultiplier[1] = 502;
        sharedMultiplier[2] = 1521;
        sharedMultiplier[3] = 4071;
        sharedMultiplier[4] = 2107;
        sharedState[1] = 0;
        sharedState[2] = 0;
        sharedState[3] = 0;
        sharedState[4] = 1;
        base = Math.pow(2.0, 12.0);
        inverseBase = Math.pow(2.0, -12.0);
        inverseBaseSquared = inverseBase * inverseBase;
        inverseBaseCubed = inverseBase * inverseBaseSquared;
        inverseBaseQuartic = inverseBase * inverseBaseCubed;
        int digit = 1;
        while (digit <= 4) {
            sharedState[digit] = seedDigits[digit];
            digit++;
            if (flag != 0)
                break;
        }
        // the lowest digit must be odd
        sharedState[4] = (2 * (sharedState[4] / 2) + 1);
    }

}
