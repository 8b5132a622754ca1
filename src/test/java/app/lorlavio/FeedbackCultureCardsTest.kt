/*
 * Tests the culture-cards screen as the reminder notification opens it. A JPEG named after every
 * card is written to the cache, the notification is posted, and the intent saved in its pending
 * intent starts the screen. The list must hold one row per card name, and clicking the first row
 * must start an activity whose extras name agile.jpg in the cache.
 */
package app.lorlavio

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import java.io.File
import notifications.FeedbackNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feedback culture cards (FeedbackCultureCardsActivity, opened from the reminder notification that
 * LorlaVioWorker posts): the screen lists the cards whose images the worker left in the cache directory, and a
 * tapped card opens its image.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackCultureCardsTest {

    @Test
    fun theReminderOpensTheCardsAndACardOpensItsImage() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The images as the worker unzips them into the cache directory.
        LorlaVioWorker.cultureCardImages.forEach { name ->
            File(app.cacheDir, name).outputStream().use {
                // A 4 by 4 bitmap compressed to JPEG gives each card a small file that decodes as
                // an image.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }

        FeedbackNotifier().addLorlaVioToSystemTrayFor(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the posted notification back by the notifier's own id.
        val notification = shadowOf(manager).getNotification(FeedbackNotifier.NOTIFICATION_ID)
        // The intent inside the content PendingIntent, as tapping the notification would send it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(FeedbackCultureCardsActivity::class.java, intent).setup().visible().get()
        // Lets the screen's pending main-thread work, such as filling the list, run.
        shadowOf(Looper.getMainLooper()).idle()

        val list: RecyclerView = activity.findViewById(R.id.recycler_view)!!
        assertEquals(LorlaVioWorker.cultureCardImages.size, list.adapter!!.itemCount)
        // Without a measure and a layout pass, the RecyclerView creates no view holders for
        // findViewHolderForAdapterPosition to return.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened.toString(), opened.extras.toString().contains(File(app.cacheDir, "agile.jpg").path))
    }
}
