package app.onboarding;

/**
 * The injector entry point of ChangePasswordFragment in the fragment component (Hilt's generated injector): the fragment
 * component (di.FragmentComponentImpl) implements it, and app.onboarding.HiltBaseFragment casts the
 * fragment's generated component to it before filling the fragment's members.
 */
public interface ChangePasswordEntryPoint {
}
