/*
 * getPackages builds a fresh list on each call, holding only MainReactPackage.
 */
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * React Native's autolinking list (written by the RN build tooling from the linked native
 * libraries): the core package; the app's own components come in through LegoReactPackage.
 */
public class PackageList {
    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    public ArrayList<ReactPackage> getPackages() {
        // Wrapping the fixed-size Arrays.asList in an ArrayList gives callers a list they can add
        // packages to.
        return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
    }
}
