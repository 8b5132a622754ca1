/*
 * Holds a placeholder widget's sender and article identifiers plus a title observed through
 * LiveData.
 */
package app.widget.model

import androidx.lifecycle.LiveData

data class PlaceHolderWidgetUiModel(
    val senderId: String?,
    val senderType: String?,
    val title: LiveData<String>,
    val articleId: String?,
    val appId: String?
) : WidgetContent()
