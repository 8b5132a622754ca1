/*
 * Runs one of two consent jobs on the owner's EventDatabase, chosen by the type given at
 * construction. Type 0 only refreshes the record. Any other type parses the record's consent
 * settings and stores them for its package. It then refreshes the record only when the new consent
 * differs from the previously stored one, compared over the keys the new consent holds.
 */
package app.analytics.dispatch;

import app.parcel.Preconditions;

public final class ConsentTask implements Runnable {
    public final int type;
    public final EventHolder owner;
    public final MessageRecord packageInfo;

    public ConsentTask(EventHolder owner, MessageRecord packageInfo, int type) {
        this.type = type;
        this.owner = owner;
        this.packageInfo = packageInfo;
    }

    @Override
    public void run() {

        switch (this.type) {
            case 0: {
                EventDatabase database = this.owner.e;
                database.checkState();
                database.refreshRecord(this.packageInfo);
                return;
            }
            // Every type other than 0 takes this branch.
            default: {
                EventDatabase database = this.owner.e;
                database.checkState();
                database.getScheduler().checkThread();
                database.checkReady();
                MessageRecord record = this.packageInfo;
                // An empty package name fails here, before any consent is read or stored.
                Preconditions.checkNotEmpty(record.packageName);
                AccountAccessorStub consent = AccountAccessorStub.fromString(record.consentSettings);
                String packageName = record.packageName;
                // The previous consent must be read before storeConsent overwrites it; read
                // afterwards, the comparison below would always see no change.
                AccountAccessorStub previousConsent = database.getConsent(packageName);
                database.getLogger().debugLog.logValues(packageName, "Setting consent, package, consent", consent);
                database.storeConsent(packageName, consent);
                // Only refresh when the new consent differs from the stored one
                if(consent.differsFrom(previousConsent, (AttachmentAdapter[]) consent.values.keySet().toArray(new AttachmentAdapter[0]))) {
                    database.refreshRecord(record);
                }
            }
        }
    }
}
