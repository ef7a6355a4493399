package kotlin.collections;

/**
 * Stand-in for an R8-renamed Kotlin stdlib class (in no stdlib artifact): E is
 * Array.copyInto(destination, destinationOffset, startIndex, endIndex) with default arguments,
 * mask bit 1 = destinationOffset (0), bit 2 = startIndex (0), bit 3 = endIndex (source size).
 * Used by app/mp4/RingBuffer.
 */
public final class i_2 {
    private i_2() {
    }

    public static Object[] E(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) destinationOffset = 0;
        if ((mask & 4) != 0) startIndex = 0;
        if ((mask & 8) != 0) endIndex = source.length;
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
