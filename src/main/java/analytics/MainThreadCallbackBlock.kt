package analytics

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [callback]; TranslationRepository runs it on the main dispatcher after loading custom translations. */
class MainThreadCallbackBlock(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback()
}
