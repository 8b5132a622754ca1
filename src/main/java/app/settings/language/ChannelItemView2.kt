package app.settings.language

/** The language rows' click target: the language screen ([settings.LanguageView]). */
typealias ChannelItemView2 = settings.LanguageView
