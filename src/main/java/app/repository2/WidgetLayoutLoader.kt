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
import app.model2.RteWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.model2.TeaserWidgetSettings
import app.model2.TextWidgetSettings
import app.model2.UnknownWidgetSettings
import app.model2.UserProfileWidgetSettings
import app.model2.VideoWidget
import app.model2.WikiArticleWidgetSettings
import app.model2.Widget
import app.model2.WidgetType
import app.repository2.support.WidgetTypeResolver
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
     * Builds the layout name, fetches it, converts every visible supported widget into a Widget
     * and emits the list once through the collector.
     */
    suspend fun load() {
        // Layout name: owner, context, optional parent, sequence and variant joined by "-"
        var layoutType =
            if (parentId.isNullOrEmpty()) {
                "$ownerType-$contextId"
            } else {
                "$ownerType-$contextId-$parentId"
            }
        // Sequence and variant are appended independently, so either can be present without the
        // other.
        layoutType = if (sequence != null) "$layoutType-$sequence" else layoutType
        layoutType = if (variant != null) "$layoutType-$variant" else layoutType

        // The layout is requested with the original contextId, before it is replaced by parentId
        // below.
        val response = api.api.getWidgetLayout(layoutType, contextId, true, parentType)
        val responseModel = response.body()

        // A failed call or an empty body throws instead of emitting, so the collector only ever
        // sees successful responses.
        if (!response.isSuccessful || responseModel == null) {
            throw IllegalStateException()
        }

        // The parentId shadows the constructor contextId from here on, so every Widget is attached
        // to the parent when one is given; the request above still used the original contextId.
        val contextId = parentId ?: contextId

        val models: MutableList<Widget> = mutableListOf()

        responseModel.settings.rows.forEach { row ->
            row.slots?.forEach { slot ->
                val slotName = "layout-${responseModel.name}-slot-${slot.name}"

                // Widgets are looked up by a composed key, e.g. layout "page-42" and slot "main"
                // give "layout-page-42-slot-main"; slots without an entry in the map contribute
                // nothing.
                responseModel.widgets[slotName]?.forEach { widget ->
                    if (widget.settings.get_hideMobile() == true) {
                        // return@forEach only skips this widget and continues with the next one in
                        // the slot.
                        return@forEach
                    }

                    val widgetType = WidgetTypeResolver.resolve(widget.key)
                    // Keys the resolver marks UNSUPPORTED are skipped entirely rather than mapped
                    // to UnknownWidgetSettings, so they produce no Widget at all.
                    if (widgetType == WidgetType.UNSUPPORTED) {
                        return@forEach
                    }

                    // Each response subtype maps to its own settings model; nullable flags default
                    // to false so the models receive a definite value.
                    val settings = when (val widgetSettings = widget.settings) {
                        is TeaserWidgetSettingsResponse -> {
                            TeaserWidgetSettings(
                                slides = widgetSettings.slides?.map {
                                    TeaserSlide(
                                        headline = it.headline,
                                        image = it.get_image(),
                                        newTab = it.get_newTab(),
                                        url = it.get_url(),
                                    )
                                } ?: emptyList(),
                                format = widgetSettings.get_format() ?: "3:1",
                                imageHeight = widgetSettings.get_imageHeight(),
                                autoplayDelay = widgetSettings.get_autoplayDelay() ?: 5.0,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                key = widget.key
                            )
                        }

                        is LatestBlogArticlesWidgetSettingsResponse -> {
                            LatestBlogArticleWidgetSettings(
                                key = widget.key,
                                app = widgetSettings.get_app(),
                                articleCount = widgetSettings.get_articleCount() ?: 0,
                                showTeaserImage = widgetSettings.get_showTeaserImage() ?: false,
                                sourceSelection = widgetSettings.get_sourceSelection() ?: "",
                                onlySubscribed = widgetSettings.get_onlySubscribed(),
                                onlyAutoSubscribed = widgetSettings.get_onlyAutoSubscribed(),
                                showTeaserText = widgetSettings.get_showTeaserText() ?: false,
                                title = widgetSettings.get_title(),
                                hashtagLabels = widgetSettings.get_hashtagLabels(),
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is RecommendedBlogArticlesWidgetSettingsResponse -> {
                            RecommendedArticleWidgetSettings(
                                articleCount = widgetSettings.get_articleCount() ?: 0,
                                showTeaserImage = widgetSettings.get_showTeaserImage() ?: false,
                                showTeaserText = widgetSettings.get_showTeaserText() ?: false,
                                layout = widgetSettings.get_layout(),
                                widgetTitle = widgetSettings.get_title(),
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                key = widget.key
                            )
                        }

                        is WikiArticleWidgetSettingsResponse -> {
                            WikiArticleWidgetSettings(
                                key = widget.key,
                                articleId = widgetSettings.get_articleId(),
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is BlogArticleWidgetSettingsResponse -> {
                            BlogArticleWidgetSettings(
                                key = widget.key,
                                articleId = widgetSettings.get_articleId(),
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is LatestFilesWidgetSettingsResponse -> {
                            LatestFilesWidgetSettings(
                                app = widgetSettings.get_app(),
                                fileCount = widgetSettings.get_fileCount(),
                                title = widgetSettings.get_title(),
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is DownloadsWidgetSettingsResponse -> {
                            DownloadsWidgetSettings(
                                title = widgetSettings.get_title(),
                                files = widgetSettings.get_files(),
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is LatestWikiArticlesWidgetSettingsResponse -> {
                            LatestWikiArticlesWidgetSettings(
                                key = widget.key,
                                title = widgetSettings.get_title(),
                                appId = widgetSettings.get_appId(),
                                senderId = widgetSettings.get_senderId(),
                                articleCount = widgetSettings.get_articleCount(),
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is HeadlineWidgetSettingsResponse -> {
                            HeadlineWidgetSettings(
                                key = widget.key,
                                text = widgetSettings.text ?: "",
                                headlineTextSize = HeadlineTextSize.valueOf(widgetSettings.get_headline().size),
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is TextWidgetSettingsResponse -> {
                            TextWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                mdText = widgetSettings.md_text
                            )
                        }

                        is BookmarkingWidgetSettingsResponse -> {
                            BookmarkingWidgetSettings(
                                title = widgetSettings.get_title(),
                                bookmarks = widgetSettings.get_bookmarks(),
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false
                            )
                        }

                        is ImageWidgetSettingsResponse -> {
                            ImageWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                url = widgetSettings.get_url(),
                                linkTarget = widgetSettings.get_linkTarget(),
                                imageId = widgetSettings.get_image()?.id,
                                appId = widgetSettings.get_image()?.senderId
                            )
                        }

                        is VideoWidgetSettingsResponse -> VideoWidget(
                            key = widget.key,
                            title = widgetSettings.title,
                            description = widgetSettings.description,
                            url = widgetSettings.get_url(),
                            hideMobile = widgetSettings.get_hideMobile() ?: false,
                        )

                        is DividerWidgetSettingsResponse -> DividerWidgetSettings(
                            key = widget.key,
                            text = widgetSettings.text,
                            hideMobile = widgetSettings.get_hideMobile() ?: false
                        )

                        is CalloutWidgetSettingsResponse -> {
                            CalloutWidgetSettings(
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                key = widget.key,
                                mdText = widgetSettings.md_text,
                                alertType = CalloutAlertType.entries
                                    .find {
                                        it.alertClass == widgetSettings.get_callout().alertClass
                                    }
                                    ?: CalloutAlertType.UNSUPPORTED
                            )
                        }

                        is ButtonWidgetSettingsResponse -> {
                            ButtonWidgetSettings(
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                key = widget.key,
                                text = widgetSettings.text,
                                url = widgetSettings.get_url(),
                                buttonType = ButtonType.entries
                                    .find { it.btnClass == widgetSettings.get_button().btnClass }
                                    ?: ButtonType.UNSUPPORTED
                            )
                        }

                        is UserProfileWidgetSettingsResponse -> {
                            UserProfileWidgetSettings(
                                selectedUser = widgetSettings.get_selectedUser()
                                    .replace("[", "")
                                    .replace("]", ""),
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                showInfo = widgetSettings.get_showInfo() ?: false
                            )
                        }

                        is SingleFileWidgetSettingsResponse -> {
                            SingleFileWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                hideDate = widgetSettings.get_hideDate() ?: false,
                                hideSender = widgetSettings.get_hideSender() ?: false,
                                hidePreview = widgetSettings.get_hidePreview() ?: false,
                                hideDownload = widgetSettings.get_hideDownload() ?: false,
                                title = widgetSettings.title,
                                fileId = widgetSettings.get_fileId(),
                                senderId = widgetSettings.get_senderId()
                            )
                        }

                        is MediaWidgetSettingsResponse -> {
                            MediaWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                album = widgetSettings.album,
                                media = widgetSettings.get_media()
                            )
                        }

                        is RTEWidgetSettingsResponse -> {
                            RteWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                html = widgetSettings.html_content
                            )
                        }

                        is PollWidgetSettingsResponse -> {
                            PollWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                nextOptionId = widgetSettings.get_nextOptionId(),
                                anonymous = widgetSettings.get_anonymous(),
                                showResults = widgetSettings.get_showResults(),
                                frozen = widgetSettings.get_frozen(),
                                question = widgetSettings.question,
                                options = widgetSettings.get_options(),
                                description = widgetSettings.description,
                                maxAnswers = widgetSettings.get_maxAnswers()
                            )
                        }

                        is PluginWidgetSettingsResponse -> {
                            PluginWidgetSettings(
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                key = widget.key,
                                srcId = widgetSettings.get_srcId() ?: "",
                                entryPointId = widgetSettings.get_entryPointId() ?: "",
                                lastChanged = widgetSettings.get_lastChanged(),
                                data = widgetSettings.data ?: mapOf()
                            )
                        }

                        is CodeWidgetSettingsResponse -> {
                            CodeWidgetSettings(
                                key = widget.key,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                                html_content = widgetSettings.get_html_content(),
                                js_content = widgetSettings.get_js_content(),
                                css_content = widgetSettings.get_css_content(),
                            )
                        }

                        is IFrameWidgetSettingsResponse -> {
                            IFrameWidgetSettings(
                                key = widget.key,
                                height = widgetSettings.height,
                                scrolling = widgetSettings.scrolling,
                                url = widgetSettings.url,
                                hideMobile = widgetSettings.get_hideMobile() ?: false,
                            )
                        }

                        is UnknownWidgetSettingsResponse -> UnknownWidgetSettings(widget.key)

                        else -> UnknownWidgetSettings(widget.key)
                    }

                    val widgetModel = Widget(
                        id = widget.id,
                        contextId = contextId,
                        contextType = parentType,
                        key = widget.key,
                        settings = settings,
                        slot = widget.slot,
                        type = widgetType,
                        priority = widget.priority,
                        group = sequence
                    )

                    // Widgets keep row order, then slot order, then their order inside each slot.
                    models.add(widgetModel)
                }
            }
        }

        // Exactly one emission per load; an empty list is emitted when no widget survives the
        // filters.
        collector.emit(Response.success(models))
    }
}
