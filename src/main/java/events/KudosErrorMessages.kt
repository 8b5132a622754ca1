package events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.kudos.TimelineCreateViewModel
import com.quaranix.messenger.android.R

/**
 * The errors that the kudos form shows as toasts: an attached file over the size limit, in the
 * generic error text.
 */
fun kudosErrorMessages(viewModel: TimelineCreateViewModel): LiveData<String> =
    MediatorLiveData<String>().apply {
        addSource(viewModel.fileSizeExceeded) { exceeded ->
            if (exceeded == true) value = viewModel.getString(R.string.generic_error)
        }
    }
