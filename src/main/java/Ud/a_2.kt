package Ud

/**
 * The entries of an enum class as an immutable list in declaration order (each at its ordinal).
 */
public interface a_2<E : Enum<E>> : List<E>
