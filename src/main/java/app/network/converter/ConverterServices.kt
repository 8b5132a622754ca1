/*
 * Builds, on first use of the companion, a converter list holding one DefaultContentConverter. Any
 * failure while creating it becomes a ServiceConfigurationError.
 */
package app.network.converter

import json.DefaultContentConverter
import java.util.Arrays
import java.util.ServiceConfigurationError

abstract class ConverterServices {
    companion object {
        val services: List<DefaultContentConverter>

        init {
            val iterator: Iterator<DefaultContentConverter> = try {
                Arrays.asList(DefaultContentConverter()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            // The list is copied once and never rebuilt.
            services = iterator.asSequence().toList()
        }
    }
}
