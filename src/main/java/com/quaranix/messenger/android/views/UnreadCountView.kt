package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quaranix.messenger.android.R
import utils.dpToPx
import widgets.loadTypeface

class UnreadCountView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet) {

    init {
        typeface = loadTypeface()
        setBackgroundResource(R.drawable.bg_mention_count)
        gravity = Gravity.CENTER
        minHeight = dpToPx(20)
        minWidth = dpToPx(20)
    }

    var count: Int = 0
        set(value) {
            visibility = if (value == 0) View.GONE else View.VISIBLE
            text = value.toString()
            field = value
        }

}
