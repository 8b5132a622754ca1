package app.lifecycle2;

import kotlin.jvm.functions.Function0;

/**
 * Holds a supplier without invoking it.
 */
public final class SupplierHolder {
    public final Function0 supplier;

    public SupplierHolder(Function0 supplier) {
        this.supplier = supplier;
    }
}
