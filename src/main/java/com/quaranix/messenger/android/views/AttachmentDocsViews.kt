package com.quaranix.messenger.android.views

import app.databinding.AvatarItemBinding

// The views of AttachmentDocs' layout (view_attachment_preview_doc) under the names the view uses.
/** The button that opens a downloaded file. */
val AvatarItemBinding.closeButton get() = badgeImage
/** The file's size and type line. */
val AvatarItemBinding.attachmentDescription get() = statusText
/** The file's name. */
val AvatarItemBinding.subtitleView get() = nameText

