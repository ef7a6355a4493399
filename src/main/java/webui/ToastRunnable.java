/*
 * Captures toast arguments so that one showToast call can run later on the UI thread with them
 * unchanged.
 */
package webui;

/**
 * Shows the page's toast on the UI thread.
 */
public class ToastRunnable implements Runnable {
    private final WebUiController controller;
    private final String title;
    /**
     * Milliseconds. showToast maps this to a short or long toast.
     */
    private final int duration;
    private final int iconResId;

    public ToastRunnable(WebUiController controller, String title, int duration, int iconResId) {
        this.controller = controller;
        this.title = title;
        this.duration = duration;
        this.iconResId = iconResId;
    }

    @Override
    public void run() {
        controller.showToast(title, duration, iconResId);
    }
}
