package app.info

/** Which side of the conversation a message bubble sits on: others' messages left, the user's own right. */
enum class Alignment {
    LEFT,
    RIGHT
}
