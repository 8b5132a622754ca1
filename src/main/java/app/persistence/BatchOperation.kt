package app.persistence

/** The name ContactDao gives DatabaseTask, the R8-merged class of the DAO write blocks. */
typealias BatchOperation = DatabaseTask
