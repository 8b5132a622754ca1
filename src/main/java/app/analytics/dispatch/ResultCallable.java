/*
 * Computes one of two values, chosen by type. Type 0 checks the database state and that its store
 * is initialized, then returns the store's query result for the string argument. Any other type
 * returns the app instance id for a message record's package. It does so only when analytics
 * storage is granted both by the consent stored for that package and by the record's own consent
 * settings; otherwise it returns null.
 */
package app.analytics.dispatch;

import app.parcel.Preconditions;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ResultCallable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {

        switch (this.type) {
            case 0: {
                EventHolder holder = (EventHolder) this.target;
                EventDatabase database = holder.e;
                database.checkState();
                ArticleFragment store = database.store;
                EventDatabase.requireInitialized(store);
                return store.query((String) this.argument);
            }
            default: {
                EventDatabase database = (EventDatabase) this.target;
                MessageRecord messageRecord = (MessageRecord) this.argument;
                String str = messageRecord.packageName;
                // A null package name fails here, before consent is looked up.
                Preconditions.checkNotNull(str);
                AccountAccessorStub consent = database.getConsent(str);
                AttachmentAdapter persistedConsentType = AttachmentAdapter.ANALYTICS_STORAGE;
                // Both the stored and the record's consent must grant analytics storage
                if (consent.isGranted(persistedConsentType) && AccountAccessorStub.fromString(messageRecord.consentSettings).isGranted(persistedConsentType)) {
                    // prepareRecord runs only after both consent checks pass, so a denied consent
                    // never reaches it.
                    String appInstanceId = database.prepareRecord(messageRecord).getAppInstanceId();
                    return appInstanceId;
                }
                database.getLogger().debugLog.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }
}
