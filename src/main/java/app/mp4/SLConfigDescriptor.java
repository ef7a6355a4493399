/*
 * Holds one predefined value for an SL config descriptor, and bases equality, hash code and
 * printed form on that value alone, so two instances with the same predefined value are equal.
 */
package app.mp4;

public class SLConfigDescriptor extends BaseDescriptor {

    public int predefined;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check requires the exact class, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || SLConfigDescriptor.class != o.getClass()) return false;

        SLConfigDescriptor that = (SLConfigDescriptor) o;

        return predefined == that.predefined;
    }

    @Override
    public int hashCode() {
        return predefined;
    }

    @Override
    public String toString() {
        return "SLConfigDescriptor{" +
                "predefined=" + predefined +
                '}';
    }
}
