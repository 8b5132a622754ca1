package com.quaranix.messenger.android.databinding

/*
 * Bindings that callers import from this package under their layout's name stand in app/databinding under other
 * names; each alias names the binding that the mapper pairs with that layout.
 */

typealias ActivityEnforceAppUpdateBinding = app.databinding.ButtonBinding
typealias ActivityOtherAppsBinding = app.databinding.CoordinatorToolbarBinding
typealias FragmentMenuNavigationsBinding = app.databinding.MenuScreenBinding
typealias ViewDetailScreenToolbarBinding = app.databinding.ToolbarBinding
typealias FragmentCommunitiesListBinding = app.databinding.SwipeListLayoutBinding

/** The saved bookmarks screen's binding (its layout 2131558462): the refreshable list and the empty message. */
typealias ActivitySavedBookmarksBinding = app.databinding.ListRefreshBinding

/** The wiki's sub-articles bottom sheet: its title and its list. */
typealias BottomFeedTimelineBinding = app.databinding.ListHeaderBinding
