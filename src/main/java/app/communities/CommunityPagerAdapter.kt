package app.communities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommunityPagerAdapter(activity: FragmentActivity)
  : FragmentStateAdapter(activity) {

  /**
   * The tab order is ALL, INVITATIONS (the screen's two captions, its tabs picked by the local
   * type's ordinal); a position passed to createFragment indexes this list directly.
   */
  val fragments = listOf(

    CommunitiesFragment().apply {
      arguments = Bundle().apply {
        // Each key and value must match what CommunityListViewModel reads from its saved state and
        // can pass to valueOf.
        this.putString("communityLocalType", "ALL")
      }
    },

    CommunitiesFragment().apply {
      arguments = Bundle().apply {
        this.putString("communityLocalType", "INVITATIONS")
      }
    }
  )

  override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }

  override fun getItemCount(): Int {
    return fragments.size
  }
}
