package app.documents

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.fileDetails.viewmodel.FileInfo
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.closeButton
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer
import server.DocumentStore.Entry as DocumentStoreEntry

/**
 * The documents app, opened as the navigator opens it: a folder lists its folders and files, a folder row opens the
 * folder, and a file row opens the file's details screen, which shows the file's data from the server stand-in (the row
 * keeps the file's name and author); there the file's comments are listed and one is posted and counted (once, also
 * when the file is opened again), a like reaches the server and shows, and the file downloads.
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
        backend.server.documents.senders[SENDER] = "Handbooks"
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openDocumentsApp opens a documents app.
        val intent = Intent(app, DocumentsAppActivity::class.java).putExtra("rootFolderId", root.id).putExtra("senderId", SENDER)
            .putExtra("documentAppFolderName", "Handbooks").putExtra("openSubComment", false)
        val documents = Robolectric.buildActivity(DocumentsAppActivity::class.java, intent).setup().visible()
        val top = { documents.get().supportFragmentManager.fragments.filterIsInstance<DocumentsAppFragment>().last() }
        // The rows once bound (a placeholder row of the paged list shows no name).
        val listed = await { rows(top()).takeIf { it.size == 2 && it.none { row -> row.first.isEmpty() } } }
        assertEquals(listOf(true, true), listOf("Policies" in listed[0].first, "intro.pdf" in listed[1].first))

        listed.first().second.binding.container.performClick()
        // The file is opened once the folder's fetches, launched coroutines of the view model, have ended (its switchMap
        // maps the folder when it is built and again when observed; the stored folder's live data holds a plain job): a
        // listing stored after the details would take the sender out of the row.
        val inFolder = await { rows(top()).takeIf { it.singleOrNull()?.first?.contains("travel.pdf") == true &&
            top().viewModel.viewModelScope.coroutineContext.job.children.none { job -> job is CoroutineScope } } }
        inFolder.single().second.binding.container.performClick()
        val opened = shadowOf(documents.get()).nextStartedActivity
        assertEquals(FileDetailsActivity::class.java.name, opened.component?.className)

        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, opened).setup().visible()
        await { texts(details.get().window.decorView).takeIf { "Travel rules" in it } }
        // The details store the file with its page (its sender); the folder's list, which reads that row, keeps the
        // file's own name and author.
        val adapter = recycler(top().requireView())!!.adapter as DocumentFilesAdapter
        await { adapter.currentList?.singleOrNull()?.file?.sender }
        assertEquals("travel.pdf Ada Lovelace", rows(top()).single().first)
        details.pause().stop().destroy()
        documents.pause().stop().destroy()
        // Opened again, the list's first load finds the folder's two rows stored: it takes whole pages, not the one row
        // of its hint.
        val again = Robolectric.buildActivity(DocumentsAppActivity::class.java, intent).setup().visible()
        await { rows(again.get().supportFragmentManager.fragments.filterIsInstance<DocumentsAppFragment>().last()).takeIf { it.size == 2 } }
        again.pause().stop().destroy()
    }

    @Test
    fun aCommentPostedOnTheFileReachesTheServerAndIsListedAndCounted() {
        val file = aFile().second
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder, and the
        // socket is open before the file opens, as an earlier screen's resume leaves it (WikiArticleCommentCountTest).
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        screens += Robolectric.buildActivity(Activity::class.java).setup()
        val connection = (app.generatedComponent() as ServiceContainer).feedLoader.get()
        await { connection.webSocketService?.takeIf { backend.server.subscribers("/user/topic/messaging") > 0 } }
        val comments = commentsOf(openDetails(file))
        await { backend.server.subscribers("/topic/comment").takeIf { it > 0 } }
        val box = comments.binding.inputBox.binding.messageInputView
        "Done".forEach { box.text!!.insert(box.selectionEnd, it.toString()) }
        val send = comments.binding.inputBox.binding.sendButton
        await { send.isEnabled.takeIf { it } }
        send.performClick()
        assertEquals("file", await { backend.server.comments.comments.firstOrNull { it.message == "Done" } }.targetType)
        await { listed(comments).takeIf { "Done" in it } }
        // The file's comment count follows (the screen binds its counts again on each stored change).
        await { comments.binding.socialComponents.binding.commentsView.text.toString().takeIf { it == "1" } }
        // Back to the folder, and the file opened again: its details count the one comment (the comment event that the
        // first screen counted is not counted again).
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        val again = commentsOf(openDetails(file))
        await { listed(again).takeIf { "Done" in it } }
        assertEquals("1", again.binding.socialComponents.binding.commentsView.text.toString())
        closeScreens()
        screens.clear()
        service.get().onUnbind(Intent())
        service.destroy()
    }

    @Test
    fun aLikeOfTheFileReachesTheServerAndShowsItsCount() {
        val (user, file) = aFile()
        val likes = commentsOf(openDetails(file)).binding.socialComponents.binding.likesView
        await { likes.text.toString().takeIf { it == "0" } }
        likes.performClick()
        await { backend.server.documents.likes[file.id]?.takeIf { user.id in it } }
        await { likes.takeIf { it.text.toString() == "1" && it.isSelected } }
    }

    @Test
    fun aFileOpenedAtACommentOpensTheCommentOnceAlsoWhenItsScreenIsMadeAgain() {
        val file = aFile().second
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // As ActivityNavigator.openFileDetails opens a file at one of its comments (a link to the comment).
        val intent = Intent(app, FileDetailsActivity::class.java).putExtra("file", FileInfo(0, file.id, file.parentId, file.senderId))
            .putExtra("hideDownloadButton", false).putExtra("openSubComment", true).putExtra("mainCommentId", "comment-1")
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, intent).setup().visible().also { screens += it }
        await { texts(details.get().window.decorView).takeIf { "Travel rules" in it } }
        fun commentScreensStarted() = generateSequence { shadowOf(details.get()).nextStartedActivity }
            .count { it.component?.className == SubCommentActivity::class.java.name }
        assertEquals(1, commentScreensStarted())
        // Turned, the screen is made again from the same intent: the comment, still open on top, is not opened again.
        details.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, commentScreensStarted())
    }

    @Test
    fun theFileDownloadsIntoTheCache() {
        val file = aFile().second
        val bytes = "the travel rules".toByteArray()
        backend.server.documents.contents[file.id] = bytes
        // The device is online (the transfer waits for a validated connection).
        val connectivity = ApplicationProvider.getApplicationContext<CoyoApplication>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // How many times the stand-in listed the file's folder since the last look.
        val listings = { generateSequence { backend.server.server.takeRequest(0, TimeUnit.MILLISECONDS) }
            .count { it.requestUrl?.encodedPath?.endsWith("/files") == true && it.requestUrl?.queryParameter("parentId") == file.parentId } }
        val details = openDetails(file)
        listings()
        val row = details.findViewById<AttachmentDocs>(R.id.fileAttachmentDocs)!!
        // The row offers its button while the file is not downloaded; a tap on it, once the row has its transfer
        // state (a tap before it does nothing), downloads the file.
        val button = row.binding.closeButton
        await { row.fileTransferManager.workManager.getWorkInfosForUniqueWork(file.id).get().takeIf { it.isNotEmpty() }
            ?: run { if (button.visibility == View.VISIBLE) button.performClick(); null } }
        val loaded = details.viewModel.fileDetails.value!!.dataOrNull() as FileDetails
        val cached = File(row.fileTransferManager.buildCachePath(loaded.toAttachment()))
        await { cached.takeIf { it.exists() && it.length() == bytes.size.toLong() } }
        assertArrayEquals(bytes, cached.readBytes())
        // The folder's one page is its last: once it is listed, reaching its end asks for no more.
        assertEquals(0, listings())
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /** A signed-in user, who may like and comment, and a file in a page's documents app. */
    private fun aFile(): Pair<BackendServer.User, DocumentStoreEntry> {
        val user = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val root = backend.server.documents.addFolder(SENDER, "Handbooks")
        val file = backend.server.documents.addFile(SENDER, root.id, "travel.pdf", "Ada Lovelace", 16, "Travel rules")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // What the app's settings sync stores: the LIKE and CREATE_COMMENT permissions.
        backend.server.globalPermissions[user.id] = listOf("LIKE", "CREATE_COMMENT")
        backend.signIn(app.generatedComponent() as ServiceContainer, user).preferences
            .getStringSet("global_permissions", emptySet()).set(setOf("LIKE", "CREATE_COMMENT"))
        return user to file
    }

    /** Opens the documents app at the file's folder and taps the file's row: the file details screen, once it shows the file. */
    private fun openDetails(file: DocumentStoreEntry): FileDetailsActivity {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val intent = Intent(app, DocumentsAppActivity::class.java).putExtra("rootFolderId", file.parentId).putExtra("senderId", SENDER)
            .putExtra("documentAppFolderName", "Handbooks").putExtra("openSubComment", false)
        val documents = Robolectric.buildActivity(DocumentsAppActivity::class.java, intent).setup().visible().also { screens += it }
        val top = { documents.get().supportFragmentManager.fragments.filterIsInstance<DocumentsAppFragment>().last() }
        await { rows(top()).singleOrNull() }.second.binding.container.performClick()
        val opened = shadowOf(documents.get()).nextStartedActivity
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, opened).setup().visible().also { screens += it }
        await { texts(details.get().window.decorView).takeIf { "Travel rules" in it } }
        return details.get()
    }

    private fun commentsOf(details: FileDetailsActivity) =
        details.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment

    private fun listed(comments: CommentsFragment) =
        comments.commentsAdapter.currentList?.snapshot()?.mapNotNull { it?.comment?.message }.orEmpty()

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
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // The clock moves on: the comment box waits 150 ms for the typing to end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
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
