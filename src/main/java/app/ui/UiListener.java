package app.ui;

/**
 * One of the injector interfaces that the activity component (app.di.ScopedComponent) implements
 * (Hilt's generated injectors and entry points); it declares no members of its own.
 */
public interface UiListener {
}
