package app.messaging

/**
 * Error consumer shared by the upload pipelines; the index tells the call sites apart.
 */
public class ErrorCallback(
  val owner: AttachmentDaoWrapper,
  val index: Int
) : (Throwable) -> Unit {
  public override fun invoke(throwable: Throwable) {
    val owner = this.owner
    when (this.index) {
      // Every index, known or not, reaches the same error handler; the index only labels the call
      // site.
      0, 1, 2, 3, 4 -> owner.errorHandler.handleError(throwable)
      else -> owner.errorHandler.handleError(throwable)
    }

  }
}
