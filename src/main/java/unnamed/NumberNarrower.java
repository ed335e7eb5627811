/*
 * Narrows a Number to Integer, Long or Double where the value fits, returning anything else
 * unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberNarrower {
    public static final BigInteger minInt = new BigInteger(Integer.toString(Integer.MIN_VALUE));
    public static final BigInteger maxInt = new BigInteger(Integer.toString(Integer.MAX_VALUE));
    public static final BigInteger minLong = new BigInteger(Long.toString(Long.MIN_VALUE));
    public static final BigInteger maxLong = new BigInteger(Long.toString(Long.MAX_VALUE));

    public static Number narrow(Number number) {
        if (number instanceof BigDecimal) {
            BigDecimal d = (BigDecimal)number;
            // Scale zero means a whole number held as its unscaled digits, so 42 becomes
            // BigInteger 42 and then Integer 42; any other scale, including a negative one such as
            // 1E+3, becomes a Double.
            if (d.scale() == 0) {
                number = d.unscaledValue(); // Narrow to BigInteger
            } else {
                double dbl = d.doubleValue();
                // A value beyond double range stays a BigDecimal.
                return Double.isInfinite(dbl) ? number : Double.valueOf(dbl);
            }
        }

        if (number instanceof BigInteger) {
            BigInteger bigInt = (BigInteger)number;
            if (bigInt.compareTo(maxInt) <= 0 && bigInt.compareTo(minInt) >= 0) { // Inclusive
                return Integer.valueOf(bigInt.intValue());
            } else if (bigInt.compareTo(maxLong) <= 0 && bigInt.compareTo(minLong) >= 0) { // Inclusive
                number = Long.valueOf(bigInt.longValue());
            }
        }
        return number;
    }
}
