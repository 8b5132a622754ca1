/*
 * Adapts FragmentWikiDetailsBinding.bind into a (View) -> binding function, with one shared
 * instance kept in the companion object.
 */
package app.wiki

import android.view.View
import app.databinding.FragmentWikiDetailsBinding

class WikiDetailsBinder : (View) -> FragmentWikiDetailsBinding {
    override fun invoke(p1: View): FragmentWikiDetailsBinding {
        return FragmentWikiDetailsBinding.bind(p1)
    }

    companion object {
        val binder = WikiDetailsBinder()
    }
}
