package app.news

import android.net.Uri

import app.analytics.AnalyticsPropertiesBuilder

import java.util.Collections

class ArticlePlaybackLauncher(private val viewModel: NewsDetailViewModel, private val uri: String?) {
  fun play() {
    val newsDetailsResponse = viewModel.articleDetail.d()?.value
    var title = ""
    var author = ""
    if (newsDetailsResponse != null) {
      title = newsDetailsResponse.title.orEmpty()
      author = newsDetailsResponse.author?.displayName.orEmpty()
    }

    val mediaPlaybackService = viewModel.mediaPlaybackServiceStarter.mediaPlaybackService
    if (mediaPlaybackService != null) {
      val dataSourceFactory = K1.e_2(4, 0)
      val sharedPrefsStorage = mediaPlaybackService.sharedPrefsStorage
      if (sharedPrefsStorage.accessToken.isNotEmpty())
        dataSourceFactory.t(mapOf("Authorization" to "Bearer ${sharedPrefsStorage.accessToken}"))
      else sharedPrefsStorage.cookies.forEach { dataSourceFactory.t(mapOf("Cookie" to it)) }
      dataSourceFactory.K = sharedPrefsStorage.userAgent
      val exoPlayer = mediaPlaybackService.player
      // Only reload the media when nothing is loaded yet or another article is requested
      if (exoPlayer.d0() == null || mediaPlaybackService.currentUri != uri) {
        val drmConfigurationBuilder = H4.b_2()
        val mediaSource =
            s3
                .S_2(dataSourceFactory, z3.j_2())
                .c(
                    e3.G_2(
                        "",
                        e3.y_2(e3.w_2()),
                        run {
                          h3.b_2.g(drmConfigurationBuilder.e == null || drmConfigurationBuilder.d != null)
                          val parsedUri = if (uri == null) null else Uri.parse(uri)
                          if (parsedUri != null)
                              e3.C_2(
                                  parsedUri,
                                  null,
                                  if (drmConfigurationBuilder.d != null) e3.z_2(drmConfigurationBuilder) else null,
                                  null,
                                  Collections.emptyList(),
                                  null,
                                  ra.b0_2.K,
                                  -9223372036854775807L,
                              )
                          else null
                        },
                        e3.B_2(e3.A_2()),
                        e3.J_2(
                            e3.I_2()
                                .apply {
                                  a = title
                                  b = author
                                  D = 16
                                }
                        ),
                        e3.D_2.d,
                    )
                )
        exoPlayer.f1()
        val mediaSources = Collections.singletonList(mediaSource)
        exoPlayer.f1()
        exoPlayer.f1()
        exoPlayer.W0(mediaSources, -1, -9223372036854775807L, true)
        mediaPlaybackService.currentUri = uri
      }

      mediaPlaybackService.mixpanelManager.sendEvent(
          "listen_article",
          AnalyticsPropertiesBuilder.toProperties(mapOf("actionType" to if (exoPlayer.h() == 3) "play" else "start")),
      )
      exoPlayer.b()
      exoPlayer.j()
    }
  }
}
