package unnamed;

public class RangesKt
        extends ph3 {

    /**
     * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
     *
     * @return this value if it lies in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
     */
    public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        // An inverted range is rejected before the value is looked at, even when the value would
        // fit either bound.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximumValue
                            + " is less than minimum " + minimumValue + "."
            );
        } else if ($this$coerceIn < minimumValue) {
            return minimumValue;
        } else {
            // For example coerceIn(15, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns 0.
            return $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
    }

    /**
     * Returns a progression from this value down to [to] with step -1.
     */
    public static final mh3 downTo(int $this$downTo, int to) {
        return mh3.a.a($this$downTo, to, -1);
    }

    /**
     * Returns a progression over the same bounds with the given positive step, keeping the direction.
     */
    public static final mh3 step(mh3 $this$step, int step) {
        yg3.e($this$step, "<this>");
        ph3.a(step > 0, step);
        // The sign of the original step is kept, so stepping a descending progression by 2 still
        // counts down by 2.
        return mh3.a.a($this$step.e(), $this$step.j(), $this$step.k() > 0 ? step : -step);
    }

    /**
     * Returns a range from this value up to, but not including, [to].
     */
    public static final oh3 until(int $this$until, int to) {
        // The upper bound is exclusive, so until(0, 3) covers 0, 1 and 2; a bound at
        // Integer.MIN_VALUE cannot be decremented and gives the empty range.
        return to <= Integer.MIN_VALUE ? oh3.e.a() : new oh3($this$until, to - 1);
    }

    /**
     * Ensures that this value is not less than the specified [minimumValue].
     *
     * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
     */
    public static final int coerceAtLeast(int $this$coerceAtLeast, int minimumValue) {
        // For example coerceAtLeast(-5, 0) returns 0.
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    /**
     * Ensures that this value is not less than the specified [minimumValue].
     *
     * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
     */
    public static final long coerceAtLeast(long $this$coerceAtLeast, long minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    /**
     * Ensures that this value is not greater than the specified [maximumValue].
     *
     * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
     */
    public static final int coerceAtMost(int $this$coerceAtMost, int maximumValue) {
        // For example coerceAtMost(12, 10) returns 10.
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    /**
     * Ensures that this value is not greater than the specified [maximumValue].
     *
     * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
     */
    public static final long coerceAtMost(long $this$coerceAtMost, long maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }
}
