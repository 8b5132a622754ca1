/*
 * Describes a plugin widget: id, entry point, origins, optional height.
 */
package app.widget.model

data class PluginWidgetUiModel(
    val id: String,
    val entryPoint: String,
    val origin: List<String>,
    val height: String?
) : WidgetContent()
