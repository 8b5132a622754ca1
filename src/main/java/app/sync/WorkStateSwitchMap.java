/*
 * Static table filled once at class load. Indices 0, 1, 2, 3 and 5 get cases 4, 2, 1, 3 and 5, and
 * every other index keeps 0, which matches no case.
 */
package app.sync;

public abstract class WorkStateSwitchMap {
    // Maps work state ordinals to switch case numbers
    public static final int[] WORK_STATE;

    static {
        // The array is sized from the enum's own length, so it has one slot per state.
        int[] is = new int[androidx.work.WorkInfo.State.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        WORK_STATE = is;
    }
}
