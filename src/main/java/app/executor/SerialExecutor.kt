/*
 * Runs submitted commands one at a time, in submission order, on delegate. execute queues a
 * wrapped command and starts it only when nothing is current, and each wrapper calls scheduleNext
 * when it finishes.
 */
package app.executor

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor : Executor {

    private val delegate: Executor = o.b_2.c

    private val queue = ArrayDeque<Runnable>()

    private val lock = Any()

    private var current: Runnable? = null

    fun scheduleNext() {
        synchronized(lock) {
            val next = queue.poll()
            current = next
            if (next != null) {
                delegate.execute(next)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            queue.offer(DispatchTask(0, command, this))
            if (current == null) {
                scheduleNext()
            }
        }
    }
}
