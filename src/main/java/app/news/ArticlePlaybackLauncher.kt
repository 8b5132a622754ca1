/*
 * Starts audio playback of a news article on the playback service's shared player. Title and
 * author come from the view model's loaded article detail. An HTTP data source is set up with the
 * stored credentials and user agent. The media is swapped only when the requested uri differs from
 * the one the service last recorded. Each call that finds the service sends an analytics event,
 * then prepares and plays the player.
 */
package app.news

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

import app.analytics.AnalyticsPropertiesBuilder

import java.util.Collections

class ArticlePlaybackLauncher(private val viewModel: NewsDetailViewModel, private val uri: String?) {
  fun play() {
    // Either level may be null while the detail is not loaded, and then title and author stay
    // empty strings.
    val newsDetailsResponse = viewModel.articleDetail.value?.value
    var title = ""
    var author = ""
    if (newsDetailsResponse != null) {
      title = newsDetailsResponse.title.orEmpty()
      author = newsDetailsResponse.author?.displayName.orEmpty()
    }

    val mediaPlaybackService = viewModel.mediaPlaybackServiceStarter.mediaPlaybackService
    // Without a running service nothing happens, and no analytics event is sent.
    if (mediaPlaybackService != null) {
      val dataSourceFactory = DefaultHttpDataSource.Factory()
      val sharedPrefsStorage = mediaPlaybackService.sharedPrefsStorage
      // A non-empty token wins and cookies are then ignored; cookies ["a=1", "b=2"] become the
      // header "a=1; b=2". With neither, no extra header is set.
      if (sharedPrefsStorage.accessToken.isNotEmpty())
        dataSourceFactory.setDefaultRequestProperties(mapOf("Authorization" to "Bearer ${sharedPrefsStorage.accessToken}"))
      else if (sharedPrefsStorage.cookies.isNotEmpty())
        dataSourceFactory.setDefaultRequestProperties(mapOf("Cookie" to sharedPrefsStorage.cookies.joinToString("; ")))
      dataSourceFactory.setUserAgent(sharedPrefsStorage.userAgent)
      val exoPlayer = mediaPlaybackService.player
      // Only reload the media when nothing is loaded yet or another article is requested
      if (exoPlayer.currentMediaItem == null || mediaPlaybackService.currentUri != uri) {
        val mediaSource =
            ProgressiveMediaSource
                .Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(
                    MediaItem.Builder()
                        .setMediaId("")
                        .setUri(if (uri == null) null else Uri.parse(uri))
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .apply {
                                  setTitle(title)
                                  setArtist(author)
                                  setMediaType(MediaMetadata.MEDIA_TYPE_PODCAST)
                                }
                                .build()
                        )
                        .build()
                )
        val mediaSources = Collections.singletonList<MediaSource>(mediaSource)
        // Passing true resets the player to the start of the new item.
        exoPlayer.setMediaSources(mediaSources, true)
        // Recording the uri lets a later call for the same article skip the reload and just
        // resume.
        mediaPlaybackService.currentUri = uri
      }

      mediaPlaybackService.mixpanelManager.sendEvent(
          "listen_article",
          AnalyticsPropertiesBuilder.toProperties(mapOf("actionType" to if (exoPlayer.playbackState == Player.STATE_READY) "play" else "start")),
      )
      exoPlayer.prepare()
      exoPlayer.play()
    }
  }
}
