/*
 * Abstract base for a floating view. Subclasses must supply setup, the view, gravity, size and
 * dismissal, while the position getters return 0 and the update methods do nothing unless
 * overridden.
 */
package com.brivitro.framework.zmas.debug.floating;

import android.view.View;

abstract class FloatView {

    public FloatView() {
    }

    public abstract void init();

    public abstract void setView(View view);

    public abstract void setGravity(int gravity, int x, int y);

    public int getX() {
        return 0;
    }

    public int getY() {
        return 0;
    }

    public void updateXY(int x, int y) {

    }

    public void updateX(int x) {

    }

    public void updateY(int y) {

    }

    public abstract void setSize(int width, int height);

    public abstract void dismiss();
}
