/*
 * Process-wide holder that shares the current Activity and edit listener through one static
 * instance.
 */
package app.edit;

import android.app.Activity;

public class EditManager {


    public static EditManager instance = new EditManager();

    public Activity activity;
    public EditCallback listener;
}
