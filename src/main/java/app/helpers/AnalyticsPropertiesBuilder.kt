package app.helpers

/** The name under which this package imports [app.analytics.AnalyticsPropertiesBuilder]. */
typealias AnalyticsPropertiesBuilder = app.analytics.AnalyticsPropertiesBuilder
