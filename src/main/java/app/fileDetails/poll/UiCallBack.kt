package app.fileDetails.poll

/** Tells a widget row that the work it started is done, so it can show its new state. */
fun interface UiCallBack {
    operator fun invoke()
}
