package app.contactdetails

import androidx.lifecycle.MutableLiveData

/** Tells the profile screen that a follow or unfollow went through ([events] gets true). */
class FollowEvents(val events: MutableLiveData<Boolean>)
