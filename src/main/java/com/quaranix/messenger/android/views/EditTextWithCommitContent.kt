/*
 * Lets a keyboard commit rich content into an app-compat edit text: the input connection
 * advertises image MIME types and hands each commit to an outside listener. commitContentListener
 * is lateinit, so it must be assigned before the keyboard first commits content.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.InputConnectionCompat

public class EditTextWithCommitContent : AppCompatEditText {
    lateinit var commitContentListener: InputConnectionCompat.OnCommitContentListener

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        val ic: InputConnection = super.onCreateInputConnection(editorInfo)!!
        // Only PNG, GIF, JPEG and WebP are offered to the keyboard.
        editorInfo.contentMimeTypes = arrayOf("image/png", "image/gif", "image/jpeg", "image/webp")

        // The listener's boolean result is returned to the keyboard as whether the content was
        // consumed.
        return InputConnectionCompat.createWrapper(ic, editorInfo) { inputContentInfo, flags, opts ->
            commitContentListener.onCommitContent(inputContentInfo, flags, opts)
        }
    }

    companion object {
        val defaultStyle = 0
    }
}
