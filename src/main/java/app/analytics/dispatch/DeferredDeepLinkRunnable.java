/*
 * Handles the response to the deferred deep link network request. A status of 200, 204 or 304 with
 * no exception marks the link as checked and parses the JSON body for deeplink, gclid and
 * timestamp. If some activity can open the link with a VIEW intent, the code logs a campaign
 * event, saves the link and timestamp to shared preferences and broadcasts an action. Every other
 * outcome is logged at warn, info or error level and ends the run.
 */
package app.analytics.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkRunnable implements Runnable {
  public final DeepLinkListener listener;
  public final int statusCode;
  public final Exception exception;
  public final byte[] responseBody;
  public final Map headers;

  public DeferredDeepLinkRunnable(DeepLinkListener listener, int statusCode, Exception exception, byte[] responseBody, Map headers) {
    this.listener = listener;
    this.statusCode = statusCode;
    this.exception = exception;
    this.responseBody = responseBody;
    this.headers = headers;
  }

  public final void run() {
    AppContext appContext = ((CommentHolder) this.listener.holder).appContext;
    MeasurementUtils utils = appContext.utils;
    AppLoggers loggers = appContext.loggers;
    int responseCode = this.statusCode;
    Exception exception = this.exception;
    // Only 200, 204 and 304 go on; any other status is logged together with the exception, which
    // may be null.
    switch (responseCode) {
      case 200:
      case 204:
      case 304:
        break;
      default:
        AppContext.checkLoggers(loggers);
        loggers.warn.logWithTwoObjects(responseCode, "Network Request for Deferred Deep Link failed. response, exception", exception);
        return;
    }
    if (exception == null) {
      SessionFlags sessionFlags = appContext.sessionFlags;
      AppContext.checkInitialized(sessionFlags);
      // The checked flag is set before the body is looked at, so an empty or unparsable response
      // still counts as checked.
      sessionFlags.deepLinkChecked.set(true);
      byte[] body = this.responseBody;
      if (body == null || body.length == 0) {
        AppContext.checkLoggers(loggers);
        loggers.info.logMessage("Deferred Deep Link response empty.");
        return;
      }

      // The body is decoded with the platform default charset.
      String response = new String(body);
      try {
        JSONObject jSONObject = new JSONObject(response);
        // Missing keys give empty strings and a timestamp of 0.0, so a body without "deeplink"
        // ends at the empty-link log below.
        String deepLink = jSONObject.optString("deeplink", "");
        String gclid = jSONObject.optString("gclid", "");
        double timestamp = jSONObject.optDouble("timestamp", 0.0);
        if (TextUtils.isEmpty(deepLink)) {
          AppContext.checkLoggers(loggers);
          loggers.info.logMessage("Deferred Deep Link is empty.");
          return;
        }
        AppContext.checkInitialized(utils);
        AppContext utilsContext = (AppContext) utils.appContext;
        if (!TextUtils.isEmpty(deepLink)) {
          Context context = utilsContext.context;
          // The link is accepted only if at least one activity resolves a VIEW intent for its URI;
          // otherwise control falls to the validation-failed warning.
          List<ResolveInfo> activities = context.getPackageManager()
                  .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
          if (activities != null && !activities.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("gclid", gclid);
            bundle.putString("_cis", "ddp");
            // The campaign event is logged before the link is saved, so it stays logged even if
            // the commit below fails.
            appContext.eventLogger.logEvent("auto", "_cmp", bundle);
            if (TextUtils.isEmpty(deepLink)) {
              return;
            }
            try {
              SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
              editor.putString("deeplink", deepLink);
              // Shared preferences cannot hold a double, so the raw bits go into a long; a reader
              // must turn them back with Double.longBitsToDouble.
              editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
              // A failed commit ends the run with no broadcast and no log.
              if (!editor.commit()) {
                return;
              }
            } catch (RuntimeException persistError) {
              AppLoggers utilsLoggers = ((AppContext) utils.appContext).loggers;
              AppContext.checkLoggers(utilsLoggers);
              utilsLoggers.error.logWithObject(persistError, "Failed to persist Deferred Deep Link. exception");
              return;
            }
            // The broadcast goes out only after a successful commit, so receivers can read the
            // saved link from these preferences.
            context.sendBroadcast(new Intent("android.google.analytics.action.DEEPLINK_ACTION"));
            return;
          }
        }
        AppContext.checkLoggers(loggers);
        loggers.warn.logWithTwoObjects(gclid, "Deferred Deep Link validation failed. gclid, deep link", deepLink);
        return;
      } catch (JSONException e) {
        AppContext.checkLoggers(loggers);
        loggers.error.logWithObject(e, "Failed to parse the Deferred Deep Link response. exception");
      }
      return;
    }
    // Reached when the status was a success code but an exception was still supplied.
    AppContext.checkLoggers(loggers);
    loggers.warn.logWithTwoObjects(responseCode, "Network Request for Deferred Deep Link failed. response, exception", exception);
  }
}
