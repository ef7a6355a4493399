/*
 * Finishes opening a web page after an offline cache lookup by loading url into the web view.
 */
package client;

import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.bridge.bean.h5cache.CacheFile;

/**
 * Loads the page once the offline copy of its app was looked up: its files are then served by
 * ResourceInterceptor, so the url is loaded either way.
 */
public final class CacheResultCallback {

    public final WebFragment fragment;
    public final ZTOBridgeWebView webView;
    public final String url;

    public CacheResultCallback(WebFragment fragment, ZTOBridgeWebView webView, String url) {
        this.fragment = fragment;
        this.webView = webView;
        this.url = url;
    }

    public void onResult(CacheFile cacheFile) {
        // When a cache file is found, its version is stored on the fragment. When none is found,
        // the fragment's version is left as it was. The url loads in both cases.
        if (cacheFile != null) {
            fragment.version = cacheFile.getVersion();
        }
        webView.loadUrl(url);
    }
}
