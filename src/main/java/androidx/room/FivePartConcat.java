/*
 * A single static helper that joins text and ints by plain concatenation, printing the ints in
 * decimal.
 */
package androidx.room;

public final class FivePartConcat {
    /**
     * Joins the five parts in order; for example "a", 1, "b", 2, "c" gives "a1b2c".
     */
    public static String concat(String text1, int number1, String text2, int number2, String text3) {
        return text1 + number1 + text2 + number2 + text3;
    }
}
