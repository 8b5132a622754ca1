/*
 * Builds a kotlin.Pair from two values, in the order they are given.
 */
package core;

public abstract class CategoryParams {
    public static final <A, B> kotlin.Pair<A, B> to(A first, B second) {
        return new kotlin.Pair<>(first, second);
    }
}
