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

/**
 * The button that the layout labels with the app-lock options text: shown while a code is set and a complexity below
 * HIGH is allowed, as the complexity sheet then has options to offer.
 */
val PinLoginBinding.restore: MaterialButton get() = confirmButton

/** The button that the layout labels with the reset text, shown while unlocking. */
val PinLoginBinding.cancel: MaterialButton get() = cancelButton
