package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list of ints backed by an {@code int[]}.
 */
public final class IntArrayList extends AbstractProtobufList implements RandomAccess, MutableProtobufList, ProtobufFreezable {
    /**
     * The backing store for the list.
     */
    public int[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /**
     * Shared empty instance. It is frozen in the static block, so any mutating call on it fails.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    public IntArrayList() {
        // Starts with room for 10 ints.
        this(new int[10], 0);
    }

    /**
     * Wraps the given array, of which the first {@code size} elements are in use.
     *
     * @param other the backing array
     * @param size the number of elements in use
     */
    public IntArrayList(int[] other, int size) {
        // The array is used as given, not copied; size must not exceed its length.
        array = other;
        this.size = size;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shifts the tail left over the removed range. For example, with size 5, removing [1, 3)
        // moves elements 3 and 4 to slots 1 and 2, and size becomes 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // Other list types are compared element by element by the superclass.
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        final int[] arr = other.array;
        for (int i = 0; i < size; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode over Integer hashes, so an equal list of another type
            // hashes alike.
            result = (31 * result) + array[i];
        }
        return result;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        ProtobufInternal.checkNotNull(collection);

        // We specialize when adding another IntArrayList to avoid boxing elements.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Room left before size overflows an int. It is checked first so that size + list.size
        // cannot wrap.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > array.length) {
            // Grows to exactly the needed length, not by 1.5x.
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean add(Object element) {
        addInt((Integer) element);
        return true;
    }

    @Override
    public void add(int index, Object element) {
        // Unboxing comes first, so a null element throws before the list changes.
        int value = (Integer) element;
        ensureIsMutable();

        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        // When full, the list grows to size * 3 / 2 + 1 and copies around the gap in one pass. For
        // example, size 10 becomes length 16.
        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            int[] newArray = new int[length];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Object get(int i) {
        return getInt(i);
    }

    public int getInt(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int value = array[index];
        // Only the elements after index move, so removing the last element just shrinks size.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public Object set(int index, Object element) {
        // set changes no structure, so modCount stays the same.
        int value = (Integer) element;
        ensureIsMutable();
        ensureIndexInRange(index);
        int previousValue = array[index];
        array[index] = value;
        return previousValue;
    }

    @Override
    public int size() {
        return size;
    }

    public void addInt(int element) {
        ensureIsMutable();
        // Same growth rule as add. The +1 lets a zero-length array grow: 0 becomes 1, and 10
        // becomes 16.
        if (size == array.length) {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            int[] newArray = new int[length];

            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = element;
    }

    /**
     * Ensures that the provided {@code index} is within the range of {@code [0, size)}.
     * Throws an {@link IndexOutOfBoundsException} if it is not.
     *
     * @param index the index to verify is in range
     */
    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public String makeOutOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public int indexOf(Object o) {
        // Non-Integer arguments, including null, are never found.
        if (!(o instanceof Integer)) {
            return -1;
        }
        int value = (Integer) o;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public MutableProtobufList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least size, or the copy could not hold every element.
        if (i < size) {
            throw new IllegalArgumentException();
        }

        return new IntArrayList(Arrays.copyOf(array, i), size);
    }

    public static IntArrayList emptyList() {
        return EMPTY;
    }
}
