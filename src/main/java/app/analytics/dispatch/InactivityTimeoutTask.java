/*
 * Runs one of two timed actions for a ServiceClient, chosen by kind when the task is built. Kind 0
 * drops an idle connection, and any other kind only logs a warning that tasks have waited too
 * long.
 */
package app.analytics.dispatch;

public final class InactivityTimeoutTask extends AttachmentRepository {
    public final int kind;
    public final ServiceClient owner;

    public InactivityTimeoutTask(ServiceClient client, AppContext context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = client;
    }

    @Override
    public final void onExecute() {
        ServiceClient client;
        switch (this.kind) {
            case 0:
                client = this.owner;
                // The calling thread is checked before connection state is touched. The disconnect
                // happens only while the client still reports a connection, so firing on a client
                // that is already closed does nothing.
                client.checkThread();
                if (client.isConnected()) {
                    AppContext appContext = (AppContext)client.context;
                    AppComponent component = appContext.appComponent;
                    AppContext.checkAppComponent(component);
                    component.verboseLog.log("Inactivity, disconnecting from the service");
                    client.disconnect();
                }
                break;
            default:
                client = this.owner;
                AppContext appContext = (AppContext)client.context;
                AppComponent logComponent = appContext.appComponent;
                AppContext.checkAppComponent(logComponent);
                logComponent.warningLog.log("Tasks have been queued for a long time");
                break;
        }
    }
}
