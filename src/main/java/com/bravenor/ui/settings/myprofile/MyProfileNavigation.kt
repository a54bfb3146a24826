/*
 * Empty holder class with an empty companion object and no behavior.
 */
package com.bravenor.ui.settings.myprofile

class MyProfileNavigation {

    companion object {}
}
