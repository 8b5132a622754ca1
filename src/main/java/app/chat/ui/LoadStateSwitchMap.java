/*
 * Table indexed by LoadState ordinal that gives the case label to switch on: ordinals 0, 1 and 2
 * map to 1, 2 and 3.
 */
package app.chat.ui;

/** Maps {@link LoadState} ordinals to switch case labels. */
public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$chat$ui$LoadState;

    static {
        // Any further ordinal keeps the default 0.
        int[] switchMap = new int[LoadState.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$chat$ui$LoadState = switchMap;
    }
}
