/*
 * Frame container that still measures and lays out its children but skips drawing them.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout as ViewContainer

class DrawingView(context: Context) : ViewContainer(context) {
  override fun dispatchDraw(canvas: Canvas) {
    // Children are not drawn.
  }
}
