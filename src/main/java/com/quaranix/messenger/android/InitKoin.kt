package com.quaranix.messenger.android

import app.di3.CoreModuleHolder
import app.di3.NetworkModuleHolder
import app.di3.RepositoryModuleHolder
import app.di3.StorageModuleHolder
import app.di3.ViewModelModuleHolder
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

/**
 * The modules of the shared Koin graph: the data store and post-draft handler, the network client,
 * API service and WebSocket client, the repositories, the post holders and the view models.
 */
fun koinModules(): List<Module> = listOf(
    CoreModuleHolder.primaryModule,
    CoreModuleHolder.secondaryModule,
    NetworkModuleHolder.module,
    StorageModuleHolder.module,
    RepositoryModuleHolder.module,
    ViewModelModuleHolder.module,
)

/**
 * Starts the global Koin context: [appDeclaration] runs first (the Android context), then every
 * module of the shared graph is loaded.
 */
fun initKoin(appDeclaration: KoinAppDeclaration = {}): KoinApplication = startKoin {
    appDeclaration()
    modules(koinModules())
}
