package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.news.NewsViewModel
import com.quaranix.messenger.android.R
import ui.UiMessage

/** What the comments screen tells the user: a failed load of its item or comments, in the generic error text. */
fun NewsViewModel.uiMessages(): LiveData<UiMessage> = errorHandler.errorEvent.map { UiMessage(translate(R.string.generic_error)) }
