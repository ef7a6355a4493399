/*
 * Sets the list of share types the host WebActivity offers in its share menu, reached by casting
 * fragment.navigationHelper to WebActivity.ExtraListenerImpl. A null request restores the full
 * default list, an empty menu array leaves only "refresh", and any other array gets "refresh"
 * appended. Success is always sent, even when there is no navigation helper.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ShareMenuInfo;

import webapp.BridgeCallback;

/**
 * @description 设置分享菜单（微信，微信朋友圈，钉钉）
 */
public class SetShareMenuHandler extends AbstractBridgeHandler<ShareMenuInfo, WebResponseBean> {

    @Override
    public void handleTyped(ShareMenuInfo d, BridgeCallback callback) {
        ShareMenuInfo info = d;
        if (info == null) {
            // 重置为默认菜单
            final WebFragment fragment = this.fragment;
            final String[] types = {"wechat", "moments", "dingding", "browser", "refresh"};
            if (fragment.navigationHelper != null) {
                ((WebActivity.ExtraListenerImpl) fragment.navigationHelper).activity.shareTypes = types;
            }
        } else {
            // A request whose menus array is null would throw here; only null for the whole
            // request is handled above.
            if (info.getMenus().length == 0) {
                // 移除分享按钮，只留下“刷新”。
                final WebFragment fragment = this.fragment;
                String[] types = {"refresh"};
                if (fragment.navigationHelper != null) {
                    ((WebActivity.ExtraListenerImpl) fragment.navigationHelper).activity.shareTypes = types;
                }
            } else {
                // 在传入的菜单末尾追加“刷新”
                int menuLength = info.getMenus().length;
                // One slot more than the request, so "refresh" always comes last: ["wechat",
                // "moments"] becomes ["wechat", "moments", "refresh"].
                String[] newMenus = new String[menuLength + 1];
                for (int i = 0; i < menuLength; i++) {
                    newMenus[i] = info.getMenus()[i];
                }
                newMenus[newMenus.length - 1] = "refresh";

                // This branch uses the inherited fragment field directly, since the local copies
                // exist only in the other branches.
                if (fragment.navigationHelper != null) {
                    ((WebActivity.ExtraListenerImpl) fragment.navigationHelper).activity.shareTypes = newMenus;
                }
            }
        }
        callback.onResult(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setShareMenu";
    }
}
