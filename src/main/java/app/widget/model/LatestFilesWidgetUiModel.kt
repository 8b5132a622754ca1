package app.widget.model

import app.model2.LatestFiles

/** Content of a latest-files widget: the files stored for it, if any were loaded. */
data class LatestFilesWidgetUiModel(
    val latestFiles: LatestFiles?
) : WidgetContent()
