/*
 * Describes one delivered file: its name, type, size and URL, the order and user ids, and creation
 * and update times.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate
import co.galnoro.core.file.FwFileSize

data class OrderDetailDeliverable(
    private val createdAt: FwDate,
    private val fileName: String,
    private val fileType: String,
    private val orderId: String,
    private val size: FwFileSize,
    private val updatedAt: FwDate,
    private val url: String,
    private val userId: String,
)
