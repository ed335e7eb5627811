/*
 * Argument checks and bit helpers for random ranges. Each checkRange method requires until to be
 * strictly greater than from; otherwise it throws IllegalArgumentException with a message that
 * names the half-open range. fastLog2 and takeUpperBits work on int bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RandomRangesKt {

  public static final String emptyRangeMessage(Object from, Object until) {
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(until, "until");
    return "Random range is empty: [" + from + ", " + until + ").";
  }

  public static final void checkRangeDouble(double from, double until) {
    // Equal bounds fail because the range is half-open: [1.0, 1.0) is empty. A NaN bound also
    // fails the comparison.
    boolean condition = until > from;
    if (!condition) {
      String message = emptyRangeMessage(from, until);
      throw new IllegalArgumentException(message.toString());
    }
  }

  public static final void checkRangeInt(int from, int until) {
    boolean condition = until > from;
    if (!condition) {
      String message = emptyRangeMessage(from, until);
      throw new IllegalArgumentException(message.toString());
    }
  }

  public static final void checkRangeLong(long from, long until) {
    boolean condition = until > from;
    if (!condition) {
      String message = emptyRangeMessage(from, until);
      throw new IllegalArgumentException(message.toString());
    }
  }

  public static final int fastLog2(int value) {
    // Floor of log base 2: 8 has 28 leading zeros, giving 3; 0 gives -1.
    return 31 - Integer.numberOfLeadingZeros(value);
  }

  // Top bitCount bits of value, or 0 when bitCount is 0.
  public static final int takeUpperBits(int value, int bitCount) {
    // A bitCount of 0 makes the shift 32, which Java reduces to a shift of 0, so the mask (-0 >>
    // 31 = 0) forces the result to 0; for bitCount 1 to 32 the mask is all ones.
    return (value >>> (32 - bitCount)) & (-bitCount >> 31);
  }
}
