package app.lorlavio

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The culture cards as the app's WorkManager fetches them (LorlaVioWorker, built by the app's worker factory, for a
 * signed-in user of the one domain the cards are for, while a card image is missing): the worker downloads the cards'
 * public link from the stand-in (the setting culture_cards_host) and unpacks it into the cache, and the cards screen
 * opens the downloaded image of a tapped card.
 */
@RunWith(RobolectricTestRunner::class)
class CultureCardsDownloadTest {

    @After
    fun clearTheHost() { System.clearProperty("culture_cards_host") }

    @Test
    fun theWorkerFetchesTheCardsThatTheScreenShows() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = (app.generatedComponent() as ServiceContainer).appPreferences.get()
        val images = LorlaVioWorker.cultureCardImages.associateWith { it.toByteArray() }
        backend.server.publicLinks["00000000-0000-0000-0000-000000000000"] = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip -> images.forEach { (name, data) -> zip.putNextEntry(ZipEntry(name)); zip.write(data) } }
        }.toByteArray()
        System.setProperty("culture_cards_host", backend.domain)
        prefs.setDomain("core.fabrikam.example")
        prefs.setLoggedIn(true)

        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<LorlaVioWorker>().build()
        workManager.enqueue(request)
        val state = await { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        images.forEach { (name, data) -> assertArrayEquals(data, File(app.cacheDir, name).readBytes()) }

        val screen = Robolectric.buildActivity(FeedbackCultureCardsActivity::class.java,
            Intent(app, FeedbackCultureCardsActivity::class.java)).setup().visible().get()
        val list: RecyclerView = screen.findViewById(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertTrue(opened.toString(), opened.extras.toString().contains(File(app.cacheDir, "better.jpg").path))
        screen.finish()
    }

    /** Runs the main looper until [value] gives something (the work runs on WorkManager's threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.23.72")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
