/*
 * Callable with two modes chosen by type, each reading one WorkerWrapper. Type 0 inspects the work
 * spec's state and timing and returns true when the work should not run now. Any other type moves
 * the spec from ENQUEUED to RUNNING in the database and returns whether that switch happened.
 */
package app.scheduling;

import androidx.work.impl.WorkDatabase_Impl;

import b5.K_2;

import java.util.concurrent.Callable;

import app.ipc.O_2;

public final class WorkerWrapperCallable implements Callable {
    public final int type;
    public final WorkerWrapper workerWrapper;

    public WorkerWrapperCallable(WorkerWrapper workerWrapper, int i) {
        this.type = i;
        this.workerWrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        boolean z = false;
        switch (this.type) {
            case 0:
                WorkerWrapper workerWrapper = this.workerWrapper;
                k5.p_2 workSpec = workerWrapper.workSpec;
                K_2 localType = workSpec.b;
                String str = workSpec.c;
                // Any state other than ENQUEUED ends the check with true, after logging.
                if (localType != K_2.ENQUEUED) {
                    b5.z_2.e().a(WorkerWrapperLog.TAG, str + " is not in ENQUEUED state. Nothing more to do");
                    return true;
                }
                // The early-run test applies only when c() holds, or when the spec is ENQUEUED
                // with k_2 above zero; otherwise the result stays false.
                if (workSpec.c() || (workSpec.b == K_2.ENQUEUED && workSpec.k_2 > 0)) {
                    // getClass only null-checks the scheduler; the time itself comes from
                    // System.currentTimeMillis.
                    workerWrapper.scheduler.getClass();
                    // A current time before a() means the run is too early; for example, now 1000
                    // and a() 1500 returns true.
                    if (System.currentTimeMillis() < workSpec.a()) {

                        b5.z_2.e().a(WorkerWrapperLog.TAG, "Delaying execution for " + str + " because it is being executed before schedule.");
                        z = true;

                        return z;
                    }
                }

                return z;
            default:
                WorkerWrapper workerWrapper2 = this.workerWrapper;
                k5.s_2 workSpecDao = workerWrapper2.workSpecDao;
                String str2 = workerWrapper2.id;

                K_2 locaType2 = workSpecDao.m(str2);
                K_2 locaType3 = K_2.ENQUEUED;
                // Only an ENQUEUED spec is switched to RUNNING; any other state returns false
                // without writing.
                if (locaType2 == locaType3) {
                    workSpecDao.x(K_2.RUNNING, str2);
                    WorkDatabase_Impl _impl = (WorkDatabase_Impl) workSpecDao.a;
                    _impl.b();
                    O_2 dbStatement = (k5.h_2) workSpecDao.i;

                    J4.h_2 q = dbStatement.a();
                    // z turns true once the state switch is made, so the result reports that
                    // switch.
                    z = true;
                    q.M(1, str2);

                    // The outer finally hands q back through dbStatement.d even if the statement
                    // or the c and t block around it throws.
                    try {
                        _impl.c();
                        try {
                            q.n();
                            _impl.A();
                        } finally {
                            _impl.t();
                        }
                    } finally {
                        dbStatement.d(q);
                    }

                    workSpecDao.y(-256, str2);
                }
                return z;
        }
    }
}
