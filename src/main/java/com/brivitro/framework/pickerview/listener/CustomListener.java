/*
 * Single callback handing a View to the implementer for custom layout setup.
 */
package com.brivitro.framework.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
