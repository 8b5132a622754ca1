/*
 * Runs one of three screen or event jobs chosen by type; the untyped target and arguments are cast
 * according to that type. Type 0 updates the database's current screen id and screen info. Type 1
 * hands a timestamped value to a PageRepository. Any other type builds a screen_view bundle from
 * the params and logs a screen view between a previous and a current ScreenInfo.
 */
package app.analytics.dispatch;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final long timestamp;

    public EventTask(Object target, Object arg1, Object arg2, Object arg3, long timestamp, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0: {
                String str = (String) this.arg2;
                EventHolder holder = (EventHolder) this.target;
                EventDatabase database = holder.e;
                String str2 = (String) this.arg1;
                // A null arg1 means there is no screen info. The id is set and the info cleared
                // only when no id is stored yet or the stored id already equals arg2, so a
                // different stored screen is left as it was.
                if(str2 == null) {
                    database.getScheduler().checkThread();
                    String str4 = database.screenId;
                    if(str4 == null || str4.equals(str)) {
                        database.screenId = str;
                        database.screenInfo = null;
                    }
                }
                else {
                    String str3 = (String) this.arg3;
                    long longValue = this.timestamp;
                    // Constructor arguments are the timestamp, then arg3, then arg1.
                    ScreenInfo screenInfo = new ScreenInfo(longValue, str3, str2);
                    database.getScheduler().checkThread();
                    String str5 = database.screenId;
                    if(str5 != null) {
                        str5.equals(str);
                    }
                    // When screen info is present, both id and info are replaced whatever id was
                    // stored before.
                    database.screenId = str;
                    database.screenInfo = screenInfo;
                }
                return;
            }
            case 1: {
                ((PageRepository)this.target).recordValue(this.timestamp, this.arg3, ((String)this.arg1), ((String)this.arg2));
                return;
            }
            default: {
                Bundle params = (Bundle) this.arg1;
                ScreenInfo previousScreen = (ScreenInfo) this.arg2;
                ScreenInfo currentScreen = (ScreenInfo) this.arg3;
                // These keys are removed from the caller's params before they are passed to
                // buildBundle.
                params.remove("screen_name");
                params.remove("screen_class");
                EventHandler eventHandler = ((AppContext) ((AttachmentSource) this.target).context).eventHandler;
                // Fails before buildBundle if the event handler has not been initialized.
                AppContext.requireInitialized(eventHandler);
                Bundle tempData = eventHandler.buildBundle("screen_view", params, null, false);
                ((AttachmentSource)this.target).logScreenView(previousScreen, currentScreen, this.timestamp, true, tempData);
            }
        }
    }
}
