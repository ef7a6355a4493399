package handler

import android.app.Activity

/** Shows the messages of a screen's view model on its activity (see UiMessageRunnable). */
class UiMessageHandler(val activity: Activity)
