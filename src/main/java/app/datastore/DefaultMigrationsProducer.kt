/*
 * Supplies no migrations: every context maps to an empty list.
 */
package app.datastore

import android.content.Context
import q2.c_2
import t2.d_2

object DefaultMigrationsProducer : (Context) -> List<c_2<d_2>> {
    override fun invoke(it: Context): List<c_2<d_2>> = emptyList()
}
