package app.persistence

/** The name PollItemDao gives DaoOperation, the R8-merged class of the DAO list writes. */
typealias PersistenceOperation = DaoOperation
