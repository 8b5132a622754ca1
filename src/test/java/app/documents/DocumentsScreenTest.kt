package app.documents

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The documents app, opened as the navigator opens it: a folder lists its folders and files, a folder row opens the
 * folder, and a file row opens the file's details screen, which shows the file's data from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsScreenTest {

    @Test
    fun aFolderOpensAndItsFileShowsItsDetails() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val root = backend.server.documents.addFolder(SENDER, "Handbooks")
        val policies = backend.server.documents.addFolder(SENDER, "Policies", root.id)
        backend.server.documents.addFile(SENDER, root.id, "intro.pdf", "Ada Lovelace")
        backend.server.documents.addFile(SENDER, policies.id, "travel.pdf", "Ada Lovelace", 2048, "Travel rules")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openDocumentsApp opens a documents app.
        val intent = Intent(app, DocumentsAppActivity::class.java).putExtra("rootFolderId", root.id).putExtra("senderId", SENDER)
            .putExtra("documentAppFolderName", "Handbooks").putExtra("openSubComment", false)
        val documents = Robolectric.buildActivity(DocumentsAppActivity::class.java, intent).setup().visible()
        val top = { documents.get().supportFragmentManager.fragments.filterIsInstance<DocumentsAppFragment>().last() }
        val listed = await { rows(top()).takeIf { it.size == 2 } }
        assertEquals(listOf(true, true), listOf("Policies" in listed[0].first, "intro.pdf" in listed[1].first))

        listed.first().second.binding.container.performClick()
        val inFolder = await { rows(top()).takeIf { it.singleOrNull()?.first?.contains("travel.pdf") == true } }
        inFolder.single().second.binding.container.performClick()
        val opened = shadowOf(documents.get()).nextStartedActivity
        assertEquals(FileDetailsActivity::class.java.name, opened.component?.className)

        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, opened).setup().visible()
        await { texts(details.get().window.decorView).takeIf { "Travel rules" in it } }
        details.pause().stop().destroy()
        documents.pause().stop().destroy()
    }

    /** The fragment's list laid out at a phone's size: each row's texts and its holder. */
    private fun rows(fragment: DocumentsAppFragment): List<Pair<String, FileViewHolder>> {
        val list = recycler(fragment.view ?: return emptyList()) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { texts(it).joinToString(" ") to list.getChildViewHolder(it) as FileViewHolder }
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        private const val SENDER = "page-3"
        private val backend = AppBackend("127.0.25.51")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
