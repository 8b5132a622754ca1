/*
 * Produces injected objects on each get call from three source providers. kind chooses which
 * object is built. Kind 0 assembles a TransportRuntime from a config, a dispatcher and a work
 * scheduler. Any other kind builds a WorkService from a Context, app info and work options.
 */
package encoder.registry;

import android.content.Context;

import app.info.AppInfo;
import app.inject.InstanceSource;
import app.parcel.AppHelpers;
import app.provider.ReadInput;
import app.scheduling.ConfigProvider;
import app.scheduling.config;
import app.settings.SettingsContext;
import app.work.Dispatcher;
import app.work.DispatcherProvider;
import app.work.WorkOptions;
import app.work.WorkScheduler;
import app.work.WorkSchedulerProvider;
import app.work.WorkService;

public final class ProviderFactory implements ReadInput {

    public final int kind;

    public final InstanceSource primary;

    public final InstanceSource secondary;

    public final ReadInput delegate;

    public ProviderFactory(InstanceSource primary, InstanceSource secondary, ReadInput delegate, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.delegate = delegate;
    }

    @Override // app.provider.ReadInput
    public final Object get() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Each source is cast to its provider type first, so a provider of another type
                // throws ClassCastException. Two fresh helper objects act as the uptime and wall
                // clocks.
                return new TransportRuntime(new AppHelpers(), new SettingsContext(18), (config) ((ConfigProvider) this.primary).get(), (Dispatcher) ((DispatcherProvider) this.secondary).get(), (WorkScheduler) ((WorkSchedulerProvider) this.delegate).get());
            default:
                // Here primary and secondary are used through plain get, and only delegate needs
                // the DocumentFileItem cast.
                return new WorkService((Context) this.primary.get(), (AppInfo) this.secondary.get(), (WorkOptions) ((DocumentFileItem) this.delegate).get());
        }
    }
}
