/*
 * Turns executors held in a CommentRepository container into coroutine dispatchers, choosing the
 * executor by an integer kind. Each of the five shared companion instances fixes one kind, from 0
 * to 4. On each call, create builds a Qualified key from a qualifier annotation class and
 * Executor, asks the container for that executor, and wraps it with asCoroutineDispatcher.
 */
package app.executors

import app.components.ComponentFactory
import app.components.Qualified
import app.qualifiers.DefaultExecutor
import app.qualifiers.PrimaryExecutor
import app.qualifiers.SecondaryExecutor
import app.qualifiers.TertiaryExecutor
import app.repository.CommentRepository
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponentFactory(private val kind: Int) : ComponentFactory {
    override fun create(container: CommentRepository): Any? {
        // Example: SECOND_EXECUTOR has kind 1, so it gets the executor qualified by
        // PrimaryExecutor; any kind outside 1 to 3 reaches the else branch.
        return when (kind) {
            1 -> {
                container.get(Qualified(PrimaryExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
            }
            2 -> {
                container.get(Qualified(SecondaryExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
            }
            3 -> {
                container.get(Qualified(TertiaryExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
            }
            // Kinds 0 and 4 both resolve the default executor
            else -> {
                container.get(Qualified(DefaultExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_EXECUTOR: ExecutorComponentFactory
        @JvmField
        val SECOND_EXECUTOR: ExecutorComponentFactory
        @JvmField
        val THIRD_EXECUTOR: ExecutorComponentFactory
        @JvmField
        val FOURTH_EXECUTOR: ExecutorComponentFactory
        @JvmField
        val FIFTH_EXECUTOR: ExecutorComponentFactory

        /**
         * Field names count from one while kinds count from zero, so FIRST_EXECUTOR is kind 0 and
         * FIFTH_EXECUTOR is kind 4.
         */
        init {
            FIRST_EXECUTOR = ExecutorComponentFactory(0)
            SECOND_EXECUTOR = ExecutorComponentFactory(1);
            THIRD_EXECUTOR = ExecutorComponentFactory(2);
            FOURTH_EXECUTOR = ExecutorComponentFactory(3);
            FIFTH_EXECUTOR = ExecutorComponentFactory(4)
        }
    }

}
