/*
 * Callbacks that a loading view implements: load progress, the web app's icon address and name,
 * and the view's visibility.
 */
package loadview;

/**
 * A loading view of the H5 container (H5 progress bar, mini-app or pop-up waiting view), driven by
 * WebLoadLayout.
 */
public interface LoadView {

    void setProgress(int progress);

    void setWebAppIcon(String url);

    void setWebAppName(String name);

    void setWebVisibility(int visibility);
}
