package app.chat.ui

/** Where the preview of an image row stands: loading (its spinner runs), shown, or failed (its hint shows). */
enum class PreviewState {
    PROCESSING,
    SUCCESS,
    FAILED,
}

/** The screen's width in pixels, which an image row's height follows. */
fun android.content.Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
