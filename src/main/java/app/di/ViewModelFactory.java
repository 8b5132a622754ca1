/*
 * Builds attachment list adapters from container singletons plus a Deliverer and LifecycleOwner
 * that the caller supplies.
 */
package app.di;

import app.chat2.AttachmentAdapter;
import app.chat2.Deliverer;

public final class ViewModelFactory {
    public final SwitchingProvider component;
    public ViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }
    /**
     * Creates a new AttachmentAdapter on every call. The factory itself holds only the
     * SwitchingProvider, whose component supplies the avatar image loader, the capability cache
     * and the upload manager.
     */
    public final AttachmentAdapter createViewModel(Deliverer deliverer, androidx.lifecycle.LifecycleOwner owner) {
        ServiceContainer app = component.component;
        return new AttachmentAdapter(app.avatarImageLoader.get(),
                deliverer,
                app.capabilityCache.get(),
                app.uploadManager.get(),
                owner);
    }

    /** The same as createViewModel, under the name the comments screen's providers call. */
    public final AttachmentAdapter create(Deliverer deliverer, androidx.lifecycle.LifecycleOwner owner) {
        return createViewModel(deliverer, owner);
    }
}
