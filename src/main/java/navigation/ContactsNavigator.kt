package navigation

import app.model2.News
import base.BaseActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The home screen's navigation helper: opens a news article handed over by a notification or an
 * outside link, and keeps whether the terms screen is showing.
 */
@Singleton
class ContactsNavigator @Inject constructor() {
    var onTermsConditionScreenEntryActive: Boolean = false

    fun openNewsDetail(activity: BaseActivity, news: News, fromNotification: Boolean) {
        activity.navigator.openBlogArticle(news)
    }
}
