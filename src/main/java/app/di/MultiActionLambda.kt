package app.di

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.callbacks.ChannelMemberOrPageViewHolder
import app.chat.ui.SpanHolder
import app.databinding.WrapperBinding as ChannelMemberItemBinding
import app.databinding.ImageTextBinding
import app.databinding.ProfileLayoutBinding
import app.news.PodcastUiState
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import java.util.concurrent.TimeUnit

/**
 * A single Function1 that dispatches on actionId, for the kinds that the app creates (0 the
 * analytics upload's schedule, 2 the menu's title, 7 the about screen's toolbar title, 8 an article's podcast status, 9 a
 * member row's name colour). Each branch casts
 * receiver and the argument p to the exact types it expects, so a mismatched pair fails with
 * ClassCastException at the first cast. The kinds that no file creates stand in
 * MergedMultiActionLambda.
 */
class MultiActionLambda(
    val receiver: Any?,
    val actionId: Int
) : Function1<Any?, Unit> {

    /**
     * p is the single argument the caller passes. Its type depends on actionId, as listed in each
     * branch.
     */
    override fun invoke(p: Any?) {
        when (actionId) {
            0 -> {
                // Schedules or cancels the periodic analytics time tracking work
                val self = receiver as CoyoApplication
                val timeTrackingEnabled = p as Boolean
                if (timeTrackingEnabled) {
                    val scheduler = self.workManagerDelegate
                    // WorkManager clamps periodic intervals to its own minimum of fifteen minutes,
                    // so the one minute repeat and one minute flex given here do not make the
                    // worker run every minute.
                    val request = PeriodicWorkRequestBuilder<AnalyticsTrackingWorker>(1, TimeUnit.MINUTES, 1, TimeUnit.MINUTES)
                        .setConstraints(
                            Constraints(
                                requiredNetworkType = NetworkType.CONNECTED,
                                requiresStorageNotLow = true
                            )
                        )
                        .addTag("TimeTrackingWorker")
                        .build()
                    // The unique name "TimeTrackingWorker" must match the name used for cancelling
                    // in the else branch. If the two differ, turning tracking off leaves the old
                    // schedule running.
                    WorkManager.getInstance(scheduler.context)
                        .enqueueUniquePeriodicWork("TimeTrackingWorker", ExistingPeriodicWorkPolicy.UPDATE, request)
                } else {
                    // This cancels by the unique work name and not by the tag, so it only stops
                    // work that was enqueued under that name.
                    WorkManager.getInstance(self.applicationContext).cancelUniqueWork("TimeTrackingWorker")
                }
            }
            2 -> {
                val self = receiver as ImageTextBinding
                self.titleView.text = p as String?
            }
            7 -> {
                val self = receiver as AboutActivity
                self.binding.toolbar.title = p as String?
            }
            8 -> {
                // Shows the podcast status's listen, pause or loading row by the player's state
                val self = receiver as ProfileLayoutBinding
                val uiState = p as PodcastUiState
                val isLoading = uiState.isDownloadingPodcastFile
                val isPlaying = uiState.isPlayingPodcastAudio
                // Listen only when the podcast is neither downloading nor playing; downloading takes priority over
                // playing, and with both flags no row shows.
                self.nameLayout.visibility = if (!isLoading && !isPlaying) View.VISIBLE else View.GONE
                self.emailLayout.visibility = if (isLoading || !isPlaying) View.GONE else View.VISIBLE
                self.detailLayout.visibility = if (!isPlaying && isLoading) View.VISIBLE else View.GONE
            }
            9 -> {
                val self = receiver as ChannelMemberOrPageViewHolder
                // The colour is looked up by a resource id from the item binding's context, so it
                // follows that context's theme.
                val color = (self.binding as ChannelMemberItemBinding).inner.root.context.getColor(2131099675)
                (p as SpanHolder).span = ForegroundColorSpan(color)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from extending onto text inserted at
                // either edge.
                p.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
    }
}
