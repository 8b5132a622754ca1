package analytics;

import app.home.lambda.ConstantFunction;

/** @noinspection unused*/
public final class FeedLiveData {
    /**
     * Groups several live sources, each paired with a mapped view built from the same constant
     * function.
     */
    public long depth;
    public final androidx.lifecycle.S_2 firstSource = new androidx.lifecycle.S_2();
    public final androidx.lifecycle.Q_2 firstMapped = androidx.lifecycle.m0_2.m(firstSource, new ConstantFunction(15));
    public long cutoff;
    public final androidx.lifecycle.S_2 secondSource;
    public final androidx.lifecycle.Q_2 secondMapped;
    public final androidx.lifecycle.S_2 thirdSource;
    public final androidx.lifecycle.S_2 fourthSource;
    public final androidx.lifecycle.Q_2 fourthMapped;

    public FeedLiveData() {
        // Created and dropped; nothing keeps a reference to this source.
        new androidx.lifecycle.S_2();
        // Starts at the largest long, so no cutoff applies until one is set.
        cutoff = Long.MAX_VALUE;
        secondSource = new androidx.lifecycle.S_2();
        secondMapped = androidx.lifecycle.m0_2.m(secondSource, new ConstantFunction(15));
        thirdSource = new androidx.lifecycle.S_2();
        // This mapped view is not stored in a field.
        androidx.lifecycle.m0_2.m(thirdSource, new ConstantFunction(15));
        fourthSource = new androidx.lifecycle.S_2();
        fourthMapped = androidx.lifecycle.m0_2.m(fourthSource, new ConstantFunction(15));
    }
}
