package app.di

/** The activity component's conversation-list binding (ComponentProvider id 4); the host fragment holds it. */
class ConversationListFactory(val component: ComponentProvider)
