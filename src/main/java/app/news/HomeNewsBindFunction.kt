/*
 * Supplies a function object that binds an existing view to FragmentHomeNewsBinding for
 * HomeNewsFragment.
 */
package app.news

import android.view.View

import app.databinding.FragmentHomeNewsBinding

object HomeNewsBindFunction : (View) -> FragmentHomeNewsBinding {

    override fun invoke(view: View): FragmentHomeNewsBinding = FragmentHomeNewsBinding.bind(view)

}
