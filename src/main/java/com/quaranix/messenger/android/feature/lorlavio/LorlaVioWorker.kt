/*
 * Background work whose companion holds two helpers that read the worker's injected dependencies.
 * downloadCultureCards fetches a zip into the cache directory and unpacks it there. notifyIfDue
 * randomly posts a feedback reminder between 7 and 19 o'clock on weekdays outside the listed
 * dates. doWork runs CultureCardsDownloadCoroutine with this worker.
 */
package com.quaranix.messenger.android.feature.lorlavio

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Success
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import crash.CrashProxy
import app.zip.ZipUtils
import kotlinx.coroutines.coroutineScope
import notifications.FeedbackNotifier
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import app.lorlavio.ui.CultureCardsDownloadCoroutine
import app.lorlavio.ui.FeedbackTimeChecker
import app.chat.AppPreferences
import kotlin.random.Random

class LorlaVioWorker(
  context: Context,
  workerParameters: WorkerParameters,
  val sharedPrefsStorage: AppPreferences,
  private val lorlaVioLogic: FeedbackTimeChecker,
  private val ioUtils: ZipUtils,
  private val crashProxy: CrashProxy,
  private val okHttpClient: OkHttpClient,
  val cacheDir: String,
  private val notifier: FeedbackNotifier,
) : CoroutineWorker(context, workerParameters) {
  override suspend fun doWork(): Result {
    return coroutineScope {
      // The coroutine's return value is cast to Result, so anything else fails with
      // ClassCastException.
      CultureCardsDownloadCoroutine(this@LorlaVioWorker)() as Result
    }
  }

  companion object {
    fun downloadCultureCards(worker: LorlaVioWorker) {
      val ioUtils = worker.ioUtils
      val cacheDir = worker.cacheDir

      try {
        // The cards' host, unless the setting culture_cards_host points the download elsewhere.
        val host = System.getProperty("culture_cards_host", "files.example")
        val request = Request.Builder()
          .url("https://$host/web/public-link/00000000-0000-0000-0000-000000000000/download")
          .build()
        // use closes the response whether the body is saved or an exception is thrown.
        worker.okHttpClient.newCall(request).execute().use { response ->
          val responseBody = response.body

          if (response.isSuccessful) {
            // The zip is written as culture-cards.zip in cacheDir and then unpacked into the same
            // directory, where the card images are later opened by name.
            ioUtils.downloadFile("culture-cards.zip", cacheDir, responseBody)
            ioUtils.unzip("$cacheDir/culture-cards.zip", cacheDir)
          } else {
            throw UnsuccessfulRequestException
          }
        }
      } catch (e: Exception) {
        // This also catches the UnsuccessfulRequestException thrown for a non-success status, so
        // every failure (network, file or HTTP) is recorded before callers see
        // UnsuccessfulRequestException.
        worker.crashProxy.recordException(e)
        throw UnsuccessfulRequestException
      }
    }

    val cultureCardImages = listOf(
      "agile.jpg",
      "better.jpg",
      "feedback.jpg",
      "positive-mindset.jpg",
      "sustainability.jpg",
      "uncomplicated.jpg",
      "approachable.jpg",
      "fair.jpg",
      "motivation.jpg",
      "self-confidence.jpg",
      "trust.jpg",
      "unity.jpg",
    )

    /**
     * Joda-Time uses ISO day numbers, where 1 is Monday and 5 is Friday.
     */
    val weekdays = 1..5

    fun notifyIfDue(worker: LorlaVioWorker): Result {
      // Do not create a notification if we are outside our allowed date, time, or frequency
      val now = DateTime()
      val logic = worker.lorlaVioLogic

      val hourOfDay = now.hourOfDay().get()
      // until excludes 19, so reminders are possible from 7:00 to 18:59.
      if (hourOfDay in 7 until 19) {
        // Days given as (day, month); these dates are skipped
        if (
          weekdays.contains(now.dayOfWeek)
          && !FeedbackTimeChecker.isDate(now, 1, 1)
          && !FeedbackTimeChecker.isDate(now, 1, 5)
          && !FeedbackTimeChecker.isDate(now, 3, 10)
          && !FeedbackTimeChecker.isDate(now, 31, 12)
          && !FeedbackTimeChecker.isDate(now, 24, 12)
          && !FeedbackTimeChecker.isDate(now, 25, 12)
          && !FeedbackTimeChecker.isDate(now, 26, 12)
        ) {
          val feedbackFrequency =
            (logic.settings.preferences.getInteger("key_feedback_reminder_frequency", 2).get() as Number).toInt()

          // Per call, frequency 1 fires with chance 1/120, 2 (the value passed as default) with
          // 1/60, 3 with 1/25 and 4 always, while 0 or any other value never fires; for example,
          // at 3 nextInt(25) returns 0 to 24 and only 0 notifies.
          val isDue = when (feedbackFrequency) {
            0 -> false
            1 -> Random.nextInt(120) == 0
            2 -> Random.nextInt(60) == 0
            3 -> Random.nextInt(25) == 0
            else -> feedbackFrequency == 4
          }

          if (isDue) {
            with(worker) {
              notifier.addLorlaVioToSystemTrayFor(applicationContext)
            }
            // Both outcomes report success, so a skipped reminder is not retried.
            return Result.success()
          }
        }
      }
      return Success()
    }
  }
}
