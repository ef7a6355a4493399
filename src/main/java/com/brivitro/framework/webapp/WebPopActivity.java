/*
 * The same H5 container as WebActivity, opened on the pop route; the only difference is that it
 * asks for the POP navigation bar.
 */
package com.brivitro.framework.webapp;

import com.brivitro.framework.webapp.ui.title.WebNavigationBarType;
import com.brivitro.router.annotation.Router;

/**
 * The H5 container opened as a pop layer: the web page with the pop-style bar, loading and
 * error views.
 */
@Router(path = "zmas://com.brivitro.webapp/pop")
public class WebPopActivity extends WebActivity {

    @Override
    public WebNavigationBarType getNavigationBarType() {
        return WebNavigationBarType.POP;
    }
}
