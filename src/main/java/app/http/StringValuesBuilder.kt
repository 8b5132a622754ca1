package app.http

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.ParametersImpl
import io.ktor.util.StringValuesBuilderImpl

/**
 * A [StringValuesBuilder] with basic implementation
 * @param caseInsensitiveKey indicates whether the keys should be case-insensitive on their names
 * `true` applies ignore case, `false` is otherwise
 * @param initialCapacity the initial capacity of the target map
 */
public class StringValuesBuilder(caseInsensitiveKey: Boolean = false,
                                 initialCapacity: Int = 8) : StringValuesBuilderImpl(caseInsensitiveKey, initialCapacity), ParametersBuilder {
    /**
     * The first argument is always true, whatever caseInsensitiveKey was. The result wraps the
     * values this builder has collected.
     */
    override fun build(): Parameters = ParametersImpl(values)
}
