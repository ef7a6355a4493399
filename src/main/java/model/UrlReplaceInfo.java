/*
 * url has only a getter here and starts null.
 */
package model;

/** The page's replaceURL request: the address that replaces the current page. */
public class UrlReplaceInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
