/*
 * A single runnable with two jobs, chosen by the constructor through kind. Kind 0 turns a log call
 * into a short line and keeps one randomly sampled line in persisted preferences. Kind 1 handles
 * an upload response: on success it deletes the uploaded queue rows, and on failure it stores
 * retry times and releases the rows. The fields mean different things per kind, so owner holds
 * either the loggers or the headers, and payload holds either a log argument or the upload target.
 */
package app.analytics.dispatch;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.parcel.Preconditions;
import app.process.ProcessNames;
import app.text.Strings;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object owner;
  public final int code;
  public final String text;
  public final Object payload;
  public final Object error;
  public final Object body;

  /**
   * Kind 0: code is the level, used as an index into "01VDIWEA?", text is the message, and
   * payload, error and body are up to three message arguments.
   */
  public DispatchRunnable(AppLoggers loggers, int level, String message, Object tag, Object arg1, Object arg2) {
    kind = 0;
    owner = loggers;
    code = level;
    text = message;
    payload = tag;
    error = arg1;
    body = arg2;
  }

  /**
   * Kind 1: the target must be non-null, text carries the event name, and the headers sit in
   * owner.
   */
  public DispatchRunnable(String event, UploadTarget target, int statusCode, IOException e,
                          byte[] responseBody, Map headers) {
    kind = 1;
    Preconditions.checkNotNull(target);
    payload = target;
    code = statusCode;
    error = e;
    body = responseBody;
    text = event;
    owner = headers;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        SessionFlags sessionFlags = ((AppContext) ((AppLoggers) owner).appContext).sessionFlags;
        AppContext.checkInitialized(sessionFlags);
        if (sessionFlags.initialized) {
          AppLoggers appLoggers = (AppLoggers) owner;
          // The log mode records whether this runs in the app's main process
          if (appLoggers.logMode == '\0') {
            // A mode of '\0' means not yet known; it is worked out once from the process match and
            // then cached as 'C' or 'c'.
            AnimationCallbacks callbacks = ((AppContext) appLoggers.appContext).animationCallbacks;
            if (callbacks.processMatch == null) {
              synchronized (callbacks) {
                // Checked again inside the lock so that only one thread computes and stores the
                // match.
                if (callbacks.processMatch == null) {
                  ApplicationInfo applicationInfo = ((AppContext) callbacks.owner).context.getApplicationInfo();
                  String processName = ProcessNames.current();
                  if (applicationInfo != null) {
                    String appProcessName = applicationInfo.processName;
                    callbacks.processMatch = appProcessName != null && appProcessName.equals(processName);
                  }
                  // Still null only when the application info was null; the process is then
                  // treated as matching and an error is logged.
                  if (callbacks.processMatch == null) {
                    callbacks.processMatch = Boolean.TRUE;
                    AppLoggers ownerLoggers = ((AppContext) callbacks.owner).loggers;
                    AppContext.checkLoggers(ownerLoggers);
                    ownerLoggers.error.logMessage("My process not in the list of running processes");
                  }
                }
              }
            }
            if (callbacks.processMatch) {
              appLoggers.logMode = 'C';
            } else {
              appLoggers.logMode = 'c';
            }
          }
          // A negative delay means unset; the first call runs init and fixes the delay at 73000.
          if (appLoggers.refreshDelay < 0L) {
            ((AppContext) appLoggers.appContext).animationCallbacks.init();
            appLoggers.refreshDelay = 73000L;
          }
          // The level picks a character, for example 5 gives 'W' and 6 gives 'E'.
          char levelChar = "01VDIWEA?".charAt(code);
          char logMode = appLoggers.logMode;
          long refreshDelay = appLoggers.refreshDelay;
          String formatted = AppLoggers.formatLog(true, text, payload, error, body);
          // For level 6, mode 'C' and delay 73000 the builder holds "2EC73000" before it is
          // combined with ":" and the formatted text.
          String eventType = Strings.concat(new StringBuilder("2").append(levelChar).append(logMode).append(refreshDelay), ":", formatted);
          if (eventType.length() > 1024) {
            eventType = eventType.substring(0, 1024);
          }
          StoredValueKey cfg = sessionFlags.storedValueKey;
          if (cfg != null) {
            String valueKey = (String) cfg.valueKey;
            String countKey = (String) cfg.countKey;
            SessionFlags storeFlags = (SessionFlags) cfg.owner;
            storeFlags.checkOnWorker();
            // A stored time of 0 means the sample was never started, so reset runs before the
            // count is read.
            if (((SessionFlags) cfg.owner).getPreferences().getLong((String) cfg.timeKey, 0L) == 0L) {
              cfg.reset();
            }
            if (eventType == null) {
              eventType = "";
            }
            long count = storeFlags.getPreferences().getLong(countKey, 0L);
            // With no count yet, the line is stored unconditionally and the count becomes 1.
            if (count <= 0L) {
              SharedPreferences.Editor editor = storeFlags.getPreferences().edit();
              editor.putString(valueKey, eventType);
              editor.putLong(countKey, 1L);
              editor.apply();
            } else {
              MeasurementUtils utils = ((AppContext) storeFlags.appContext).utils;
              AppContext.checkInitialized(utils);
              long nextLong = utils.random().nextLong();
              long newCount = count + 1L;
              // With 3 lines seen, newCount is 4 and threshold is Long.MAX_VALUE / 4. Masking off
              // the sign bit gives a non-negative draw, which is below that threshold about a
              // quarter of the time.
              long threshold = Long.MAX_VALUE / newCount;
              SharedPreferences.Editor editor = storeFlags.getPreferences().edit();
              // Keeps each new entry with a probability of 1 / newCount
              if ((0x7fffffffffffffffL & nextLong) < threshold) {
                editor.putString(valueKey, eventType);
              }
              // The count grows whether or not the line was kept, so each line since the reset has
              // an equal chance of being the stored one.
              editor.putLong(countKey, newCount);
              editor.apply();
            }
          }
        } else {
          // Level 6 is Log.ERROR; without initialized session flags the line only reaches the
          // Android log.
          Log.println(6, ((AppLoggers) owner).getTag(), "Persisted config not initialized. Not logging error/warn");
        }
        return;
      }
      default: {
        UploadTarget service = (UploadTarget) payload;
        String event = text;
        int statusCode = code;
        Throwable throwable = (Throwable) error;
        byte[] responseBody = (byte[]) body;
        Map headers = (Map) owner;
        // Targets of kind 0 are handled here; every other kind passes the full response to
        // handleResponse.
        switch (service.kind) {
          case 0:
            UploadService target = service.service;
            // Must run on the worker thread, and the service is started before its state is
            // touched.
            target.worker().checkOnWorker();
            target.ensureStarted();
            try {
              if (responseBody == null) responseBody = new byte[0];
              ArrayList<Long> ids = target.pendingIds;
              Preconditions.checkNotNull(ids);
              // The pending batch is taken and cleared at once, so the same ids are not handled
              // twice; checkNotNull throws if no batch was pending.
              target.pendingIds = null;

              // Only 200 or 204 with no throwable counts as success here; 304, unlike in the deep
              // link handler, is a failure.
              if ((statusCode == 200 || statusCode == 204) && throwable == null) {
                try {
                  Stopwatch lastHitTime = target.appComponent.uploadClock;
                  long now = System.currentTimeMillis();
                  lastHitTime.storeValue(now);
                  // A success records the upload time and clears the retry time to 0.
                  target.appComponent.retryClock.storeValue(0L);
                  target.resetRetry();
                  target.logger().debug.logWithTwoObjects(statusCode, "Successful upload. Got network response. code, size",
                          responseBody.length);
                  DatabaseHelper database = target.database;
                  UploadService.requireDatabase(database);
                  // All deletes share one transaction, and it is marked successful only after the
                  // loop, so a rethrown error rolls back every delete of the batch.
                  database.beginTransaction();
                  try {
                    for (Long id : ids) {
                      try {
                        DatabaseHelper dbHelper = target.database;
                        UploadService.requireDatabase(dbHelper);
                        long taskId = id;
                        dbHelper.checkOnWorker();
                        dbHelper.checkWritable();
                        SQLiteDatabase db = dbHelper.openDatabase();
                        String[] params2 = new String[]{String.valueOf(taskId)};
                        try {
                          // Each id must delete exactly one row; deleting none is turned into an
                          // SQLiteException.
                          if (db.delete("queue", "rowid=?", params2) != 1) {
                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                          }
                        } catch (SQLiteException e) {
                          AppLoggers loggers = ((AppContext) dbHelper.appComponent).loggers;
                          AppContext.checkLoggers(loggers);
                          loggers.error.logWithObject(e, "Failed to delete a bundle in a queue table");
                          throw e;
                        }
                      } catch (SQLiteException e2) {
                        ArrayList failedIds = target.failedIds;
                        // The error is swallowed only for ids already listed as failed; any other
                        // id rethrows, aborts the transaction and reaches the database-error
                        // handler.
                        if (failedIds == null || !failedIds.contains(id)) {
                          throw e2;
                        }
                      }
                    }
                    DatabaseHelper database2 = target.database;
                    UploadService.requireDatabase(database2);
                    database2.setTransactionSuccessful();
                  } finally {
                    DatabaseHelper database3 = target.database;
                    UploadService.requireDatabase(database3);
                    database3.endTransaction();
                  }
                  target.failedIds = null;
                  NetworkMonitor monitor = target.monitor;
                  UploadService.requireDatabase(monitor);
                  // When still connected and enabled, the next upload starts at once; otherwise
                  // the retry time is cleared to -1.
                  if (monitor.isConnected() && target.isEnabled()) {
                    target.upload();
                  } else {
                    target.retryAt = -1L;
                    target.resetRetry();
                  }
                  // Zero re-enables uploads; a database error instead stores the current elapsed
                  // time as the disable time.
                  target.disabledAt = 0L;
                } catch (SQLiteException e3) {
                  target.logger().error.logWithObject(e3, "Database error while trying to delete uploaded bundles");
                  target.disabledAt = SystemClock.elapsedRealtime();
                  target.logger().debug.logWithObject(target.disabledAt, "Disable upload, time");
                }
              } else {
                target.logger().debug.logWithTwoObjects(statusCode, "Network upload failed. Will retry later. code, error", throwable);
                Stopwatch lastRetryTime = target.appComponent.retryClock;
                long now2 = System.currentTimeMillis();
                lastRetryTime.storeValue(now2);
                // 503 and 429 also store a backoff time on top of the retry time.
                if (statusCode == 503 || statusCode == 429) {
                  Stopwatch lastBackoffTime = target.appComponent.backoffClock;
                  long now3 = System.currentTimeMillis();
                  lastBackoffTime.storeValue(now3);
                }
                DatabaseHelper lastRetryTimer = target.database;
                UploadService.requireDatabase(lastRetryTimer);
                // The ids are released back to the queue, so a later upload can send them again.
                lastRetryTimer.releaseIds(ids);
                target.resetRetry();
              }
            } finally {
              // Runs on every path, so the uploading flag is always cleared and the service
              // released.
              target.uploading = false;
              target.release();
            }
            break;
          default:
            service.service.handleResponse(event, statusCode, throwable, responseBody, headers);
            break;
        }
        return;
      }
    }
  }
}
