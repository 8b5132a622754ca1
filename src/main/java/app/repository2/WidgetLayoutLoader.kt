/*
 * Loads one widget layout from the server and turns it into a flat list of app-side Widget models
 * for a flow. The layout name is built from the constructor values, and the request is sent
 * through the api field of the repository. The response's rows and slots are walked in order, and
 * each widget's response settings are mapped to a matching settings model. The whole list is then
 * emitted once to the collector. If the request fails or the body is absent, an exception is
 * thrown and nothing is emitted.
 */
package app.repository2

import app.model2.BlogArticleWidgetSettings
import app.model2.BookmarkingWidgetSettings
import app.model2.ButtonWidgetSettings
import app.model2.CalloutWidgetSettings
import app.model2.CodeWidgetSettings
import app.model2.DividerWidgetSettings
import app.model2.DownloadsWidgetSettings
import app.model2.HeadlineWidgetSettings
import app.model2.IFrameWidgetSettings
import app.model2.ImageWidgetSettings
import app.model2.LatestBlogArticleWidgetSettings
import app.model2.LatestFilesWidgetSettings
import app.model2.LatestWikiArticlesWidgetSettings
import app.model2.MediaWidgetSettings
import app.model2.PluginWidgetSettings
import app.model2.PollWidgetSettings
import app.model2.RecommendedArticleWidgetSettings
import app.model2.RTEWidgetSettings as RteWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.model2.TeaserWidgetSettings
import app.model2.TextWidgetSettings
import app.model2.UnknownWidgetSettings
import app.model2.UserProfileWidgetSettings
import app.model2.VideoWidget
import app.model2.WikiArticleWidgetSettings
import app.model2.Widget
import app.model2.WidgetType
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
import com.quaranix.messenger.android.io.persistence.data.ButtonType
import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType
import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * The constructor values are read only by load. The collector is the flow receiving the result,
 * and it gets one Response per successful load call.
 */
class WidgetLayoutLoader(
    val parentId: String?,
    val ownerType: String,
    val contextId: String,
    val sequence: Int?,
    val variant: String?,
    val api: WidgetRepository,
    val parentType: String,
    val collector: FlowCollector<Response<List<Widget>>>
) {
    /**
     * Builds the layout name, fetches the layout, filters and converts its widgets in row, slot
     * and widget order, and emits the result. Because it suspends on both the request and the
     * emit, it must run inside a coroutine that is collecting the flow behind the collector.
     */
    suspend fun load() {
        // Layout name: owner, context, optional parent, sequence and variant joined by "-"
        var layoutType =
            if (parentId.isNullOrEmpty()) {
                "$ownerType-$contextId"
            } else {
                "$ownerType-$contextId-$parentId"
            }
        // The sequence and variant are appended only when non-null, sequence before variant. With
        // ownerType "page", contextId "c1", no parent, sequence 2 and variant "m", the name is
        // "page-c1-2-m". With parentId "p9" it becomes "page-c1-p9-2-m". An empty parentId is
        // treated like null here.
        layoutType = if (sequence != null) "$layoutType-$sequence" else layoutType
        layoutType = if (variant != null) "$layoutType-$variant" else layoutType

        // This still uses the constructor's contextId, because the shadowing local below is only
        // declared afterwards. Moving that declaration above this call would send the parent id as
        // the context whenever a parent is set.
        val response = api.api.getWidgetLayout(layoutType, contextId, true, parentType)
        val responseModel = response.body()

        // A non-successful status or a null body ends load with an exception and no emission.
        // Callers see the failure only through the thrown exception, never as an error Response.
        if (!response.isSuccessful || responseModel == null) {
            throw IllegalStateException()
        }

        // Shadows the constructor value for the rest of load: widgets get parentId as their parent
        // when it is non-null, otherwise the context id. Unlike the name check above, this uses
        // only a null test, so an empty parentId still becomes the widgets' parentId.
        val contextId = parentId ?: contextId

        val models: MutableList<Widget> = mutableListOf()

        // Output order follows rows, then slots within a row, then widgets within a slot. A row
        // with null slots contributes nothing.
        responseModel.settings.rows.forEach { row ->
            row.slots?.forEach { slot ->
                val slotName = "layout-${responseModel.name}-slot-${slot.name}"

                // Widgets are looked up by a composed key, not by slot name alone. With a layout
                // name "main" and a slot "left", the key is "layout-main-slot-left". A slot with
                // no entry under that key adds no widgets.
                responseModel.widgets[slotName]?.forEach { widget ->
                    if (widget.settings._hideMobile == true) {
                        // The label refers to the innermost forEach, so this skips only the
                        // current widget and continues with the next one in the same slot. A null
                        // _hideMobile counts as visible.
                        return@forEach
                    }

                    val widgetType = WidgetType.from(widget.key)
                    if (widgetType == WidgetType.UNSUPPORTED) {
                        // Widgets whose key resolves to UNSUPPORTED are dropped entirely rather
                        // than emitted with placeholder settings.
                        return@forEach
                    }

                    // The branch is chosen by the runtime class of the settings response, not by
                    // widgetType, so key and settings are never cross-checked. Since hidden
                    // widgets were skipped above, every hideMobile produced below ends up false.
                    // Unmatched classes and the explicit unknown class both yield
                    // UnknownWidgetSettings carrying only the key.
                    val settings = when (val widgetSettings = widget.settings) {
                        is TeaserWidgetSettingsResponse -> {
                            // A null slide list becomes empty. A missing format defaults to "3:1"
                            // and a missing autoplay delay to 5.0, while imageHeight stays
                            // nullable.
                            TeaserWidgetSettings(
                                slides = widgetSettings.slides?.map {
                                    TeaserSlide(
                                        headline = it.headline,
                                        image = it._image,
                                        newTab = it._newTab,
                                        url = it._url,
                                    )
                                } ?: emptyList(),
                                format = widgetSettings._format ?: "3:1",
                                imageHeight = widgetSettings._imageHeight,
                                autoPlayDelay = widgetSettings._autoplayDelay ?: 5.0,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                key = widget.key
                            )
                        }

                        is LatestBlogArticlesWidgetSettingsResponse -> {
                            // Each app entry is reduced to its id; a null _app list stays null
                            // rather than empty. A missing article count becomes 0 and a missing
                            // source selection becomes an empty string.
                            LatestBlogArticleWidgetSettings(
                                key = widget.key,
                                apps = widgetSettings._app?.map { it.id },
                                articleCount = widgetSettings._articleCount ?: 0,
                                showTeaserImage = widgetSettings._showTeaserImage ?: false,
                                sourceSelection = widgetSettings._sourceSelection ?: "",
                                onlySubscribed = widgetSettings._onlySubscribed,
                                onlyAutoSubscribed = widgetSettings._onlyAutoSubscribed,
                                showTeaserText = widgetSettings._showTeaserText ?: false,
                                title = widgetSettings._title,
                                hashtagLabels = widgetSettings._hashtagLabels,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is RecommendedBlogArticlesWidgetSettingsResponse -> {
                            // As with the latest-articles case, a missing count falls back to 0
                            // and missing teaser flags fall back to false.
                            RecommendedArticleWidgetSettings(
                                articleCount = widgetSettings._articleCount ?: 0,
                                showTeaserImage = widgetSettings._showTeaserImage ?: false,
                                showTeaserText = widgetSettings._showTeaserText ?: false,
                                layout = widgetSettings._layout,
                                title = widgetSettings._title,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                key = widget.key
                            )
                        }

                        is WikiArticleWidgetSettingsResponse -> {
                            WikiArticleWidgetSettings(
                                key = widget.key,
                                articleId = widgetSettings._articleId,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is BlogArticleWidgetSettingsResponse -> {
                            BlogArticleWidgetSettings(
                                key = widget.key,
                                articleId = widgetSettings._articleId,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is LatestFilesWidgetSettingsResponse -> {
                            // The response field _fileCount is passed on as filesCount without a
                            // default.
                            LatestFilesWidgetSettings(
                                app = widgetSettings._app,
                                filesCount = widgetSettings._fileCount,
                                title = widgetSettings._title,
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is DownloadsWidgetSettingsResponse -> {
                            DownloadsWidgetSettings(
                                title = widgetSettings._title,
                                files = widgetSettings._files,
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is LatestWikiArticlesWidgetSettingsResponse -> {
                            LatestWikiArticlesWidgetSettings(
                                key = widget.key,
                                title = widgetSettings._title,
                                appId = widgetSettings._appId,
                                senderId = widgetSettings._senderId,
                                articleCount = widgetSettings._articleCount,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is HeadlineWidgetSettingsResponse -> {
                            // The size is matched by comparing the response's size string to enum
                            // entry names with exact, case-sensitive equality. The first match
                            // wins, and no match gives UNSUPPORTED. A null text becomes an empty
                            // string.
                            HeadlineWidgetSettings(
                                key = widget.key,
                                text = widgetSettings.text ?: "",
                                size = HeadlineTextSize.entries.find { it.name == widgetSettings._headline.size }
                                    ?: HeadlineTextSize.UNSUPPORTED,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is TextWidgetSettingsResponse -> {
                            // The model's text is taken from the markdown field md_text.
                            TextWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                text = widgetSettings.md_text
                            )
                        }

                        is BookmarkingWidgetSettingsResponse -> {
                            BookmarkingWidgetSettings(
                                title = widgetSettings._title,
                                bookmarks = widgetSettings._bookmarks,
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false
                            )
                        }

                        is ImageWidgetSettingsResponse -> {
                            // The image id and sender id both become null when the response
                            // carries no _image object.
                            ImageWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                url = widgetSettings._url,
                                linkTarget = widgetSettings._linkTarget,
                                imageId = widgetSettings._image?.id,
                                imageSenderId = widgetSettings._image?.senderId
                            )
                        }

                        is VideoWidgetSettingsResponse -> VideoWidget(
                            key = widget.key,
                            title = widgetSettings.title,
                            description = widgetSettings.description,
                            url = widgetSettings._url,
                            hideMobile = widgetSettings._hideMobile ?: false,
                        )

                        is DividerWidgetSettingsResponse -> DividerWidgetSettings(
                            key = widget.key,
                            text = widgetSettings.text,
                            hideMobile = widgetSettings._hideMobile ?: false
                        )

                        is CalloutWidgetSettingsResponse -> {
                            // The alert type is found by comparing each enum entry's alertClass
                            // with the response's. When nothing matches, UNSUPPORTED is used
                            // instead of failing.
                            CalloutWidgetSettings(
                                hideMobile = widgetSettings._hideMobile ?: false,
                                key = widget.key,
                                text = widgetSettings.md_text,
                                alertType = CalloutAlertType.entries
                                    .find {
                                        it.alertClass == widgetSettings._callout.alertClass
                                    }
                                    ?: CalloutAlertType.UNSUPPORTED
                            )
                        }

                        is ButtonWidgetSettingsResponse -> {
                            // The button type is resolved the same way as the callout alert type,
                            // by comparing btnClass. An unmatched class maps to UNSUPPORTED.
                            ButtonWidgetSettings(
                                hideMobile = widgetSettings._hideMobile ?: false,
                                key = widget.key,
                                text = widgetSettings.text,
                                url = widgetSettings._url,
                                buttonType = ButtonType.entries
                                    .find { it.btnClass == widgetSettings._button.btnClass }
                                    ?: ButtonType.UNSUPPORTED
                            )
                        }

                        is UserProfileWidgetSettingsResponse -> {
                            // Every square bracket character is removed, not just the outer pair.
                            // For example, "[u1]" becomes "u1" and "[a][b]" becomes "ab". The
                            // missing showInfo flag defaults to false.
                            UserProfileWidgetSettings(
                                selectedUser = widgetSettings._selectedUser
                                    .replace("[", "")
                                    .replace("]", ""),
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                showInfo = widgetSettings._showInfo ?: false
                            )
                        }

                        is SingleFileWidgetSettingsResponse -> {
                            // Each of the four hide flags defaults to false when absent, so date,
                            // sender, preview and download are shown unless the server sets them.
                            SingleFileWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                hideDate = widgetSettings._hideDate ?: false,
                                hideSender = widgetSettings._hideSender ?: false,
                                hidePreview = widgetSettings._hidePreview ?: false,
                                hideDownload = widgetSettings._hideDownload ?: false,
                                title = widgetSettings.title,
                                fileId = widgetSettings._fileId,
                                senderId = widgetSettings._senderId
                            )
                        }

                        is MediaWidgetSettingsResponse -> {
                            MediaWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                album = widgetSettings.album,
                                media = widgetSettings._media
                            )
                        }

                        is RTEWidgetSettingsResponse -> {
                            // The model's htmlContent is taken from the response field
                            // html_content.
                            RteWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                htmlContent = widgetSettings.html_content
                            )
                        }

                        is PollWidgetSettingsResponse -> {
                            // All poll fields are copied as given, with no defaults except
                            // hideMobile.
                            PollWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings._hideMobile ?: false,
                                nextOptionId = widgetSettings._nextOptionId,
                                anonymous = widgetSettings._anonymous,
                                showResults = widgetSettings._showResults,
                                frozen = widgetSettings._frozen,
                                question = widgetSettings.question,
                                options = widgetSettings._options,
                                description = widgetSettings.description,
                                maxAnswers = widgetSettings._maxAnswers
                            )
                        }

                        is PluginWidgetSettingsResponse -> {
                            // Missing source and entry point ids become empty strings. Each data
                            // value is converted with toString, and a null map becomes an empty
                            // map.
                            PluginWidgetSettings(
                                hideMobile = widgetSettings._hideMobile ?: false,
                                key = widget.key,
                                srcId = widgetSettings._srcId ?: "",
                                entryPointId = widgetSettings._entryPointId ?: "",
                                lastChanged = widgetSettings._lastChanged,
                                data = widgetSettings.data?.mapValues { it.value.toString() } ?: mapOf()
                            )
                        }

                        is CodeWidgetSettingsResponse -> {
                            // Arguments are passed by position, so they bind in this order: key,
                            // JS, CSS, HTML, hideMobile. Reordering either this call or the
                            // constructor's parameters changes which content lands in which field.
                            CodeWidgetSettings(
                                widget.key,
                                widgetSettings._js_content,
                                widgetSettings._css_content,
                                widgetSettings._html_content,
                                widgetSettings._hideMobile ?: false,
                            )
                        }

                        is IFrameWidgetSettingsResponse -> {
                            // Height, scrolling and url are copied as given from the response.
                            IFrameWidgetSettings(
                                key = widget.key,
                                height = widgetSettings.height,
                                scrolling = widgetSettings.scrolling,
                                url = widgetSettings.url,
                                hideMobile = widgetSettings._hideMobile ?: false,
                            )
                        }

                        is UnknownWidgetSettingsResponse -> UnknownWidgetSettings(widget.key)

                        else -> UnknownWidgetSettings(widget.key)
                    }

                    // The parent here is the shadowed value, meaning the parent id when present.
                    // The revision number is the constructor's sequence, so it is null whenever no
                    // sequence was given.
                    val widgetModel = Widget(
                        id = widget.id,
                        parentId = contextId,
                        parentType = parentType,
                        key = widget.key,
                        settings = settings,
                        slot = widget.slot,
                        type = widgetType,
                        priority = widget.priority,
                        revisionNumber = sequence
                    )

                    // Widgets are collected in traversal order. No deduplication by id or key
                    // takes place.
                    models.add(widgetModel)
                }
            }
        }

        // This is the only emission. It happens after all rows are processed and wraps the list in
        // a successful Response. If every widget was hidden, unsupported or missing, the list is
        // empty but still emitted.
        collector.emit(Response.success(models))
    }
}
