/*
 * Tests whether every bit of mask is set in flag, e.g. flag 6 with mask 2 gives true.
 */
package unnamed;

public final class BitFlags {
    public static final boolean hasFlag(int flag, int mask) {
        return mask == (flag & mask);
    }
}
