/*
 * Stand-in for vivo's push SDK: the callback of turnOnPush with the resulting state (0 = on).
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
