/*
 * Holds no navigation actions; it declares only an empty companion object.
 */
package com.bravenor.ui.register.futures

class FuturesInfoFragmentDirections {
    companion object {}
}
