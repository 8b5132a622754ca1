/*
 * Hosts either a PasswordFragment or the password-security fragment, chosen from intent flags and
 * the app-lock state. The key_go_to_unlock flag also changes back handling. With it set, back
 * navigation is reported as not allowed, and back closes the task's affinity stack instead of just
 * this activity. The toolbar's custom title view holds the title, and its back button routes
 * through onBackPressed.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.os.Bundle
import androidx.activity.viewModels
import onboarding.BaseActivity
import app.databinding.AppBarBinding as ActivitySecurityBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import app.lock.password.PasswordSecurityFragment as NoPasswordFragment
import app.lock.password.PasswordViewModel
import app.binding.viewBinding
import com.quaranix.messenger.android.R

class SecurityActivity : BaseActivity(13) {

    private val binding: ActivitySecurityBinding by viewBinding(ActivitySecurityBinding::bind)

    private val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    private val viewModel by viewModels<PasswordViewModel>()

    /**
     * A missing extras bundle or an absent flag counts as allowed. Only key_go_to_unlock set to
     * true forbids back navigation.
     */
    override val allowsBackNavigation: Boolean
        get() = intent.extras?.getBoolean("key_go_to_unlock", false) != true

    override val isNotMainActivity: Boolean
        get() = false

    /**
     * Reads the same flag as allowsBackNavigation, so the two stay consistent.
     */
    override fun onBackPressed() {
        if (intent.extras?.getBoolean("key_go_to_unlock", false) == true) {
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment it already added. Adding
        // again would stack a second one in the container.
        if (savedInstanceState == null) {
            // The conditions are checked in order and the first true one wins. For example, with
            // no flags, a stored token and a timedOut value of null, `!= true` holds and
            // PasswordFragment is shown.
            val fragment = when {
                intent.extras?.getBoolean("key_go_to_unlock", false) == true -> PasswordFragment()
                intent.extras?.getBoolean("key_set_initial_password", false) == true -> PasswordFragment()
                intent.extras?.getBoolean("key_force_unlock", false) == true -> PasswordFragment()
                // A stored code is asked for while the app is locked; once it is unlocked (the forced unlock's
                // reopening, with key_force_unlock false) the security options show.
                appLockTimeOutDelegate.hasToken() && appLockTimeOutDelegate.timedOutLiveData.value != true -> PasswordFragment()
                else -> NoPasswordFragment()
            }
            // Only PasswordFragment gets the intent extras as arguments, so it sees the same flags
            // that chose it.
            if (fragment is PasswordFragment) fragment.arguments = intent.extras
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }

        toolbarBinding.titleView.text = getString(2131952540)
        toolbarBinding.backButton.setOnClickListener {
            // Routing through onBackPressed makes the toolbar button follow the same unlock rule
            // as the system back.
            onBackPressed()
        }
        setSupportActionBar(toolbarBinding.toolbar)
        // The action bar shows no title of its own (it would set the activity's), so only the custom title view shows text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
