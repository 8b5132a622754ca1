/*
 * Hands work specs read from the database to a list of schedulers. schedule reads three lists and
 * stamps the first two with the current time through setLastScheduledTimes. It then gives those
 * two lists, merged, to every scheduler whose canSchedule is true, and the third list to those
 * whose canSchedule is false.
 */
package app.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = b5.z_2.g("Schedulers");

    public static void schedule(b5.c_2 configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns at once, without touching the database.
        if (list != null) {
            if (list.size() != 0) {
                k5.s_2 workSpecDao = workDatabase.H();
                // All reads and time stamps happen between c and the finally's t, and A is reached
                // only if none of them throws; the lists are used only after t.
                workDatabase.c();
                ArrayList selectEligibleWorkSpecsForScheduling;
                ArrayList eligibleWork;
                try {
                    ArrayList pendingWork = workSpecDao.j();
                    setLastScheduledTimes(workSpecDao, configuration.d, pendingWork);
                    selectEligibleWorkSpecsForScheduling = workSpecDao.i(configuration.k);
                    setLastScheduledTimes(workSpecDao, configuration.d, selectEligibleWorkSpecsForScheduling);
                    // The first list is appended after both lists are stamped, so the merged array
                    // holds both groups, each stamped once.
                    selectEligibleWorkSpecsForScheduling.addAll(pendingWork);

                    eligibleWork = workSpecDao.g();
                    workDatabase.A();
                } finally {
                    workDatabase.t();
                }
                // No scheduler is called until the database block has ended.
                if (selectEligibleWorkSpecsForScheduling.size() > 0) {
                    k5.p_2[] workSpecArr = (k5.p_2[]) selectEligibleWorkSpecsForScheduling.toArray(new k5.p_2[selectEligibleWorkSpecsForScheduling.size()]);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Scheduler scheduler = (Scheduler) it.next();
                        if (scheduler.canSchedule()) {
                            scheduler.schedule(workSpecArr);
                        }
                    }
                }
                // This pass goes only to schedulers whose canSchedule is false, the opposite of
                // the first pass; these specs were never stamped.
                if (eligibleWork.size() > 0) {
                    k5.p_2[] workSpecArr2 = (k5.p_2[]) eligibleWork.toArray(new k5.p_2[eligibleWork.size()]);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Scheduler scheduler = (Scheduler) it.next();
                        if (!scheduler.canSchedule()) {
                            scheduler.schedule(workSpecArr2);
                        }
                    }
                }
            }
        }
    }

    public static void setLastScheduledTimes(k5.s_2 workSpecDao, b5.B_2 clock, ArrayList list) {
        if (list.size() > 0) {
            // getClass only fails fast if clock is null. The time is read once from
            // System.currentTimeMillis, so every spec in the list gets the same value, and an
            // empty list writes nothing.
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.p(currentTimeMillis, ((k5.p_2) it.next()).a);
            }
        }
    }
}
