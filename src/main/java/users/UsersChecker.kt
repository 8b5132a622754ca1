package users

import app.chat.AppPreferences
import javax.inject.Inject

/** The signed-in user's session (its stored user id), as the single chat tells its partner from the user. */
class UsersChecker @Inject constructor(val userSession: AppPreferences)
