package app.databinding

/*
 * Bindings that callers import from this package under their layout's name stand here under other names; each
 * alias names the binding that the mapper pairs with that layout.
 */

typealias ActivityBiometricBlockedBinding = ActionButtonBinding
typealias ActivityCommunitiesListBinding = TabsPagerBinding
typealias ActivityDocumentAppBinding = AppBarBindingBase
typealias ActivityFeedbackCultureCardsBinding = RecyclerBinding
typealias ActivityGlobalSearchBinding = AppBarFrameBinding
typealias ActivityOtherAppsBinding = CoordinatorToolbarBinding
typealias ActivityPageSubscriptionBinding = TabPagerBinding
typealias FragmentGlobalSearchBinding = FilterPanelBinding
typealias FragmentContactDetailsBinding = NestedScrollBinding
typealias FragmentSecurityBinding = ItemSwitchBinding
typealias ViewDetailScreenToolbarBinding = ToolbarBinding
typealias FragmentPagesListBinding = SwipeListBinding
