/*
 * Callback for observing refresh-state transitions of a RefreshLayout: each change passes the
 * layout and the states before and after it, all three non-null.
 */
package refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refreshapi.RefreshLayout;

public interface RefreshStateListener {

    /**
     * 刷新状态的变化函数
     * @param oldState 刷新之前状态
     * @param newState 刷新之后状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
