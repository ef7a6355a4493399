/*
 * Appends the class's simple name to sb in place and returns sb's full text.
 */
package androidx.appcompat.view;

/**
 * Shared helper of the shrunk build: appends the simple name of a class to a text.
 */
public class ClassNames {

    public static String appendSimpleName(Class<?> cls, StringBuilder sb) {
        return sb.append(cls.getSimpleName()).toString();
    }
}
