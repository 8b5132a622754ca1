/*
 * Builds a static int table, sized to the number of TermsAction values, that switch statements
 * over TermsAction read, with slots 1 and 2 holding case numbers 1 and 2.
 */
package app.terms;

public abstract class AcceptTermsSwitchMap {

    // lookup table for switches over TermsAction
    public static final int[] $SwitchMap$app$terms$TermsAction;

    static {
        int[] map = new int[TermsAction.values().length];
        // A NoSuchFieldError is caught and ignored here, which leaves that slot at its default of
        // 0.
        try {
            TermsAction action = TermsAction.ACCEPT_TERMS;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TermsAction action = TermsAction.ACCEPT_TERMS;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$terms$TermsAction = map;
    }
}
