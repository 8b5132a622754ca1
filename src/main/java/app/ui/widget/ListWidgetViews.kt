package app.ui.widget

import android.view.View
import android.widget.TextView
import app.databinding.ConversationItemBinding

// The names under which ListWidgetBinder reads the views of the single file widget (ConversationItemBinding).
internal val ConversationItemBinding.fileOrigin: TextView get() = timeText
internal val ConversationItemBinding.noContactText: TextView get() = bodyText
internal val ConversationItemBinding.contactContainer: View get() = rootLayout
