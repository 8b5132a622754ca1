/*
 * Builds a table from PreviewStatus ordinals to switch case numbers: SUCCESS 1, FAILED 2,
 * CANNOT_PROCESS 3, PROCESSING 4, and any other ordinal 0.
 */
package app.chat2;

import com.quaranix.messenger.android.io.model.receive.PreviewStatus;

public abstract class PreviewStatusMapping {

    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$PreviewStatus;

    static {
        int[] statuses = new int[PreviewStatus.values().length];
        // Catching NoSuchFieldError lets initialization finish when a constant is absent at
        // runtime, leaving that slot at 0.
        try {
            statuses[PreviewStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[PreviewStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[PreviewStatus.CANNOT_PROCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[PreviewStatus.PROCESSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$PreviewStatus = statuses;
    }
}
