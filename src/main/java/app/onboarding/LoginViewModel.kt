package app.onboarding

/**
 * The login screen's view model is the onboarding one: its binding (PostEditorBinding) holds an
 * OnboardingViewModel, and the login steps (LoginFlowHandler) call its members.
 */
typealias LoginViewModel = OnboardingViewModel
