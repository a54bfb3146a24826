/*
 * Wraps one of three jobs as a Runnable chosen by kind: 0 runs a command for SerialExecutor, 1
 * hands a Runnable to AFi1aSDK.a, and any other value reports a Boolean from a w_2 to an a_2
 * callback. payload and owner are untyped, so each branch casts them, and a mismatched pair throws
 * ClassCastException.
 */
package app.executor

import I1.b_2.a_2
import com.appsflyer.internal.AFi1aSDK
import u.w_2

class DispatchTask : Runnable {

    private val kind: Int
    private val payload: Any?
    private val owner: Any?

    constructor(kind: Int, payload: Any?, owner: Any?) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
    }

    constructor(holder: AFi1aSDK, task: Runnable) {
        this.kind = 1
        this.owner = holder
        this.payload = task
    }

    // kind 0 runs a queued command and then lets the SerialExecutor start the next one
    override fun run() {
        when (this.kind) {
            0 -> {
                val command = this.payload as Runnable
                val executor = this.owner as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                AFi1aSDK.a(this.owner as AFi1aSDK, this.payload as Runnable)
            }
            else -> {
                val source = this.payload as w_2
                val arr = source.H
                val cb = this.owner as a_2
                // A null H skips w_2.u and reports false.
                if (arr == null) {
                    cb.a(false)
                } else {
                    val signatureData = w_2.u(arr)
                    val response = source.d
                    cb.a(response.d(signatureData))
                }
            }
        }
    }
}
