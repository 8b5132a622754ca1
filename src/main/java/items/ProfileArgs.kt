package items

import model.UserProfile

/** What the profile screen is opened with. */
class ProfileArgs(val profile: UserProfile)
