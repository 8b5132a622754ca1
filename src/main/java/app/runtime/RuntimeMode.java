package app.runtime;

/** How the runtime runs; {@link Defaults#defaultMode} is {@link #DEFAULT}. */
public enum RuntimeMode {
    DEFAULT
}
