/*
 * Uses a type code fixed at construction to choose which input class the factory reports and how b
 * wraps an object of that class.
 */
package app.loader;

import Q5.k;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements f_2 {

    public final int type;

    public DataFetcherFactory(int i10) {
        this.type = i10;
    }

    @Override // com.bumptech.glide.load.data.f_2
    public final Class a() {
        // 0 reports ByteBuffer, 1 throws UnsupportedOperationException, and any other code reports
        // ParcelFileDescriptor.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // com.bumptech.glide.load.data.f_2
    public final g_2 b(Object obj) {
        // Type 1 wraps the object without a cast, while the other codes cast first and throw
        // ClassCastException on the wrong class.
        switch (this.type) {
            case 0:
                return new k((ByteBuffer) obj, 3);
            case 1:
                return new h_2(obj);
            default:
                return new h_2((ParcelFileDescriptor) obj);
        }
    }
}
