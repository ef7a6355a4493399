/*
 * An implementation receives a scanner class name as text and returns the matching Scanner
 * instance.
 */
package com.evrovel.hardware.creator;

import com.evrovel.hardware.scanner.Scanner;

/**
 * Builds the scanner of a scanner class name.
 */
public interface HardwareCreator {
    Scanner createScanner(String className);
}
