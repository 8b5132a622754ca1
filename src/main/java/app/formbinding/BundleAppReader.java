package app.formbinding;

import android.os.Bundle;

import com.quaranix.messenger.android.io.model.receive.AppResponse;

import java.io.Serializable;

/** Reads the [AppResponse] stored in a [Bundle]. */
public abstract class BundleAppReader {

    public static Serializable readEvtaFen(Bundle args) {
        // This typed getSerializable overload needs API 33, and the key must match the one used
        // when writing.
        return args.getSerializable("evtaFen", AppResponse.class);
    }
}
