/*
 * Click listener that shows a short toast telling the user they lack permission and should contact
 * an administrator. INSTANCE can be shared across views because the listener holds no state.
 */
package app.permission;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public final class NoPermissionClickListener implements View.OnClickListener {

    public static final NoPermissionClickListener INSTANCE = new NoPermissionClickListener();

    public NoPermissionClickListener() {
        super();
    }

    @Override
    public final void onClick(View view) {
        ToastUtils.showShort("无权限，请先联系管理员");
    }

}
