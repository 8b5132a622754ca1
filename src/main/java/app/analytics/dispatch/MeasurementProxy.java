/*
 * Declares what a measurement client offers: logging events, setting the user id and minimum
 * session duration, reading ids, names and the screen class, reading or setting user properties,
 * and generating event ids.
 */
package app.analytics.dispatch;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
  void logEvent(String origin, String name, Bundle params);

  void setUserId(String value);

  void setMinimumSessionDuration(String value);

  String getAppInstanceId();

  String getAppName();

  String getGmpAppId();

  String getCurrentScreenClass();

  int getMaxUserProperties(String origin);

  List getConditionalUserProperties(String name, String prefix);

  Map getUserProperties(String name, String prefix, boolean includeInternal);

  void setConditionalUserProperty(Bundle property);

  long generateEventId();

  void logEventInternal(String origin, String name, Bundle params);
}
