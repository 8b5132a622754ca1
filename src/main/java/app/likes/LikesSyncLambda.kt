/*
 * Queries the likes database for the view model's target and calls fetchLikes with the resulting
 * `param`, but only when `param` is at least 20 and the target id and type are both non-blank.
 */
package app.likes

import app.search.DbOperation
import dbutil.runInDatabase
import kotlinx.coroutines.CoroutineScope

public class `LikesSyncLambda`(
  private val `source`: LikeUIItem,
  private val viewModel: LikesViewModel,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Ignores the scope argument.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  public suspend operator fun invoke(): Unit {
    val repo = viewModel.repository
    val targetId = viewModel.targetId
    val targetType = viewModel.targetType
    val db = repo.memoryDatabase.likesDao().database
    val `param`: Int = runInDatabase(DbOperation(targetId, targetType, 9), db, true, false) as Int
    if (`param` < 20 || targetId.isBlank() || targetType.isBlank()) return
    repo.fetchLikes(false, viewModel.target, `param`)
  }
}
