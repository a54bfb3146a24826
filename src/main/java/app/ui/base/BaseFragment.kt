/*
 * Abstract fragment base that hands its layout resource ID to Fragment.
 */
package app.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId)
