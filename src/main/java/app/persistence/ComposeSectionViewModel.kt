package app.persistence

/** The name PollItemDao gives the base class of the single-entity Room DAOs. */
typealias ComposeSectionViewModel<T> = app.data.BaseDao<T>
