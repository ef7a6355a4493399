/*
 * Every method is an empty default, so a screen overrides only the commands it handles and the
 * rest are ignored.
 */
package callback;

/**
 * What the page's url asks of the hosting screen (zt_/zmini_ query parameters): full screen, the
 * more-menu, title bar colour, title text, colour and size.
 */
public interface ActivityHolder {

    default void onFullScreenCommand() {
    }

    default void onMoreMenuVisibility(int visibility) {
    }

    default void onBackgroundColor(int color) {
    }

    default void onTitle(String title) {
    }

    default void onTitleColor(int color) {
    }

    default void onTitleSize(float size) {
    }
}
