package analytics

/**
 * The two forms a screen's result takes while its item loads: loading ([ProcessingException], no
 * value yet) or loaded ([ValueResult] with the value), as the article screen emits them.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> BaseResult(loading: Boolean = false, value: T? = null): BaseResult<T> =
    if (loading) ProcessingException("loading", null) as BaseResult<T> else ValueResult(value) as BaseResult<T>
