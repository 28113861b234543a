/*
 * Wraps one question string as a kotlinx-serializable body with a single field.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

@Serializable
data class AskRequest(val question: String)
