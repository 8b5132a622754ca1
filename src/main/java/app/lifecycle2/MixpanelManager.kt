package app.lifecycle2

/** The name under which view models import [AnalyticsTracker]. */
typealias MixpanelManager = AnalyticsTracker

/** The name under which the feeds view model imports [AnalyticsTracker]. */
typealias MixpanelTracker = AnalyticsTracker
