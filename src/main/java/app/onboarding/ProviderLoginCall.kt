package app.onboarding

import com.quaranix.messenger.android.io.model.receive.AuthProvider

/** The login screen's provider click under the name ActionClickListener calls: the web login. */
fun OnboardingViewModel.loginWithProvider(provider: AuthProvider) = startWebLogin(provider)
