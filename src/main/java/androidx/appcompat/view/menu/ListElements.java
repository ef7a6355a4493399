/*
 * Indexes at size minus n, so an n of zero or greater than the size throws
 * IndexOutOfBoundsException.
 */
package androidx.appcompat.view.menu;

import java.util.List;

/**
 * Shared helper of the shrunk build: the element n places from the end of a list (n = 1: the last).
 */
public class ListElements {

    public static Object getFromEnd(List<?> list, int n) {
        return list.get(list.size() - n);
    }
}
