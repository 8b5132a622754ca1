package app.chat.ui

import androidx.lifecycle.MutableLiveData

/** Sets the live data's content on the main thread, as the search field's text watcher does. */
fun <T> MutableLiveData<T>.setContent(content: T) {
    value = content
}
