/*
 * Reads and writes primitive values at raw offsets inside objects, for a memory accessor built on
 * sun.misc.Unsafe. Byte and boolean access picks a big- or little-endian helper from UnsafeUtils
 * according to UnsafeUtils.bigEndian. Float and double reuse the int and long accessors by
 * reinterpreting bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object target, long offset) {
        if (UnsafeUtils.bigEndian) {
            return UnsafeUtils.getByteBigEndian(target, offset);
        } else {
            return UnsafeUtils.getByteLittleEndian(target, offset);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeUtils.bigEndian) {
            UnsafeUtils.putByteBigEndian(target, offset, value);
        } else {
            UnsafeUtils.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        if (UnsafeUtils.bigEndian) {
            return UnsafeUtils.getBooleanBigEndian(target, offset);
        } else {
            return UnsafeUtils.getBooleanLittleEndian(target, offset);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeUtils.bigEndian) {
            UnsafeUtils.putBooleanBigEndian(target, offset, value);
        } else {
            UnsafeUtils.putBooleanLittleEndian(target, offset, value);
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        // This reinterprets bits rather than converting values: int bits 0x3F800000 read back as
        // 1.0f.
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // Double.doubleToLongBits collapses every NaN to one canonical pattern, so a NaN payload
        // is not preserved on write.
        putLong(target, offset, Double.doubleToLongBits(value));
    }

}
