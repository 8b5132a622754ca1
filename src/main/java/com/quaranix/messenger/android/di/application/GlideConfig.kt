/*
 * Puts an OkHttp-backed loader in place of Glide's default one for GlideUrl-to-InputStream loads
 * when Glide registers its components. The call factory comes from a Hilt entry point on the
 * application, and its provider is read once during that registration.
 */
package com.quaranix.messenger.android.di.application

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

import dagger.hilt.android.EntryPointAccessors

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

import app.di.ServiceContainer

class GlideConfig : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val entryPoint = EntryPointAccessors.fromApplication(context, GlideEntryPoint::class.java)
        // The entry point is backed by the application component, which holds the provider
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory((entryPoint as ServiceContainer).settingsServiceProvider.get()))
    }

    /**
     * Declares no members of its own, so the provider is reached only through the cast to
     * ServiceContainer.
     */
    interface GlideEntryPoint
}
