package app.widget.model

/** Content of a video widget: the link of the video whose preview it shows. */
data class VideoWidgetUiModel(
    val url: String?
) : WidgetContent()
