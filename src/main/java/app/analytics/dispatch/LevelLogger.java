/*
 * Binds a logger to a fixed level and two flags, so callers pass only a message and up to three
 * objects; every method forwards to AppLoggers.log and fills the unused argument slots with null.
 */
package app.analytics.dispatch;

public final class LevelLogger {
  public final AppLoggers logger;
  public final int level;
  public final boolean throttled;
  public final boolean fatal;

  public LevelLogger(AppLoggers logger, int level, boolean throttled, boolean fatal) {
    this.logger = logger;
    this.level = level;
    this.throttled = throttled;
    this.fatal = fatal;
  }

  public final void logMessage(String message) {
    logger.log(level, throttled, fatal, message, null, null, null);
  }

  public final void logWithObject(Object obj, String message) {
    logger.log(level, throttled, fatal, message, obj, null, null);
  }

  /**
   * The first object comes before the message here but is passed after it, so it lands in the
   * first argument slot.
   */
  public final void logWithTwoObjects(Object obj1, String message, Object obj2) {
    logger.log(level, throttled, fatal, message, obj1, obj2, null);
  }

  public final void logWithThreeObjects(String message, Object obj1, Object obj2, Object obj3) {
    logger.log(level, throttled, fatal, message, obj1, obj2, obj3);
  }
}
