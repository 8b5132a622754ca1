package app.deeplink

/** The feature flags, under the name their callers use. */
typealias FeatureManager = FeatureFlags
