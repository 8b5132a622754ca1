/*
 * Service base that fills in its dependencies from a Hilt component before the platform's onCreate
 * runs. generatedComponent lazily builds one ServiceComponentManager per service, using
 * double-checked locking. onCreate, guarded by the injected flag, casts the service to
 * WebSocketService and copies each dependency out of the component's container. Every field set
 * here is ready by the time super.onCreate is reached.
 */
package app.sync;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceScopeComponent;
import app.di.ServiceContainer;

import com.quaranix.messenger.android.io.adapter.SocketAdapter;
import com.quaranix.messenger.android.io.network.WebSocketService;

import kotlin.coroutines.CoroutineContext;

public abstract class InjectedService extends Service implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile, so the unlocked read in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    /**
     * Set on the first onCreate, so injection happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each building a manager.
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            // Because of this cast, only a WebSocketService can use this base; any other subclass
            // fails here with ClassCastException.
            WebSocketService service = (WebSocketService) this;
            ServiceContainer container = ((ServiceScopeComponent) serviceComponent).appContainer;
            service.webSocketUrlCreator = container.webSocketUrlCreator.get();
            service.subscriptionManager = container.subscriptionManager.get();
            // These two values come from container methods rather than from a provider's get().
            service.messageDaoWrapper = container.createMessageRepository();
            service.channelDaoWrapper = container.createSyncMarkerStore();
            service.sharedPrefsStorage = container.appPreferences.get();
            container.createSyncManager();
            // ContactsInteractor is assembled here from five container values instead of being
            // fetched ready-made.
            service.contactsInteractor = new interactor.ContactsInteractor(container.coyoApiProvider.get(), container.appPreferences.get(), container.attachmentManagerProvider.get(), container.contactDaoProvider.get(), container.createPostRepository());
            service.notificationRepository = container.notificationRepository.get();
            service.okhttpClient = container.okHttpClient.get();
            // json is read twice: once for the SocketAdapter and once for jsonParser.
            service.socketAdapter = new SocketAdapter(container.json.get());
            service.jsonParser = container.json.get();
            service.sharedPrefsHolder = container.sharedPrefsHolder.get();
            service.modelSyncer = container.modelSyncer.get();
            service.errorHandler = container.errorViewModel.get();
            service.mainThreadScheduler = container.mainThreadScheduler.get();
            service.capabilityCache = container.capabilityCache.get();
            service.onboardScope = container.onboardScope.get();
            service.reactionManager = container.reactionManager.get();
            service.dispatcher = (CoroutineContext) container.coroutineContext.get();
        }
        // super.onCreate runs on every call and only after injection, so subclasses see their
        // fields set.
        super.onCreate();
    }
}
