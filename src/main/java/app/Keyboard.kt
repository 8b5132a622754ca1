package app

import android.app.Activity
import app.chat.ui.ViewUtils

/** Hides the soft keyboard that [activity]'s window shows. */
fun hideKeyboard(activity: Activity) {
    ViewUtils.hideKeyboard(activity.window.decorView)
}
