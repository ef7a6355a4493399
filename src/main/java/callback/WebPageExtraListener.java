/*
 * One method, which receives the page's new ShareContent each time it changes.
 */
package callback;

import com.brivitro.framework.webapp.ShareContent;

/**
 * The page changed what its share panel shares (bridge updateShareContent).
 */
public interface WebPageExtraListener {

    void updateShareContent(ShareContent shareContent);
}
