/*
 * Holds an empty row view that the adapter never binds.
 */
package app.notification2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
