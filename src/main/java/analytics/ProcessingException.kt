/*
 * Passes message and data to BaseResult, which takes data first.
 */
package analytics

class ProcessingException(message: String, data: Any?) : BaseResult<Any?>(data, message)
