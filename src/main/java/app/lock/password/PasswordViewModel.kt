/*
 * Keeps the app-lock password state. On creation it picks the complexity and makes sure a salt and
 * IV are stored. It then checks entered passwords through the encryption helper and stores new
 * ones with AES-GCM. A store still at key version 0 is migrated during the first check by
 * decrypting with the older derivation and re-storing with the current one.
 */
package app.lock.password

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.chat.AppPreferences
import app.deeplink.TranslatedViewModel
import app.lifecycle2.DimensionUtils
import app.lifecycle2.TranslatedTexts
import app.parcel.AppHelpers
import app.session2.SessionLogoutManager
import app.session2.TextResource
import app.settings.language.SessionTimeoutController
import analytics.TranslationRepository as Repository
import feature.error.ErrorViewModel as ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class PasswordViewModel(
    val sharedPrefsStorage: AppPreferences,
    private val encryption: AppHelpers,
    val logoutUseCase: SessionLogoutManager,
    val appLockTimeOutDelegate: SessionTimeoutController,
    val errorHandler: ErrorHandler,
    private val translationsRepository: Repository,
) : TranslatedViewModel(translationsRepository) {

    val disposables = CompositeDisposable()

    private val passwordState = MediatorLiveData<PasswordFragmentUIModel>()

    /**
     * While app lock is flagged on and the timeout controller reports no token, the app-wide
     * complexity applies; otherwise the user's saved complexity applies, LOW by default. A stored
     * name outside the enum makes valueOf throw, so construction fails.
     */
    val complexity = MutableLiveData<PasswordComplexity>().apply {
        setValue(
            PasswordComplexity.valueOf(
                if (sharedPrefsStorage.isAppLockEnabled && !appLockTimeOutDelegate.hasToken()) {
                    sharedPrefsStorage.appPasswordComplexity
                } else {
                    sharedPrefsStorage.preferences.getString(
                        "key_users_password_complexity",
                        "LOW"
                    ).get()
                }
            )
        )
    }

    /**
     * Runs after complexity is set, in declaration order. A fresh salt (20 random characters) and
     * IV (16) are written only when no password is stored and either value is missing, so an
     * existing password keeps the salt and IV it was encrypted with.
     */
    init {
        val encryptedLockPassword = sharedPrefsStorage.encryptedLockPassword
        val encryptedSalt = sharedPrefsStorage.encryptedSalt
        if (encryptedLockPassword.length == 0 && (encryptedSalt.length == 0 || sharedPrefsStorage.encryptedIv.length == 0)) {
            sharedPrefsStorage.sharedPreferences.edit()
                .putString("key_encrypted_salt", DimensionUtils.randomString(20))
                .putString("key_encrypted_iv", DimensionUtils.randomString(16))
                .apply()
        }
    }

    /**
     * Read once at construction, so a later toggle of the setting is not seen here or through
     * promptBiometricOnResume until a new view model is made.
     */
    val allowBiometrics: Boolean = sharedPrefsStorage.isBiometricUnlockEnabled

    val restrictionAllowBiometrics: Boolean =
        sharedPrefsStorage.preferences.getBoolean("key_restriction_allow_biometrics", false).get()

    override fun onCleared() {
        disposables.clear()
    }

    fun translatedTexts(
        firstResId: Int,
        secondResId: Int,
        thirdResId: Int,
        fourthResId: Int,
    ): TranslatedTexts {
        // Each id becomes a TextResource with no format arguments, and all four go through one
        // translate call.
        val first = TextResource(arrayOf<String>(), firstResId)
        val second = TextResource(arrayOf<String>(), secondResId)
        val third = TextResource(arrayOf<String>(), thirdResId)
        val fourth = TextResource(arrayOf<String>(), fourthResId)
        return DimensionUtils.translate(translationsRepository, first, second, third, fourth)
    }

    // Returns the stored password if it matches, migrating keys of older versions first; null on failure.
    fun decryptPassword(password: String): String? {
        return try {
            val keyVersion: Int = sharedPrefsStorage.preferences.getInteger("encryption_key_version", 0).get()
            // Version 0 means the password was stored with the older 128-bit PBKDF2WithHmacSHA1
            // derivation. It is decrypted that way and re-stored by storePassword, which sets
            // version 1, so the check below reads the new format. If that first decrypt throws,
            // the catch returns null and nothing is re-stored.
            if (keyVersion < 1) {
                storePassword(
                    encryption.decrypt(
                        128,
                        sharedPrefsStorage.encryptedLockPassword,
                        password,
                        sharedPrefsStorage.encryptedIv,
                        sharedPrefsStorage.encryptedSalt,
                        "PBKDF2WithHmacSHA1"
                    )
                )
            }
            encryption.decrypt(
                256,
                sharedPrefsStorage.encryptedLockPassword,
                password,
                sharedPrefsStorage.encryptedIv,
                sharedPrefsStorage.encryptedSalt,
                "PBEWithHmacSHA256AndAES_128"
            )
        } catch (e: Exception) {
            null
        }
    }

    fun isBiometricAllowed(): Boolean {
        // Unlike restrictionAllowBiometrics, which is read once, this reads the restriction key on
        // every call; a configured biometric alone is also enough.
        return sharedPrefsStorage.preferences.getBoolean("key_restriction_allow_biometrics", false).get() ||
            sharedPrefsStorage.isBiometricsConfigured()
    }

    fun storePassword(
        data: String,
    ) {
        // The AES key is derived from the password itself with the stored salt, and the UTF-8
        // bytes of the stored IV string become the GCM nonce. The Base64 ciphertext is saved with
        // the current complexity and key version 1, which tells decryptPassword that no migration
        // is needed. The !! relies on complexity getting a value at construction.
        val encryptedIv =
            sharedPrefsStorage.encryptedIv
        val encryptedPassword = Base64.encodeToString(
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(
                        encryption.deriveAesKey(
                            256,
                            data,
                            sharedPrefsStorage.encryptedSalt,
                            "PBEWithHmacSHA256AndAES_128"
                        ),
                        "AES"
                    ),
                    IvParameterSpec(encryptedIv.toByteArray(Charsets.UTF_8))
                )
            }.doFinal(data.toByteArray(Charsets.UTF_8)),
            Base64.DEFAULT
        )
        val preferences = sharedPrefsStorage.preferences
        preferences.getString("key_encrypted_lock_password", "").set(encryptedPassword)
        preferences.getString("key_users_password_complexity", "").set(complexity.getValue()!!.name)
        preferences.getInteger("encryption_key_version", 0).set(1)
    }

    fun unlock2() {
        appLockTimeOutDelegate.unlock()
    }

    // The members below are the names the password screen calls.

    /** The labels of the screen's two buttons, which the binding's viewModel variable shows. */
    val viewState: MediatorLiveData<PasswordFragmentUIModel> get() = passwordState

    /** The complexity of the code being entered; the screen sets it from its arguments. */
    val pinPasswordValidator: MutableLiveData<PasswordComplexity> get() = complexity

    /** Tells whether a lock password is stored. */
    val passwordLock: SessionTimeoutController get() = appLockTimeOutDelegate

    /** Five wrong entries block the user from unlocking with the code. */
    val isBlockedUserAlert: Boolean get() = sharedPrefsStorage.invalidAttempts >= 5

    val promptBiometricOnResume: Boolean get() = allowBiometrics

    fun shouldPromptBiometric(): Boolean = isBiometricAllowed()

    fun message(textId: Int) = translateLive(textId)

    /**
     * Counts UTF-16 chars, so with minLength 4 "1234" passes and "123" fails.
     */
    fun isLengthValid(input: String, minLength: Int): Boolean = input.length >= minLength

    fun checkPassword(password: String): String? = decryptPassword(password)

    fun createPassword(password: String) = storePassword(password)

    /**
     * Submitting and unlocking both end the lock through the timeout controller's unlock.
     */
    fun onPasswordSubmitted() = unlock2()

    fun unlock() = unlock2()

    /**
     * The texts (title, message, settings, skip) of the dialog that offers the security settings
     * when no biometric is enrolled, for the screen that observes them to show it.
     */
    fun getBiometricState(titleResId: Int, messageResId: Int, settingsResId: Int, skipResId: Int): LiveData<TranslatedTexts> =
        MutableLiveData(translatedTexts(titleResId, messageResId, settingsResId, skipResId))
}
