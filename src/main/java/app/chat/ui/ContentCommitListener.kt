/*
 * Routes two kinds of input to one callback: keyboard content commits and an Rx Function.
 * onCommitContent unwraps the platform InputContentInfo, requests permission for its URI, passes
 * the URI to the callback and returns true. If any throwable occurs, it is reported and false is
 * returned. apply casts whatever the callback returns to Contact.
 */
package app.chat.ui

import android.os.Bundle
import android.view.inputmethod.InputContentInfo
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.model2.Contact
import io.reactivex.functions.Function
import logging.Logger3

class ContentCommitListener(private val callback: (Any) -> Any?) :
        InputConnectionCompat.OnCommitContentListener, Function<Any, Contact> {

    override fun apply(p0: Any): Contact = callback(p0) as Contact

    override fun onCommitContent(
            inputContentInfo: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?
    ): Boolean {
        return try {
            val inputInfo = inputContentInfo.unwrap() as InputContentInfo
            inputInfo.requestPermission()
            callback(inputInfo.contentUri)
            true
        } catch (t: Throwable) {
            Logger3.shared.report(t)
            false
        }
    }
}
