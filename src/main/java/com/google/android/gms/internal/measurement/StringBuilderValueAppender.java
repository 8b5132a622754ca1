package com.google.android.gms.internal.measurement;

/** The tail of a generated toString: appends the last value and the closing text, then builds the string. */
public final class StringBuilderValueAppender {
    private StringBuilderValueAppender() {
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
