package app.documents

import com.quaranix.messenger.android.io.persistence.data.FileDetails

/** One file or folder row of the documents app list. */
data class FileUIListItem(val file: FileDetails)
