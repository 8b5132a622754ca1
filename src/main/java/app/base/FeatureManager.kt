package app.base

/** The feature flags, under the name their callers use. */
typealias FeatureManager = app.deeplink.FeatureFlags
