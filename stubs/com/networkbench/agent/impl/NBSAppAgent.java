/* Stand-in for the Tingyun APM agent (not served): keeps the user identifier it is given, reports nothing. */
package com.networkbench.agent.impl;

public final class NBSAppAgent {
    private static volatile String userIdentifier;

    private NBSAppAgent() { }

    public static void setUserIdentifier(String id) { userIdentifier = id; }

    public static String getUserIdentifier() { return userIdentifier; }
}
