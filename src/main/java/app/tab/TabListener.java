/*
 * Callbacks that receive the position of the tab being selected or unselected.
 */
package app.tab;

public interface TabListener {

    void onTabSelected(int position);

    void onTabUnselected(int position);
}
