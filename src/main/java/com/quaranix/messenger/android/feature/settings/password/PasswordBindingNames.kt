package com.quaranix.messenger.android.feature.settings.password

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PinLoginBinding
import com.chaos.view.PinView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

// The views of fragment_password's binding (PinLoginBinding) under the names that PasswordFragment
// reads.

val PinLoginBinding.inputPassword: TextInputLayout get() = pinInputLayout
val PinLoginBinding.inputPin: PinView get() = pinView
val PinLoginBinding.inputContainer: ConstraintLayout get() = pinContainer
val PinLoginBinding.inputFeedback: TextView get() = subtitleLabel

/** Clears the input: the button that the layout labels with the reset text. */
val PinLoginBinding.restore: MaterialButton get() = cancelButton
val PinLoginBinding.cancel: MaterialButton get() = confirmButton

/** The screen's prompt, from the view model's viewState. */
var PinLoginBinding.error: String?
    get() = titleLabel.text?.toString()
    set(value) {
        titleLabel.text = value
    }
