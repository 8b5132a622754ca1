package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quaranix.messenger.android.di.application.GlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module GlideConfig under the name that Glide looks it up by: Glide's annotation processor writes
 * this class, and the build runs none. So the app's images load through the app's own HTTP client (its headers).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule = new GlideConfig();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
