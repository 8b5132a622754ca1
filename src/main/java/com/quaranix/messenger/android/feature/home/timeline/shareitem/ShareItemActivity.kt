package com.quaranix.messenger.android.feature.home.timeline.shareitem

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import coil.ImageLoader
import javax.inject.Inject
import app.shareitem.ShareViewModel

/**
 * Hilt entry point, needed so imageLoader is injected before onCreate runs.
 */
@AndroidEntryPoint
class ShareItemActivity : BaseActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel: ShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is the ShareScreen composable; cancel just closes the activity without a
        // result.
        setContent {
            ShareScreen(
                viewModel = viewModel,
                onCancel = {
                    finish()
                },
            )
        }
    }
}
