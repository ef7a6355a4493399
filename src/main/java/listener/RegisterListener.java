/*
 * Callback contract for push alias registration: the outcome comes back through onSuccess or
 * onFailure, and getFallback supplies a value to use.
 */
package listener;

/**
 * Result of registering the device's push aliases.
 */
public interface RegisterListener {
    void onSuccess(String registerId);

    void onFailure(String msg);

    /** The value to register with when the push channel has none; null for none. */
    String getFallback();
}
