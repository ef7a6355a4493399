/*
 * Holds one shared set of H5 container settings that callers change in place through its public
 * fields. createFragment turns fragmentClass into a new page, and openUrl wraps a page url into
 * the router link built on baseUrl.
 */
package config;

import android.text.TextUtils;

import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.router.ZRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the H5 container: the base url its router link answers to, the fragment class that
 * hosts pages, extra bridge handlers, cookies and user agent to set on the web view, and whether
 * the X5 engine was set up.
 */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public String baseUrl = "zmas://com.brivitro.webapp";
    public String userAgent;
    public final Map<String, String> cookies = new HashMap<>();
    public final Map<String, Class> extraHandlers = new HashMap<>();
    public Class<? extends WebFragment> fragmentClass = WebFragment.class;
    public Class<? extends WebFragment> webFragmentClass = WebFragment.class;
    public boolean x5Initialized;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A new page fragment of the configured class.
     */
    public WebFragment createFragment() {
        try {
            // newInstance needs a public no-argument constructor. If the configured class can't be
            // built for any reason, a plain WebFragment is returned instead, so a page always
            // comes back.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            return new WebFragment();
        }
    }

    /**
     * Opens the url in the H5 container through its router link.
     */
    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ZRouter.open(baseUrl + "?url=" + android.net.Uri.encode(url));
        }
    }
}
