/*
 * Container styles (H5 page, mini-app, pop-up) that pick title, loading and error views.
 */
package com.brivitro.framework.webapp.ui.title;

public enum WebNavigationBarType {
    H5, MINI, POP;
}
