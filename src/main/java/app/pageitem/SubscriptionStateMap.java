/*
 * Static lookup table that translates SubscriptionState ordinals into the case numbers of a
 * switch, filled once when the class loads, so slots 0, 1 and 2 hold 1, 2 and 3.
 */
package app.pageitem;

/**
 * Switch lookup table from {@link SubscriptionState} ordinals to case numbers.
 */
public abstract class SubscriptionStateMap {
    public static final int[] $SwitchMap$app$pageitem$SubscriptionState;

    static {
        // Sized by the enum's value count; any slot left unwritten keeps 0, which matches no case.
        int[] is = new int[SubscriptionState.values().length];
        // Each write sits in its own try, so a NoSuchFieldError on one constant leaves only that
        // slot at 0.
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pageitem$SubscriptionState = is;
    }
}
