package app.community

/** The community repository under the name the community search imports. */
typealias ContactRepository = app.data.ContactRepository
