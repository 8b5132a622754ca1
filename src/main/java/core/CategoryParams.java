package core;

public abstract class CategoryParams {
    /**
     * Builds a ValuePair holding the two values in the given order.
     */
    public static final <A, B> ValuePair to(A first, B second) {
        return new ValuePair(first, second);
    }
}
