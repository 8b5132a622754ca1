/*
 * Backs a ViewPager2 with two tabs of PagesListFragment, SUBSCRIBED and ALL, which each fragment
 * reads through its pageLocalType argument.
 */
package app.pages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.FragmentActivity

class PagesPagerAdapter(fragment: FragmentActivity) : 
    FragmentStateAdapter(fragment.supportFragmentManager, fragment.lifecycle) {
    
    /**
     * These instances are never shown. They only hold the argument for each tab, and their count
     * makes getItemCount return 2.
     */
    private val fragments = listOf(
        PagesListFragment().apply {
            arguments = Bundle().apply { putString("pageLocalType", "SUBSCRIBED") }
        },
        PagesListFragment().apply {
            arguments = Bundle().apply { putString("pageLocalType", "ALL") }
        }
    )
    
    override fun getItemCount(): Int = fragments.size
    /**
     * Returns a new instance with the arguments of the matching tab; position must be 0 or 1.
     */
    override fun createFragment(position: Int): Fragment =
        PagesListFragment().apply { arguments = Bundle(fragments[position].arguments) }
}
