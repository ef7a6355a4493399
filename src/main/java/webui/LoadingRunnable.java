/*
 * Wraps one showLoading or hideLoading call so it can be posted to the UI thread. Its values are
 * fixed when it is built.
 */
package webui;

/**
 * Shows (show = true) or hides the page's loading view on the UI thread.
 */
public class LoadingRunnable implements Runnable {
    private final WebUiController controller;
    private final String title;
    private final boolean show;

    public LoadingRunnable(WebUiController controller, String title, boolean show) {
        this.controller = controller;
        this.title = title;
        this.show = show;
    }

    @Override
    public void run() {
        // title is only used when showing. Hiding ignores it.
        if (show) {
            controller.showLoading(title);
        } else {
            controller.hideLoading();
        }
    }
}
