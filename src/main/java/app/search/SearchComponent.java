package app.search;

/**
 * The injector interface of SearchActivity in the activity component (Hilt's generated injector): the activity
 * component (app.di.ScopedComponent) implements it, and app.activity.injection.ActivityInjector casts the
 * activity's generated component to it before filling the activity's members.
 */
public interface SearchComponent {
}
