package app.documents

/**
 * The screen that takes the clicks on a documents list's rows: DocumentsAppFragment hands itself to
 * DocumentFilesAdapter, whose rows pass it on to their holders.
 */
interface OnDocumentFileClickListener
