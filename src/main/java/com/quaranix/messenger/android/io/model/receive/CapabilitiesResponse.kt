/*
 * Decodes preview capabilities and flattens them into a map from key to detail strings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CapabilitiesResponse(
    val preview: List<Map<String, List<Map<String, String>>>> = emptyList(),
) {
    /**
     * Keeps only non-blank "details" values, so [{a:[{details:x},{k:y}]}] gives {a:[x]}, and a key
     * repeated across items keeps the last one.
     */
    fun toPreviewCapabilityMap(): Map<String, List<String>> {
        return preview.map { previewItem ->
            previewItem.map { (key, items: List<Map<String, String>>) ->
                key to items
                    .map { it["details"] ?: "" }
                    .filter { it.isNotBlank() }
            }
        }
                .flatten()
                .toMap()
    }
}
