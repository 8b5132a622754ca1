package app.chat2

/** The message rows' avatar click receiver, under the name that the chat's view holders take it. */
typealias AvatarClickListener = app.chat.AvatarClickHandler
