/*
 * Holds one length as a value. Two spans are equal exactly when their lengths match, and hashCode
 * is the length itself, so QuerySpan(5) hashes to 5.
 */
package app.chat.ui;

public final class QuerySpan {

    public final int length;

    public QuerySpan(int length) {
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuerySpan)) return false;
        QuerySpan that = (QuerySpan) other;
        return this.length == that.length;
    }

    @Override
    public final int hashCode() {
        return length;
    }

    @Override
    public final String toString() {
        return "QuerySpan(length=" + length + ")";
    }
}
