/*
 * Finishes a service binding on the client side once a RemoteService session is available. Both
 * modes run the same steps and differ only in log level and message. All work happens under the
 * ServiceConnectionHandler's monitor, so the connecting flag and the client's service field change
 * as one step for other code that locks the handler. The handler's client receives the session,
 * then its idle timer is restarted and its queued tasks are run.
 */
package app.analytics.dispatch;

public final class ServiceConnectedTask implements Runnable {
    public final RemoteService session;
    public final ServiceConnectionHandler owner;
    public final int mode;

    public ServiceConnectedTask(ServiceConnectionHandler handler, RemoteService service, int mode) {
        this.mode = mode;
        this.owner = handler;
        this.session = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                synchronized (this.owner) {
                    // The connecting flag is cleared even when the client is already connected and
                    // nothing else changes.
                    this.owner.connecting = false;

                    ServiceClient parent = this.owner.client;
                    ServiceClient current = parent;

                    // A client that already has a connection keeps it; the new session is dropped,
                    // so the existing service is not replaced and the queue is not drained again.
                    if (!current.isConnected()) {
                        parent = this.owner.client;
                        current = parent;

                        AppContext appContext = (AppContext) current.context;
                        AppComponent logger = appContext.appComponent;
                        AppComponent component = logger;

                        AppContext.checkAppComponent(component);
                        component.verboseLog.log("Connected to service");
                        parent = this.owner.client;

                        RemoteService connectionSession = this.session;

                        ServiceClient client = parent;

                        // set up the connection with the service
                        client.checkThread();
                        // The session is stored before the idle timer restarts and the queue
                        // drains, so those steps run with the client already holding its service.
                        client.service = connectionSession;

                        client.restartIdleTimer();
                        client.runQueuedTasks();
                    }
                }
                break;
            default:
                synchronized (this.owner) {
                    // Same sequence as mode 0; only the log line below differs, using debug
                    // instead of verbose.
                    this.owner.connecting = false;

                    ServiceClient parent = this.owner.client;
                    ServiceClient current = parent;

                    if (!current.isConnected()) {
                        parent = this.owner.client;
                        current = parent;

                        AppContext appContext = (AppContext) current.context;
                        AppComponent logger = appContext.appComponent;
                        AppComponent component = logger;

                        AppContext.checkAppComponent(component);
                        component.debugLog.log("Connected to remote service");
                        parent = this.owner.client;

                        RemoteService connectionSession = this.session;

                        ServiceClient client = parent;

                        // set up the connection with the service
                        client.checkThread();
                        client.service = connectionSession;

                        client.restartIdleTimer();
                        client.runQueuedTasks();
                    }
                }
                break;
        }

    }
}
