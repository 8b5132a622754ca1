package analytics

/** The analytics repository that the app component provides to the web screens; they call no member of it. */
class AnalyticsRepository
