/*
 * Builds a table from UploadState ordinals to switch case numbers: WAITING 1, QUEUED 2, COPIED 3,
 * UPLOADED 4, ERROR 5, UPLOADING 6, and 0 for any ordinal not listed.
 */
package app.chat2;

import com.quaranix.messenger.android.io.model.UploadState;

public abstract class UploadStateMapping {

    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$UploadState;

    static {
        int[] states = new int[UploadState.values().length];
        // Each lookup has its own try, so a constant missing at runtime leaves only its own slot
        // at 0 while the rest still fill in.
        try {
            states[UploadState.WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[UploadState.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[UploadState.COPIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[UploadState.UPLOADED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[UploadState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[UploadState.UPLOADING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$UploadState = states;
    }
}
