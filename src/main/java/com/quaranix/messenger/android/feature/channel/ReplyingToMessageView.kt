/*
 * Shows the message being replied to and a button that removes it. The label text is set through
 * setReplyingToText. A click on the action button goes through onClick, which calls the
 * replaceable removal handler.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ReplyingToMessageViewContentBinding
import com.quaranix.messenger.android.R
import viewbinding.ViewBindingMethods

class ReplyingToMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0), View.OnClickListener {

    // the binding's inflate method takes either (inflater, parent, attachToRoot) or (inflater, parent)
    val binding: ReplyingToMessageViewContentBinding = run {
        val inflater = LayoutInflater.from(context)
        val inflateMethod = ViewBindingMethods.inflateMethod(ReplyingToMessageViewContentBinding::class.java)
        // A three-parameter inflate method is called with attachToRoot true; otherwise the
        // two-parameter form is called, with this view as the parent in both cases.
        if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true) as ReplyingToMessageViewContentBinding
        } else {
            inflateMethod.invoke(null, inflater, this) as ReplyingToMessageViewContentBinding
        }
    }

    /**
     * The handler defaults to a no-op until the owner sets it.
     */
    var removeReplyingToMessageClickHandler: () -> Unit = { }

    init {
        // This view handles the action button's clicks in onClick.
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
       // The handler runs only when the clicked view's id is button_2; a null view or any other id
       // is ignored.
       when (v?.id) {
           // remove button
           R.id.button_2 -> {
               removeReplyingToMessageClickHandler.invoke()
           }
       }
    }

    fun setReplyingToText(message: String) {
        binding.actionLabel.text = message
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
