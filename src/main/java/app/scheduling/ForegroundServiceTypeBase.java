package app.scheduling;

/** Base of the foreground-service type holders ({@link ForegroundServiceType}). */
public abstract class ForegroundServiceTypeBase {
}
