/*
 * Error state of CurrentUserState that carries a message and an optional cause; toString prints
 * both.
 */
package app.model3

data class ErrorResult(val message: String, val exception: Throwable? = null) : CurrentUserState() {
  override fun toString(): String = "Error(message=$message, exception=$exception)"
}
