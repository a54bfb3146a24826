/*
 * Serializable abstract base type for the typed options object that a widget response can carry.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.Serializable

@Serializable
abstract class BrisaRenOptionsResponse
