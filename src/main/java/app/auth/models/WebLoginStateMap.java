/*
 * Builds, once at class load, the int table that switch statements over WebLoginState index by
 * ordinal to reach their case labels.
 */
package app.auth.models;

// Maps WebLoginState ordinals to the case labels of switches over it.
public abstract class WebLoginStateMap {
    public static final int[] $SwitchMap$app$auth$models$WebLoginState;

    static {
        // Sized to the number of states so every ordinal has a slot; any slot left unfilled stays
        // 0.
        int[] mapping = new int[WebLoginState.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that one entry and
        // the table is still published.
        try {
            WebLoginState state = WebLoginState.LOGIN;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WebLoginState state = WebLoginState.LOGIN;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WebLoginState state = WebLoginState.LOGIN;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$models$WebLoginState = mapping;
    }
}
