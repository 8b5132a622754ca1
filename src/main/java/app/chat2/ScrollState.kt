package app.chat2

/** Whether the user moves the message list: NONE while it rests, DRAGGING while a finger moves it, SETTLING while it flings. */
enum class ScrollState {
    NONE,
    DRAGGING,
    SETTLING,
}
