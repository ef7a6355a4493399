/*
 * Single-method callback that receives a new boolean state.
 */
package app.immersion;

public interface OnStateChangedListener {

    void onChanged(boolean state);
}
