package decoration

/** The list spacing that the news list imports under this name (app.recycler.SpacingItemDecoration). */
typealias DimensionSpacingItemDecoration = app.recycler.SpacingItemDecoration
