package app.pageitem

/** The page details view model, shared by PageSubscriptionDetailActivity and its info fragment, under the name the fragment uses. */
typealias PageSubscriptionDetailViewModel = PageViewModel
