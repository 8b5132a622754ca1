package app.runtime;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

import LazySerializerHolder.LazySerializer;

import app.cache.CacheBinding;
import app.compat.PermissionCompat;
import app.imageload.ImageLoader;
import app.launchpad2.LaunchpadRepository;
import app.monitor.EmptyMonitor;
import app.session2.DialogAction;

import net.jalvovia.ShutdownAware;

/**
 * Handles memory and configuration events for an {@link ImageLoader}.
 *
 * Holds the loader weakly and releases itself once the loader is gone.
 * Passes memory pressure on to the loader's memory cache.
 */
public final class MemoryAwareCallbacks implements ComponentCallbacks2 {
    public ShutdownAware networkMonitor;
    /**
     * Set once by unregisterMonitor; later calls return at once.
     */
    public boolean released;
    public Context appContext;
    public boolean networkAvailable;
    /**
     * Weak so this object never keeps the loader alive; once cleared, the next registration,
     * configuration or trim callback releases this object.
     */
    public final WeakReference<ImageLoader> ownerRef;

    /**
     * Creates a callbacks holder with a weak reference to the image loader.
     */
    public MemoryAwareCallbacks(ImageLoader fragment) {
        ownerRef = new WeakReference<>(fragment);
        // Treated as available until a monitor is created.
        networkAvailable = true;
    }

    /**
     * Creates the network monitor once while the loader is reachable; releases this object otherwise.
     */
    public synchronized void registerMonitor() {
        ImageLoader fragment = ownerRef.get();
        if (fragment != null) {
            // Created at most once; later calls keep the first monitor.
            if (networkMonitor == null) {
                ShutdownAware monitor;
    
                // A real monitor needs useMemoryCache enabled, the connectivity service present
                // and the permission granted, where 0 means granted; otherwise an EmptyMonitor is
                // used.
                if (fragment.options.useMemoryCache) {
                    Context context = fragment.context;
                    ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
                    if (cm == null || PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
                        monitor = new EmptyMonitor();
                    } else {
                        try {
                            monitor = new LaunchpadRepository(cm, this);
                        } catch (Exception ignored) {
                            monitor = new EmptyMonitor();
                        }
                    }
                } else {
                    monitor = new EmptyMonitor();
                }
    
                networkMonitor = monitor;
                networkAvailable = monitor.isShutdown();
            }
        } else {
            unregisterMonitor();
        }
    }

    /**
     * Unregisters the monitor and stops receiving callbacks.
     */
    public synchronized void unregisterMonitor() {
        // Only the first call unregisters, shuts the monitor down and clears the loader reference.
        if (released) return;
        released = true;
        Context context = appContext;
        if (context != null) {
            // Runs only if appContext was set.
            context.unregisterComponentCallbacks(this);
        }
        ShutdownAware monitor = networkMonitor;
        if (monitor != null) {
            monitor.shutdown();
        }
        ownerRef.clear();
    }

    /**
     * Called on configuration changes.
     * Releases this object if the loader is gone.
     */
    @Override
    public synchronized void onConfigurationChanged(Configuration config) {
        // Configuration changes are used only to notice a collected loader.
        ImageLoader fragment = ownerRef.get();
        if (fragment == null) {
            unregisterMonitor();
        }
    }

    /**
     * Called when system memory is low.
     * Triggers {@link #onTrimMemory(int)} with the highest pressure level.
     */
    @Override
    public synchronized void onLowMemory() {
        // TRIM_MEMORY_COMPLETE is a high level that also passes the callback check in
        // onTrimMemory.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    /**
     * Called by the system to signal memory pressure.
     * If the loader is still reachable, the level goes to its memory cache, and
     * levels of 10 and above, except 20, also trim the cache's callback.
     */
    @Override
    public synchronized void onTrimMemory(int level) {
        ImageLoader fragment = ownerRef.get();
        if (fragment != null) {
            LazySerializer lazy = fragment.memoryCacheLazy;
            if (lazy != null) {
                CacheBinding binding = (CacheBinding) lazy.getValue();
                // A null binding leaves nothing to trim.
                if (binding != null) {
                    binding.cache.trimMemory(level);
                    DialogAction callback = binding.callback;
                    // The callback's own monitor is taken while this object's lock is already
                    // held.
                    synchronized (callback) {
                        // Level 20 trims only the cache; 15 or 80 also trim the callback; 5 trims
                        // only the cache.
                        if ((level >= 10) && (level != 20)) {
                            callback.trim();
                        }
                    }
                }
            }
        } else {
            unregisterMonitor();
        }
    }
}
