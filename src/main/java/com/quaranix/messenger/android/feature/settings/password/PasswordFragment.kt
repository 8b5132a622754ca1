/*
 * Drives an app-lock screen that sets, confirms, checks or removes a PIN or password, and can
 * unlock with a strong biometric instead. onViewCreated reads the arguments to pick a
 * PasswordState and an input complexity, shows either PIN boxes or a password field to match, and
 * may start biometric auth at once. Every submission, whether by the end icon, the keyboard action
 * or a full PIN, goes through submitPassword, which branches on passwordState. Setting a code
 * stacks a second instance in CONFIRM_PASSWORD state that carries the first entry, while unlock
 * and disable check the code through the view model. Failed checks count invalidAttempts in shared
 * preferences, five of them lock the input, and finishUnlock resets the count, finishes the host
 * activity and may route a push payload or reopen SecurityActivity.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.quaranix.messenger.android.R
import app.databinding.PinLoginBinding as FragmentPasswordBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.google.android.material.textfield.TextInputLayout
import app.onboarding.HiltBaseFragment
import extensions.vibrate
import app.json.JsonConverter as FirebaseUtils
import app.lock.password.BiometricAuthCallback as BiometricCallback
import lock.PasswordState
import app.lock.password.PasswordStrength
import app.lock.password.PasswordViewModel
import app.lock.password.PasswordFragmentUIModel
import app.lock.password.PasswordOptionsClickListener
import app.lock.password.askOpenSettings
import logging.Logger
import main.launch.PushRouter
import navigation.MainRouterFactory
import app.settings.language.SessionTimeoutController as SessionTimeoutManager
import app.chat.AppPreferences
import base.BaseActivity
import app.binding.viewBinding
import app.chat.ui.ViewUtils.hideKeyboard
import app.chat.ui.ViewUtils.requestInputFocus as requestFocusOn
import app.chat.ui.ViewUtils.showKeyboard
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class PasswordFragment : HiltBaseFragment(11) {
    /**
     * True when a code is being changed. It makes startBiometricAuth skip both the enrol dialog
     * and the biometric prompt and go straight to finishUnlock.
     */
    var changePassword = false
    lateinit var biometricPrompt: BiometricPrompt

    @Inject
    lateinit var mainRouterFactory: MainRouterFactory

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var tracker: SessionTimeoutManager

    @Inject
    lateinit var ioContext: CoroutineContext

    lateinit var mainRouter: PushRouter
    /**
     * The current step, which decides what submitPassword does. It is set from the arguments in
     * onViewCreated, and onResume may move it from UNLOCK to SET_PASSWORD.
     */
    var passwordState = PasswordState.UNLOCK
    /**
     * Runs the BiometricPrompt callbacks on one background thread. It is shut down in onDestroy.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val binding by viewBinding(FragmentPasswordBinding::bind)
    val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    val viewModel: PasswordViewModel by viewModels()
    /**
     * Lazy because getString needs an attached fragment. The prompt is only built on the first
     * authenticate call.
     */
    val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setNegativeButtonText(getString(android.R.string.cancel))
            .build()
    }
    /**
     * Registered as a property initializer so the registration happens before the fragment is
     * created, as the Activity Result API requires. Whatever the security settings screen returns,
     * biometric auth is tried again without forcing an unlock.
     */
    val biometricSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startBiometricAuth(false, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        val inputLayout = binding.inputPassword
        val pinView = binding.inputPin

        // The host must be an AppCompatActivity, or this cast throws.
        val appCompatActivity = activity as AppCompatActivity
        val payload: FirebasePayload? = arguments?.let { firebaseUtils.bundleToPayload(it) }
        // Must run before startBiometricAuth below, because finishUnlock reads the lateinit
        // mainRouter.
        mainRouter = mainRouterFactory.create(appCompatActivity, payload, navigator)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.viewModel = viewState
            binding.invalidateAll()
        }
        // Missing arguments mean UNLOCK. Any name that is neither AUTH_APP, AUTH_SWITCH nor a
        // PasswordState constant makes valueOf throw IllegalArgumentException.
        val state = arguments?.getString(KEY_PASSWORD_STATE) ?: PasswordState.UNLOCK.name
        passwordState = when (state) {
            // The security screen's app-lock switch: with a code stored it asks for the code to turn
            // the lock off, else it sets a code.
            "AUTH_APP" -> if (viewModel.passwordLock.isPasswordSet()) PasswordState.DISABLE_PASSWORD else PasswordState.SET_PASSWORD
            // The security screen's switch of the code: a new code is set and confirmed.
            "AUTH_SWITCH" -> PasswordState.SET_PASSWORD
            else -> PasswordState.valueOf(state)
        }
        // Elvis binds tighter than ||, so this is true when the argument flag is set or the state
        // was AUTH_SWITCH. It must be set before startBiometricAuth, which reads it.
        changePassword = arguments?.getBoolean(KEY_CHANGE_PASSWORD) ?: false || state == "AUTH_SWITCH"
        // With biometrics turned on, the typed input is hidden and the prompt path starts right
        // away.
        if (viewModel.sharedPrefsStorage.isBiometricSet()) {
            binding.inputContainer.visibility = View.GONE
            startBiometricAuth(false, false)
        }

        // A complexity passed in the arguments overrides the validator's value. The observer below
        // then resizes and swaps the input views.
        arguments?.getString(KEY_PASSWORD_COMPLEXITY)?.let {
            viewModel.pinPasswordValidator.value = PasswordStrength.valueOf(it)
        }

        (activity as AppCompatActivity).supportActionBar?.show()
        if (passwordState == PasswordState.UNLOCK || passwordState == PasswordState.SET_PASSWORD) {

            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                false
            )
        }

        pinView.apply {
            setAnimationEnable(true)
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            doAfterTextChanged { text ->
                // A complete PIN is submitted without pressing a button
                if (text?.length == itemCount) submitPassword()
            }
            // Uses the complexity known at this point: 4 boxes for LOW, 6 otherwise. The observer
            // below keeps it in step with later changes.
            setItemCount(if (inputComplexity == PasswordStrength.LOW) 4 else 6)
        }
        viewModel.pinPasswordValidator.observe(viewLifecycleOwner) { complexity ->
            pinView.setItemCount(if (complexity == PasswordStrength.LOW) 4 else 6)
            inputLayout.setEndIconMode(if (complexity == PasswordStrength.HIGH) 1 else 2)
            // HIGH shows the password field, the PIN modes the PIN boxes.
            inputLayout.visibility = if (complexity == PasswordStrength.HIGH) View.VISIBLE else View.GONE
            pinView.visibility = if (complexity == PasswordStrength.HIGH) View.GONE else View.VISIBLE
        }

        inputLayout.setEndIconOnClickListener {
            submitPassword()
        }
        val editText = inputLayout.editText
        // Any editor action, not only Done, submits. Returning true consumes the event.
        editText?.setOnEditorActionListener { _, _, _ ->
            submitPassword()
            true
        }
        binding.restore.apply {
            setOnClickListener {
                clearInput()
                PasswordOptionsClickListener(this@PasswordFragment, 2).onClick(it)
            }
            // The app-lock options (the complexity sheet) are offered only while setting a code,
            // when the required complexity is not HIGH; the typed input is cleared first.
            visibility =
                if (passwordState == PasswordState.SET_PASSWORD && PasswordStrength.valueOf(
                        sharedPrefsStorage.passwordStrength
                    ) != PasswordStrength.HIGH
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        binding.cancel.apply {
            setOnClickListener {
                hideKeyboard(this)
                activity?.finishAffinity()
            }
            // Enum comparison follows declaration order, so the button shows for every
            // PasswordState declared from UNLOCK through DISABLE_PASSWORD.
            visibility =
                if (passwordState >= PasswordState.UNLOCK && passwordState <= PasswordState.DISABLE_PASSWORD) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // Focus, and with it the keyboard, is requested only when biometrics are off, matching the
        // hidden input container.
        if (inputComplexity == PasswordStrength.LOW) {
            if (!viewModel.sharedPrefsStorage.isBiometricSet())
                requestFocusOn(pinView)
        } else {
            if (!viewModel.sharedPrefsStorage.isBiometricSet())
                requestFocusOn(inputLayout)
        }
        // Shows the remaining-attempts or lockout message from the stored counter when the screen
        // opens.
        if (passwordState == PasswordState.UNLOCK) updateLockoutState()
        // The app-lock options text, then the reset text, make the buttons' labels (viewState's observer above).
        viewModel.viewState.addSource(viewModel.message(2131952488)) { options ->
            viewModel.viewState.addSource(viewModel.message(2131952510)) { viewModel.viewState.value = PasswordFragmentUIModel(options, it) }
        }
    }

    /**
     * With biometrics set, this sends the user to the blocked screen with code 0. Otherwise it
     * turns off the passcode-on-start preference and finishes the unlock with forceUnlock true.
     */
    fun checkBiometricAvailability() {
        if (viewModel.sharedPrefsStorage.isBiometricSet()) {
            showHardwareBlockDialog(0)
            return
        }

        Logger.d("Biometric is not Set")
        sharedPrefsStorage.setPasscodeOnStart(false)
        finishUnlock(true)
    }

    /**
     * In UNLOCK, back closes every activity of the task, so the lock cannot be bypassed by going
     * back. The method returns true in every state.
     */
    override fun canGoBack(): Boolean {
        when (passwordState) {
            PasswordState.UNLOCK -> {
                activity?.finishAffinity()
            }

            else -> {}
        }
        return true
    }

    /**
     * Clears whichever input the current complexity shows: the password field for HIGH, the PIN
     * view otherwise.
     */
    fun clearInput() {
        if (inputComplexity == PasswordStrength.HIGH) {
            binding.inputPassword.editText?.setText(null)
            return
        }
        binding.inputPin.setText(null)
    }

    /**
     * At 5 or more invalid attempts, the end icon is removed, the visible input is disabled and a
     * red no-access message shows with cancel. Between 1 and 4, the remaining count is shown; for
     * example, 2 attempts gives "3". At 0, nothing changes.
     */
    fun updateLockoutState() {
        if (viewModel.sharedPrefsStorage.invalidAttempts >= 5) {
            binding.inputPassword.setEndIconMode(TextInputLayout.END_ICON_NONE)
            inputView.isEnabled = false
            binding.inputFeedback.apply {
                text = context.getString(R.string.bottom_feedback_no_access_to_settings)
                setTextColor(context.getColor(R.color.red_d60000))
                visibility = View.VISIBLE
            }
            binding.cancel.visibility = View.VISIBLE
            return
        }
        if (viewModel.sharedPrefsStorage.invalidAttempts > 0) {
            binding.inputFeedback.apply {
                text = context.getString(
                    R.string.bottom_feedback_x_attempts_remaining_to_access_to_settings,
                    (5 - viewModel.sharedPrefsStorage.invalidAttempts).toString()
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Falls back to LOW while the validator has no value, so a PIN of 4 is the default everywhere
     * this is read.
     */
    val inputComplexity: PasswordStrength
        get() = viewModel.pinPasswordValidator.value ?: PasswordStrength.LOW

    val inputText: String
        get() = if (inputComplexity == PasswordStrength.HIGH) binding.inputPassword.editText?.text.toString()
        else binding.inputPin.text?.toString() ?: ""

    val inputView: View
        get() = if (inputComplexity == PasswordStrength.HIGH) binding.inputPassword else binding.inputPin

    /**
     * The shortest accepted length for a new code. LOW needs 4, HIGH needs 8, and any other
     * complexity needs 6.
     */
    val minInputLength: Int
        get() = when (inputComplexity) {
            PasswordStrength.LOW -> 4
            PasswordStrength.HIGH -> 8
            else -> 6
        }

    /**
     * Finishes the whole task first, then opens BiometricBlockedActivity through the navigator
     * with the given code as an extra.
     */
    fun showHardwareBlockDialog(errorCode: Int) {
        activity?.finishAffinity()
        val intent = Intent(navigator.context, BiometricBlockedActivity::class.java)
        intent.putExtra("biometric_error_code", errorCode)
        navigator.startActivity(intent)
    }

    /**
     * Tries, in order: the blocked screen when biometrics are set but the hardware is missing,
     * unavailable or needs a security update; the open-settings dialog when none are enrolled; and
     * the prompt when strong auth is available. The dialog and the prompt are only used if the
     * view model allows prompting and no code change is running. When none applies, the unlock
     * finishes directly.
     */
    fun startBiometricAuth(forceUnlock: Boolean, startBiometric: Boolean) {
        if (viewModel.sharedPrefsStorage.isBiometricSet()) {
            activity?.let {
                val canAuthenticate = BiometricManager.from(it)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ||
                    canAuthenticate == BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ||
                    canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                ) {
                    showHardwareBlockDialog(3)
                    return
                }
            }
        }
        val enrollActivity = activity
        if (enrollActivity != null &&
            BiometricManager.from(enrollActivity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED &&
            viewModel.shouldPromptBiometric() && !changePassword
        ) {
            val viewLiveData = viewModel.getBiometricState(
                R.string.headline_biometric_error,
                R.string.headline_go_to_biometric_setting,
                R.string.headline_go_to_biometric_setting_desc,
                R.string.label_skip
            )
            // Choosing settings opens the system security settings, whose return re-runs this
            // method through biometricSettingsLauncher. Choosing skip, or any non-true answer,
            // finishes the unlock with forceUnlock true.
            viewLiveData.observe(viewLifecycleOwner) { texts -> askOpenSettings(texts) { openSettings ->
                if (openSettings == true) {
                    biometricSettingsLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
                } else {
                    finishUnlock(true)
                }
            } }
            return
        }
        val promptActivity = activity
        if (promptActivity != null &&
            BiometricManager.from(promptActivity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS &&
            viewModel.shouldPromptBiometric() && !changePassword
        ) {
            showBiometricPrompt(forceUnlock, startBiometric)
            return
        }
        // A code change never shows biometrics and keeps the caller's forceUnlock.
        if (changePassword) {
            finishUnlock(forceUnlock)
            return
        }
        // Otherwise, a forced unlock is asked for only when no blocked-user alert is pending and
        // the app is secured.
        finishUnlock(!viewModel.isBlockedUserAlert && sharedPrefsStorage.isSecured)
    }

    /**
     * Does nothing at 5 or more invalid attempts, or when the device has no secure lock screen.
     * Each call builds a fresh BiometricPrompt with a callback that carries both flags.
     */
    fun showBiometricPrompt(forceUnlock: Boolean, startBiometric: Boolean) {
        if (viewModel.sharedPrefsStorage.invalidAttempts < 5) {
            val keyguardManager =
                activity?.applicationContext?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            if (keyguardManager?.isDeviceSecure == true) {
                Logger.d("biometricPrompt Initialised: ${this::biometricPrompt.isInitialized}")
                val callback = BiometricCallback(this, forceUnlock, startBiometric)
                biometricPrompt = BiometricPrompt(this, executor, callback)
                Logger.d("BIOMETRIC  authenticate Launched")
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }

    /**
     * Resets the failure counter and tells the view model of the submission before leaving. It
     * then returns RESULT_OK and finishes the host activity.
     */
    fun finishUnlock(forceUnlock: Boolean) {
        viewModel.sharedPrefsStorage.invalidAttempts = 0
        viewModel.onPasswordSubmitted()
        activity?.also { activity ->
            hideKeyboard(inputView)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            // Only arguments holding exactly true for one of these keys count as an app launch.
            // Only then is the push payload routed.
            val fromAppLaunch =
                arguments?.get(KEY_INITIAL_UNLOCK) == true || arguments?.get(KEY_SET_INITIAL_PASSWORD) == true
            if (fromAppLaunch) mainRouter.routeFromPayload()
            if (forceUnlock && sharedPrefsStorage.isSecured) {
                val intent = Intent(navigator.context, SecurityActivity::class.java)
                // The reopened SecurityActivity gets KEY_FORCE_UNLOCK false.
                intent.putExtra(KEY_FORCE_UNLOCK, false)
                navigator.startActivity(intent)
            }
        }
    }

    /**
     * Always shows the keyboard and vibrates; the host must be a BaseActivity for the cast. Only a
     * wrong PIN or password adds an attempt, so a mismatched confirmation does not count.
     */
    fun onPasswordRejected(incorrectPinEntry: Boolean) {
        showKeyboard(inputView)
        activity?.let { (it as BaseActivity).vibrate() }
        if (incorrectPinEntry) {
            val prefs = viewModel.sharedPrefsStorage
            prefs.invalidAttempts = prefs.invalidAttempts + 1
            updateLockoutState()
        }
    }

    /**
     * Handles the entered PIN or password according to the current [passwordState].
     */
    fun submitPassword(): Any? {
        return when (passwordState) {
            // A code of at least minInputLength is carried to a new PasswordFragment added on top
            // with a back-stack entry. A shorter one shows the length rule, reopens the keyboard
            // and vibrates.
            PasswordState.SET_PASSWORD -> {
                val input = inputText
                binding.inputPassword.error = ""
                if (viewModel.isLengthValid(input, minInputLength)) {
                    // apply writes the keys into this fragment's own arguments bundle and passes
                    // that bundle to the new fragment. With no arguments, the new fragment gets
                    // none and defaults to UNLOCK.
                    val args = arguments?.apply {
                        putString(KEY_FIRST_INPUT, input)
                        putString(KEY_PASSWORD_STATE, "CONFIRM_PASSWORD")
                        putString(KEY_PASSWORD_COMPLEXITY, inputComplexity.name)
                        putBoolean(KEY_CHANGE_PASSWORD, changePassword)
                    }
                    fragmentManager?.let {
                        it.beginTransaction()
                            .add(R.id.container, PasswordFragment().apply { arguments = args })
                            .addToBackStack(null)
                            .commit()
                    }
                } else {
                    binding.inputFeedback.apply {
                        visibility = View.VISIBLE
                        text = if (inputComplexity == PasswordStrength.HIGH) {
                            "Password must be at least $minInputLength characters long"
                        } else {
                            "PIN must be $minInputLength digits"
                        }
                    }
                    showKeyboard(inputView)
                    activity?.let { (it as BaseActivity).vibrate() }
                }
            }

            // Succeeds only when the entry equals the first input saved under KEY_FIRST_INPUT. It
            // then stores the code and runs the biometric path with both flags true. An empty or
            // differing entry vibrates and clears the input without counting an attempt.
            PasswordState.CONFIRM_PASSWORD -> {
                val input = inputText
                if (input.isEmpty()) {
                    binding.inputFeedback
                } else {
                    val firstInput = arguments?.getString(KEY_FIRST_INPUT, "") ?: ""
                    if (firstInput == input) {
                        viewModel.createPassword(inputText)
                        startBiometricAuth(true, true)
                        return Unit
                    }
                    binding.inputFeedback.apply {
                        visibility = View.VISIBLE
                        // The mismatch text differs for a password (HIGH) and a PIN.
                        text = if (inputComplexity == PasswordStrength.HIGH) getString(2131952507) else getString(2131952506)
                    }
                }
                onPasswordRejected(false)
                clearInput()
                Unit
            }

            // At 5 or more attempts, nothing is checked. Otherwise a match finishes the unlock,
            // forcing it only if the arguments ask.
            PasswordState.UNLOCK -> {
                if (viewModel.sharedPrefsStorage.invalidAttempts >= 5) {
                    updateLockoutState()
                    clearInput()
                    return Unit
                }
                val input = inputText
                // The unlock counts as a match when the value checkPassword returns equals the
                // typed text.
                if (viewModel.checkPassword(input) == input) {
                    finishUnlock(arguments?.getBoolean(KEY_FORCE_UNLOCK, false) ?: false)
                } else {
                    val prefs = sharedPrefsStorage
                    // The exception is logged, not thrown. It records which of the stored iv, salt
                    // and encrypted password are empty when a code is rejected.
                    Logger.e(
                        PasswordNotAcceptedInvestigationException(
                            prefs.iv.isEmpty(),
                            prefs.salt.isEmpty(),
                            prefs.encryptedPassword.isEmpty()
                        )
                    )
                    onPasswordRejected(true)
                    clearInput()
                }
                Unit
            }

            // A correct code replaces the stored encrypted password, turns off the
            // passcode-on-start preference and finishes without a forced unlock. A wrong one
            // counts as an invalid attempt.
            PasswordState.DISABLE_PASSWORD -> {
                val input = inputText
                if (viewModel.checkPassword(input) == input) {
                    val prefs = viewModel.sharedPrefsStorage
                    prefs.encryptedPassword = ""
                    prefs.setPasscodeOnStart(false)
                    finishUnlock(false)
                } else {
                    onPasswordRejected(true)
                    clearInput()
                }
                Unit
            }

            // Biometric-only mode takes no typed input; onResume drives it.
            PasswordState.AUTH_BIOMETRIC -> Unit
        }
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Without a stored code, an unlock request becomes setting a code, and no biometric prompt
        // is tried.
        if (passwordState == PasswordState.UNLOCK && !viewModel.passwordLock.isPasswordSet()) {
            passwordState = PasswordState.SET_PASSWORD
            return
        }
        // With a stored code, the view model's promptBiometricOnResume flag and strong biometrics
        // available, the prompt reopens on every resume.
        if (passwordState == PasswordState.UNLOCK && viewModel.passwordLock.isPasswordSet() && viewModel.promptBiometricOnResume) {
            val currentActivity = activity
            if (currentActivity != null &&
                BiometricManager.from(currentActivity)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS &&
                viewModel.shouldPromptBiometric()
            ) {
                showBiometricPrompt(arguments?.getBoolean(KEY_FORCE_UNLOCK) ?: false, false)
                return
            }
        }
        // Biometric-only mode re-runs the full biometric path with forceUnlock true on each
        // resume.
        if (passwordState == PasswordState.AUTH_BIOMETRIC && viewModel.passwordLock.isPasswordSet()) {
            startBiometricAuth(true, false)
        }
    }

    /**
     * Carries three emptiness flags for logging. equals and hashCode use only those flags, so two
     * instances with the same flags are equal.
     */
    class PasswordNotAcceptedInvestigationException constructor(
        val ivEmpty: Boolean,
        val saltEmpty: Boolean,
        val encryptedPasswordEmpty: Boolean
    ) : Exception() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PasswordNotAcceptedInvestigationException) return false

            if (ivEmpty != other.ivEmpty) return false
            if (saltEmpty != other.saltEmpty) return false
            if (encryptedPasswordEmpty != other.encryptedPasswordEmpty) return false

            return true
        }

        /**
         * Combines the flags with the usual multiplier of 31. With all three true, each flag
         * hashes to 1231, giving (1231 × 31 + 1231) × 31 + 1231 = 1222383.
         */
        override fun hashCode(): Int {
            var result = ivEmpty.hashCode()
            result = 31 * result + saltEmpty.hashCode()
            result = 31 * result + encryptedPasswordEmpty.hashCode()
            return result
        }

        override fun toString(): String =
            "PasswordNotAcceptedInvestigationException(ivEmpty=$ivEmpty, saltEmpty=$saltEmpty, " +
                "encryptedPasswordEmpty=$encryptedPasswordEmpty)"
    }

    /**
     * Argument keys shared by the fragments of this flow. KEY_PASSWORD_STATE holds a PasswordState
     * name or AUTH_APP or AUTH_SWITCH. KEY_FIRST_INPUT holds the first entry, which the confirm
     * step checks against.
     */
    companion object {
        const val KEY_INITIAL_UNLOCK = "key_initial_unlock"
        const val KEY_CHANGE_PASSWORD = "key_change_password"
        const val KEY_PASSWORD_COMPLEXITY = "key_password_complexity"
        const val KEY_FORCE_UNLOCK = "key_force_unlock"
        const val KEY_SET_INITIAL_PASSWORD = "key_set_initial_password"
        const val KEY_PASSWORD_STATE = "key_password_state"
        const val KEY_FIRST_INPUT = "key_first_input"
    }
}
