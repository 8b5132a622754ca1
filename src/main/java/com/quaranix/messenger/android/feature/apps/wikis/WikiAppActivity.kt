/*
 * Hosts a stack of wiki article fragments. The first article comes from the launching intent, and
 * each article reported through ArticleCallback is added on top with a slide animation and a back
 * stack entry. Back presses go to the top fragment first. The activity also serves its own Hilt
 * component, view model factory and saved-state holder; the holder is made ready in onCreate and
 * cleared in onDestroy.
 */
package com.quaranix.messenger.android.feature.apps.wikis

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseActivity
import app.wiki.ArticleCallback
import app.wiki.WikiDetailFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import componenthost.GeneratedComponentHost
import content.ContentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

@AndroidEntryPoint
class WikiAppActivity : BaseActivity(R.layout.activity_wiki_app),
    ArticleCallback, GeneratedComponentHost {

    /** Hilt's activity component of this screen (its article fragments are children of it), built on first use. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    private var savedStateHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        // The members of base.BaseActivity, as BlogArticlesActivity's are filled.
        addOnContextAvailableListener(ContentInjector(this, 4))
    }

    /**
     * View models asked of this activity go through Hilt's activity factory, which wraps the
     * superclass's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    /**
     * For example, opening id "b" from article "a" adds "b" above "a" under the back stack name
     * "b", so back returns to "a".
     */
    override fun onArticleLoaded(wikiArticle: WikiArticle) {
        openWiki(wikiArticle.id, addToBackStack = true, withAnimation = true)
    }

    override fun onBackPressed() {
        // Only the topmost fragment is asked; when its canGoBack answers true, the press ends here
        // and the activity stays open.
        val fragment = supportFragmentManager.fragments.lastOrNull()
        // the wiki fragment gets the chance to handle the back press first
        if (fragment != null && fragment is WikiDetailFragment && fragment.canGoBack()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder gets this activity's view model creation extras only while it reports itself
        // invalid, so a valid holder keeps what it has.
        savedStateHolder = componentManager.savedStateHandleHolder.also { if (it.isInvalid()) it.setExtras(defaultViewModelCreationExtras) }
        val clickedWikiId = intent.getStringExtra("wikiAppClickedWikiId")
        // A missing id becomes an empty string. After a restore the fragment manager brings the
        // fragments back, so none is added again. This first article is kept off the back stack,
        // so backing out of it leaves the activity.
        if (savedInstanceState == null) openWiki(clickedWikiId.orEmpty(), addToBackStack = false, withAnimation = false)
    }

    private fun openWiki(id: String, addToBackStack: Boolean, withAnimation: Boolean) {
        supportFragmentManager.commit {
            // The custom animations are set before add, as they apply only to operations added
            // after them, and only when navigating from one loaded article to another.
            if (withAnimation) setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            add(
                R.id.wiki_content_frame_layout,
                WikiDetailFragment().apply {
                    // The arguments are the intent's extras with the id put in; an intent with no
                    // extras gives a fragment with no arguments, id included.
                    arguments = intent.extras?.apply {
                        putString("wikiAppClickedWikiId", id)
                        putBoolean(
                            "openSubComment",
                            intent.getBooleanExtra("openSubComment", false)
                        )
                        putString(
                            "mainCommentId",
                            intent.getStringExtra("mainCommentId")
                        )
                    }
                }
            )
            if (addToBackStack) addToBackStack(id)
        }
    }
}
