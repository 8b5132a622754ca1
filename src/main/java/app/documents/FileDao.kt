package app.documents

/** The host of the documents screen; DocumentsAppFragment keeps it while attached. */
interface FileDao
