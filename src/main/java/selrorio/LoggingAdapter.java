package selrorio;

/** Adapter for the logging context (MDC); {@link NoOpMdcAdapter} keeps none. */
public interface LoggingAdapter {
}
