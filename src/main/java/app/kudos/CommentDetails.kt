package app.kudos

/**
 * The praise (kudos) categories that every instance has, with the app's own icons and labels; any
 * other category id is one of the instance's own categories.
 */
enum class CommentDetails {
    APPRECIATE,
    CELEBRATE,
    RECOGNIZE,
}
