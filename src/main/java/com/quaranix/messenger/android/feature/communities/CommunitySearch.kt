package com.quaranix.messenger.android.feature.communities

import android.app.Activity
import android.content.Intent
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

/** Opens the search screen on communities (the search icon of the communities list). */
fun startCommunitySearchActivity(activity: Activity) {
    activity.startActivity(Intent(activity, SearchActivity::class.java).putExtra("searchDomain", SearchDomain.COMMUNITY))
}
