package app.chat

import app.model2.Contact

/** Told when the avatar of a message's sender is tapped (null: a message with no known sender). */
interface AvatarClickHandler {
    fun onAvatarClicked(contact: Contact?)
}
