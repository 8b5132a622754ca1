package settings

/** The screen that lists the languages: its adapter's rows hand their clicks to it. */
interface LanguageView
