/*
 * Parameterless callback for time-selection changes; the notice itself carries no value.
 */
package com.brivitro.framework.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
