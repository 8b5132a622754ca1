/*
 * Runs one of two record jobs on the owner's EventDatabase, chosen by type. Type 0 checks state,
 * thread and readiness, rejects an empty package name, then prepares the record and drops the
 * result. Any other type checks state and processes the record.
 */
package app.analytics.dispatch;

import app.parcel.Preconditions;

public final class ServiceTask implements Runnable {
    public final int type;
    public final EventHolder owner;
    public final MessageRecord record;

    public ServiceTask(EventHolder owner, MessageRecord record, int type) {
        this.type = type;
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0: {
                EventDatabase database = this.owner.e;
                database.checkState();
                database.getScheduler().checkThread();
                database.checkReady();
                MessageRecord i = this.record;
                Preconditions.checkNotEmpty(i.packageName);
                database.prepareRecord(i);
                return;
            }
            // Every nonzero type takes this branch.
            default: {
                EventDatabase database = this.owner.e;
                database.checkState();
                database.processRecord(this.record);
                return;
            }
        }
    }
}
