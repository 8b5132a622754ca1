package databinding

/*
 * The bindings that callers import under their layout's name from this package stand in app/databinding
 * under other names; each alias names the binding that the mapper pairs with that layout.
 */

typealias ActivityDocumentAppBinding = app.databinding.AppBarBindingBase
typealias ActivityEventDetailsBinding = app.databinding.MainScreenBinding
typealias ActivityGroupNameBinding = app.databinding.ChatScreenBinding
typealias ActivityOnBoardingBinding = app.databinding.FrameLayoutBinding
typealias ActivityOtherAppsBinding = app.databinding.CoordinatorToolbarBinding
typealias ActivityPhotoDetailBinding = app.databinding.MainPagerBinding
typealias ActivityReportItemBinding = app.databinding.SwitchFormBinding
typealias ActivityTermsOfUseBinding = app.databinding.WebViewButtonsBinding
typealias AppBarBinding = app.databinding.ActivityShareReceiverBinding
typealias ExpandableChatImageButtonsLayoutBinding = app.databinding.FourButtonBinding
typealias FragmentGlobalSearchBinding = app.databinding.FilterPanelBinding
typealias ViewDetailScreenToolbarBinding = app.databinding.ToolbarBinding
typealias ActivityPageSubscriptionBinding = app.databinding.TabPagerBinding
typealias ActivityPageSubscriptionDetailBinding = app.databinding.CollapsingHeaderBinding

