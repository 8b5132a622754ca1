package utils

/** The name under which the DI graph imports [app.lifecycle2.AnalyticsTracker]. */
typealias MixpanelManager = app.lifecycle2.AnalyticsTracker
