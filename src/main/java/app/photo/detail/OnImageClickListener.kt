package app.photo.detail

/** The screen whose pager shows [PhotoDetailAdapter]'s images, told of taps on them. */
interface OnImageClickListener
