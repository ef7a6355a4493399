/*
 * A checked exception that carries only a message; callers must catch or declare it.
 */
package com.melnorix.utils;

/**
 * A fault of the serial device stack (bad data, a closed port).
 */
public class FalconException extends Exception {
    public FalconException(String message) {
        super(message);
    }
}
