/*
 * Checked exception signalling that a badge count could not be applied; the second constructor
 * keeps the underlying cause.
 */
package com.brivitro.shortcutbadger;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
