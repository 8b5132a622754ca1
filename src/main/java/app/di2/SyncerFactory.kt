/*
 * Builds the top-level sync coordinator and the zipped-contacts syncer it depends on.
 * createSyncManager hands one dispatcher, the channel, contact, zipped-contact and message
 * syncers, an error handler, preferences, the message DAO wrapper and a cleanup trigger to
 * ModelSyncer. createZippedContactsSyncer wires a cache directory path, HTTP client, Json,
 * repositories, sync markers, zip helpers, feature flags and a token provider into
 * ContactsZipSync. The ContactsZipSync must therefore exist before the ModelSyncer that takes it.
 */
package app.di2

import app.di.DependencyProvider
import app.sync.ChannelRepository
import app.sync.ContactSync
import app.sync.ContactsZipSync
import app.sync.ModelSyncer
import app.sync.MessageSyncArgs
import cleanup.SyncTrigger
import app.syncmarker.SyncMarkerStore
import feature.error.ErrorViewModel
import app.chat.AppPreferences
import app.sync2.MessageDaoWrapper
import app.contact.ContactRepository
import app.zip.ZipUtils
import app.deeplink.FeatureFlags
import app.repository2.JwtTokenProvider
import app.parcel.AppHelpers
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

abstract class SyncerFactory : DependencyProvider {

    companion object {


        fun createSyncManager(
            module: AppHelpers,
            syncerDispatcher: CoroutineContext,
            channelSyncer: ChannelRepository,
            contactsSyncer: ContactSync,
            zippedContactsSyncer: ContactsZipSync,
            errorHandler: ErrorViewModel,
            sharedPrefsStorage: AppPreferences,
            messagesSyncerFactory: MessageSyncArgs,
            messageDaoWrapper: MessageDaoWrapper,
            storageCleanup: SyncTrigger
        ): ModelSyncer {

            // All nine arguments are positional, so they must stay in ModelSyncer's constructor
            // order.
            return ModelSyncer(
                syncerDispatcher,
                channelSyncer,
                contactsSyncer,
                zippedContactsSyncer,
                errorHandler,
                sharedPrefsStorage,
                messagesSyncerFactory,
                messageDaoWrapper,
                storageCleanup
            )
        }


        fun createZippedContactsSyncer(
            module: AppHelpers,
            cacheDir: String,
            dispatcher: CoroutineContext,
            okHttpClient: OkHttpClient,
            contactRepository: ContactRepository,
            sharedPrefsStorage: AppPreferences,
            syncMarkerDaoFactory: SyncMarkerStore,
            ioUtils: ZipUtils,
            featureManager: FeatureFlags,
            tokenRepository: JwtTokenProvider,
            json: Json,
        ): ContactsZipSync {
            // json is passed fourth although it is the last parameter here, because arguments
            // follow ContactsZipSync's constructor order rather than this function's.
            return ContactsZipSync(
                cacheDir,
                dispatcher,
                okHttpClient,
                json,
                contactRepository,
                sharedPrefsStorage,
                syncMarkerDaoFactory,
                ioUtils,
                featureManager,
                tokenRepository
            )
        }
    }
}
