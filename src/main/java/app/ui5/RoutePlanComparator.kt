/*
 * Implements AddDemoAccountError.provide() by choosing per variant which held object to query, and
 * bundles static helpers for bit packing, little-endian reads and route comparison.
 * comparePlannedRoute returns -1 for a mismatch and 0 for a full match. It returns 1 or 2 when
 * there is no usable current route, and 4, 3 or 5 when the route is a shorter prefix of the plan
 * or lacks the plan's tunnelled or layered flag.
 */
package app.ui5

import analytics.internal.AddDemoAccountError
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import network.route.CurrentRoute
import network.route.PlannedRoute
import util.ArgChecks

class RoutePlanComparator(
    val variant: Int,
) : AddDemoAccountError {

    override fun provide(): Any = when (variant) {
        2 -> (n4_2.e.get() as r4_2).b()
        else -> (r5_2.e.get() as u5_2).a()
    }

    companion object {
        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            val high = f1.toRawBits().toLong() shl 32
            // The mask stops sign extension: f2 = -1f has raw bits 0xBF800000, which toLong widens
            // to 0xFFFFFFFFBF800000, and that would overwrite f1's half.
            val low = f2.toRawBits().toLong() and 0xFFFFFFFFL
            return high or low
        }

        @JvmStatic
        fun intToLongHigh(x: Int): Long = x.toLong() shl 32

        @JvmStatic
        fun readUnsignedShortLe(arr: ByteArray, off: Int): Int {
            var uShort = 0
            var i = off
            // Reads little-endian: bytes 0x34 then 0x12 at off give 0x1234, and off+1 must be
            // within the array.
            uShort = uShort or (0xFF and arr[i].toInt())
            i = off + 1
            uShort = uShort or ((0xFF and arr[i].toInt()) shl 8)
            return uShort
        }

        @JvmStatic
        fun comparePlannedRoute(
            plan: PlannedRoute,
            route: CurrentRoute?,
        ): Int {
            ArgChecks.notNull(plan, "Planned route")
            // Whether the result is 1 or 2 depends only on whether the plan has more than one hop.
            if (route == null || route.hopCount() < 1) {
                return if (plan.hopCount() > 1) 2 else 1
            }
            if (plan.hopCount() > 1) {
                if (route.hopCount() > 1 && plan.targetHost() == route.targetHost) {
                    val planSize = plan.hopCount()
                    val routeSize = route.hopCount()

                    if (planSize >= routeSize) {
                        // Checks hop indices 0 through routeSize-2; a plan shorter than the route
                        // skips this block and ends at -1.
                        for (i in 0..<routeSize - 1) {
                            if (plan.hopTarget(i) != route.hopTarget(i)) {
                                return -1
                            }
                        }
                        // For example, a plan of 3 hops and a route of 2 hops with the same target
                        // and the same hop 0 returns 4.
                        if (planSize > routeSize) {
                            return 4
                        }

                        // Paths are the same length and contain the same proxies. Compare the details.
                        if ((route.isTunnelled() && !plan.isTunnelled()) || (route.isLayered() && !plan.isLayered())) {
                            return -1
                        } else if (plan.isTunnelled() && !route.isTunnelled()) {
                            return 3
                        } else if (plan.isLayered() && !route.isLayered()) {
                            return 5
                        }
                        if (plan.isSecure() != route.secure) {
                            return -1
                        }
                        return 0
                    }
                }
            } else if (route.hopCount() <= 1 && plan.targetHost() == route.targetHost &&
                plan.isSecure() == route.secure &&
                (plan.localAddress() == null || plan.localAddress() == route.localAddress)) {
                return 0
            }
            return -1
        }
    }
}
