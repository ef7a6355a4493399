/*
 * Stand-in for the board control of the serial 2D scan head (GPIO power, trigger and RTS lines, and
 * the UART it is wired to). There are no GPIOs here: the line states are kept in this process.
 */
package com.melnorix.service;

public class Platform {
    private static boolean ioReady;
    private static boolean barcodePower;
    private static boolean trigger;
    private static boolean requestToSend;

    public static String getBarcodeUart() {
        return "/dev/ttyMT1";
    }

    public static void initIO() {
        ioReady = true;
    }

    public static void openBarcodePower() {
        barcodePower = true;
    }

    public static void closeBarcodePower() {
        barcodePower = false;
        trigger = false;
    }

    public static void trigOn() {
        trigger = barcodePower;
    }

    public static void trigOff() {
        trigger = false;
    }

    public static void reqToSend() {
        requestToSend = true;
    }

    public static void clrToSend() {
        requestToSend = false;
    }
}
