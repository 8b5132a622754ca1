package com.quaranix.messenger.android.feature.home.stories.ui.creation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The story camera's shared state: where the last recorded video was saved (CameraActivity's sharedVm). */
class CameraSharedViewModel : ViewModel() {
    val videoDestination = MutableLiveData<Uri>()
}
