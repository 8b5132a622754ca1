package app.content3

/** The texts of a content app's screen: the message shown while the app has no widgets. */
class ContentAppUiModel(@JvmField val emptyWidgetsMessage: String?)
