package com.quaranix.messenger.android.feature.home.timeline.details

import app.model2.Permissions2
import app.timeline.details.TimelineItemWithMentions

/* The names under which TimelineDetailsActivity reads the item it shows and its permissions. */
val TimelineItemWithMentions.item get() = timeline
val Permissions2.canComment get() = comment
val Permissions2.canLike get() = like
