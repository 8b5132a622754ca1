package com.quaranix.messenger.android.feature.home

import com.google.android.material.snackbar.Snackbar

/**
 * Holds the snackbar that the home screen shows over its bottom navigation (the maintenance
 * notice): the handler that makes it stores it in [mSnackBar]; its cancel action dismisses it.
 */
class IncomingCallSnackBarFactory {
    lateinit var mSnackBar: Snackbar

    /** The snackbar shown last, or null while none was made. */
    val snackbar: Snackbar? get() = if (::mSnackBar.isInitialized) mSnackBar else null

    /** Dismisses the snackbar shown last; nothing happens while none was made. */
    fun dismiss() {
        snackbar?.dismiss()
    }
}
