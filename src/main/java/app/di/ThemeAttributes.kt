package app.di

import com.quaranix.messenger.android.R

/** The styleable attribute sets that custom views read from their layout attributes. */
object ThemeAttributes {
    /** AttachmentDocs: index 0 the name's max lines, index 1 whether the description shows. */
    @JvmField
    val attachmentDocs: IntArray = R.styleable.AttachmentDocs
}
