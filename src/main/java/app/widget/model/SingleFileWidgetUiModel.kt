/*
 * Describes one file for a single-file widget; every field except fileDate may be null.
 */
package app.widget.model

import app.model2.ContactSummary

data class SingleFileWidgetUiModel(
    val id: String?,
    val parentId: String?,
    val displayName: String?,
    val fileType: String?,
    val fileDate: Long,
    val authorName: String?,
    val sender: ContactSummary?
) : WidgetContent()
