/*
 * Builds a persistence object on demand from a numeric id. Each call to invoke constructs a fresh
 * instance of the type chosen by the id given at construction, and passes the database to every
 * choice except id 5. The provider acts as a no-argument function returning Any, so callers must
 * cast the result to the type that matches their id.
 */
package app.chat

import app.persistence.AppResponseDao
import app.persistence.SenderDao
import app.persistence.BookmarkDao
import app.persistence.HomepageDao
import app.persistence.LaunchpadCategoryDao
import app.persistence.PluginDao
import app.persistence.LikesDao
import app.persistence.CommunityDao
import app.persistence.ContactDao
import app.persistence.EventDao
import app.persistence.FileDetailsDao
import app.persistence.PermissionsDao
import app.persistence.LatestBlogArticleDao
import app.persistence.CommentDao
import app.persistence.WidgetDao
import app.persistence.NotificationDao
import app.persistence.MultiHandler
import app.persistence.NewsDaoImpl
import app.persistence.PageDao
import app.persistence.PollItemDao
import app.persistence.LatestFilesDao
import app.persistence.VideoPreviewDataDao
import app.persistence.SyncItemDao
import app.persistence.TimelineItemRelationDao
import app.persistence.WikiArticleDao
import app.persistence.WikiArticleWidgetDao
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase_Impl
import app.messaging.CommentCountStore
import app.messaging.TimelineItemStore

class DaoProvider(private val db: CoyoMemoryDatabase_Impl, private val id: Int) : () -> Any {
    /**
     * Nothing is cached, so each call yields a new object. Ids 0 to 26 each select one type, and
     * any other id, including a negative one, falls through to FileDetailsDao.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> AppResponseDao(db)
            1 -> CommentCountStore(db)
            2 -> EventDao(db)
            3 -> TimelineItemStore(db)
            4 -> SenderDao(db)
            // This is the only branch that does not use db; it passes the constant 0 instead.
            5 -> MultiHandler(0)
            6 -> WikiArticleWidgetDao(db)
            7 -> WikiArticleDao(db)
            8 -> NewsDaoImpl(db)
            9 -> LikesDao(db)
            10 -> PollItemDao(db)
            11 -> LatestFilesDao(db)
            12 -> PageDao(db)
            13 -> CommentDao(db)
            14 -> SyncItemDao(db)
            15 -> PermissionsDao(db)
            16 -> WidgetDao(db)
            17 -> ContactDao(db)
            18 -> LaunchpadCategoryDao(db)
            19 -> TimelineItemRelationDao(db)
            20 -> CommunityDao(db)
            21 -> VideoPreviewDataDao(db)
            22 -> BookmarkDao(db)
            23 -> LatestBlogArticleDao(db)
            24 -> HomepageDao(db)
            25 -> PluginDao(db)
            26 -> NotificationDao(db)
            else -> FileDetailsDao(db)
        }
    }

}
