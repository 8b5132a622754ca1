package app.contactdetails

/** The image picked for the profile and not yet saved: its path, compared with the stored avatar. */
typealias ChannelAction = String
