package repository

/** The screens' texts (the server's custom translations over the bundled strings) under this package's name. */
typealias TranslationsRepository = analytics.TranslationRepository
