/*
 * Supplies a function object that binds an existing view to FragmentCommentsBinding.
 */
package app.news

import android.view.View

import databinding.FragmentCommentsBinding

object CommentsBindFunction : (View) -> FragmentCommentsBinding {

    override fun invoke(view: View): FragmentCommentsBinding = FragmentCommentsBinding.bind(view)

}
