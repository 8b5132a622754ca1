package app.lifecycle2

/** The name under which view models import [AnalyticsTracker]. */
typealias MixpanelManager = AnalyticsTracker
