package com.quaranix.messenger.android.feature.launchpad

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import coil.ImageLoader
import javax.inject.Inject
import app.launchpad.LaunchpadViewModel
import app.persistence.AppRepository2

@AndroidEntryPoint
class LaunchpadActivity : BaseActivity() {
    @Inject
    lateinit var appRepository: AppRepository2

    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel: LaunchpadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the "launchpad_animation" flag each time this screen is created.
        sharedPrefs.data.getBoolean("launchpad_animation", false).set(false)

        setContent {
            LaunchpadScreen(
                onBackPress = {
                    finish()
                }
            )
        }

        // Logged on every creation, including after a configuration change.
        viewModel.logMixpanelEvent("Launchpad")
    }

}
