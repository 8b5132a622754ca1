package app.content3;

/**
 * The injector entry point of ContentAppFragment in the fragment component (Hilt's generated injector): the
 * fragment component (di.FragmentComponentImpl) implements it, and app.homepage.InjectableFragment casts the
 * fragment's generated component to it before filling the fragment's members.
 */
public interface ContentAppFragmentInjector {
}
