// Stands in for io.codetail.widget.RevealFrameLayout (CircularReveal 2.0.1, served only by JitPack): a FrameLayout
// that clips its children to a growing circle while a reveal animation runs. Here a plain FrameLayout.
package io.codetail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class RevealFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
