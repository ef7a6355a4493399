/*
 * Every method defaults to doing nothing, so a host overrides only the page events it cares about.
 * Progress arrives as an int, and colours arrive as int colour values.
 */
package callback;

/**
 * What the page tells its host: loaded or not, load errors, title and its colours, progress, and
 * whether there is page history to go back through.
 */
public interface WebPageListener {

    default void onPageStatusChanged(boolean pageLoadOk) {
    }

    default void onPageLoadError(int errorCode, String description) {
    }

    default void onPageTitleChanged(String title) {
    }

    default void onProgressChanged(int newProgress) {
    }

    default void onPageTitleBackgroundColorChanged(int color) {
    }

    default void onPageTitleColorChanged(int color) {
    }

    default void onPageListChanged(boolean largePages) {
    }
}
