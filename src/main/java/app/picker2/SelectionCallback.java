/*
 * Receives a picker outcome: a cancel flag plus a result object, which is a map in every caller
 * shown.
 */
package app.picker2;

public interface SelectionCallback {
    void onResult(boolean cancel,Object result);
}
