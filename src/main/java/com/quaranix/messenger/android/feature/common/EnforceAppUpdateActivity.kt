/*
 * Shows a screen whose only button moves the app's whole task to the background rather than
 * finishing this activity.
 */
package com.quaranix.messenger.android.feature.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivityEnforceAppUpdateBinding
import app.binding.viewBinding

class EnforceAppUpdateActivity : AppCompatActivity(R.layout.activity_enforce_app_update) {
    private val binding by viewBinding(ActivityEnforceAppUpdateBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.button.setOnClickListener {
            // Passing true backgrounds the task even when this activity is not its root; the
            // activity stays open, so it is still showing when the app returns.
            moveTaskToBack(true)
        }
    }

    companion object
}
