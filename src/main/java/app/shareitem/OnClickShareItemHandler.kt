package app.shareitem

/** The screen that opens the share dialog for a timeline item whose share button was tapped. */
interface OnClickShareItemHandler
