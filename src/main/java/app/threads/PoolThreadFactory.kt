package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of the executors of app.di2.ServiceModule by pool kind (1 query, 2 worker,
 * 3 serial).
 */
class PoolThreadFactory(private val kind: Int) : ThreadFactory {

    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "pool-$kind-thread-${count.incrementAndGet()}")
}
