package bravinor

import Rc.r_2

import s0.s_2
import s0.t_2
import s0.w_2

import t0.F_2
import t0.G_2
import t0.f1_2
import t0.h1_2

/**
 * Kind 2 of WalletAction, moved here unchanged: it reaches only obfuscated library-private
 * internals (t0, s0, i1, Kb), so this file stays out of the build.
 */
class WalletActionLibraryInternals(val type: Int, val target: Any) : r_2<Unit>(0), Function0<Unit> {
  override final fun invoke() {
    when (type) {
      2 -> {
        // Removes the delegated node when no value is provided, otherwise creates it once.
        val key = h1_2.b_5
        val node = target as G_2
        // A null lookup result removes any existing node and clears nothing else; a non-null
        // result creates one only if node.I is still null, so repeat calls do not stack nodes.
        if ((i1.i_2.a(node, key) as f1_2?) == null) {
          val current = node.I
          if (current != null) {
            node.O1(current)
          }
        } else if (node.I == null) {
          val first = F_2(node)
          val second = Kb.g_2(1, node)
          s_2.a
          val useCompat = w_2.a
          val source = node.E
          val bounded = node.F
          val radius = node.G
          val created: t_2
          // w_2.a picks between the c_2 and b_2 builders; both take the same five arguments.
          if (useCompat) {
            created = s0.c_2(source, bounded, radius, first, second)
          } else {
            created = s0.b_2(source, bounded, radius, first, second)
          }
          node.N1(created)
          // Storing the result in node.I is what makes later calls skip creation.
          node.I = created
        }
      }
    }
  }
}
