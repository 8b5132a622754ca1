package app.homepage;

/**
 * The injector entry point of HomepageFragment in the fragment component (Hilt's generated injector): the
 * fragment component (di.FragmentComponentImpl) implements it, and InjectableFragment casts the fragment's
 * generated component to it before filling the fragment's members.
 */
public interface AttachmentRepository {
}
