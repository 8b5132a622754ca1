package app.databinding

/*
 * Bindings that callers import from this package under their layout's name stand here under other names; each
 * alias names the binding that the mapper pairs with that layout.
 */

typealias ActivityAboutBinding = ToolbarBinding2
typealias ActivityBiometricBlockedBinding = ActionButtonBinding
typealias ActivityChannelDetailsBinding = ToolbarBinding5
typealias ActivityCommunitiesListBinding = TabsPagerBinding
typealias ActivityDocumentAppBinding = AppBarBindingBase
typealias ActivityFeedbackCultureCardsBinding = RecyclerBinding
typealias ActivityGlobalSearchBinding = AppBarFrameBinding
typealias ActivityLanguageBinding = RecyclerBinding2
typealias ActivityOtherAppsBinding = CoordinatorToolbarBinding
typealias ActivityPageSubscriptionBinding = TabPagerBinding
typealias ActivitySearchBinding = FrameLayoutBinding2
typealias FragmentGlobalSearchBinding = FilterPanelBinding
typealias FragmentContactDetailsBinding = NestedScrollBinding
typealias FragmentSecurityBinding = ItemSwitchBinding
typealias FragmentWikiDetailsBinding = MainScreenBinding3
typealias ViewDetailScreenToolbarBinding = ToolbarBinding
typealias FragmentPagesListBinding = SwipeListBinding
