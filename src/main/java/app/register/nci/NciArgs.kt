package app.register.nci

import com.bravenor.domain.model.document.NciPriority

/**
 * The priority currently being filled, i.e. the first one not yet covered by [history].
 */
val NciNumberFragmentArgs.currentPriority: NciPriority
    get() = priorities[history.size]
