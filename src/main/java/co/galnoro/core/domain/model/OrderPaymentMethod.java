/*
 * Enumerates the three order payment methods, credit card, QR code and coin, with no per-constant
 * data.
 */
package co.galnoro.core.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderPaymentMethod {
    CREDIT_CARD,
    QR_CODE,
    GALNORO_COIN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(OrderPaymentMethod.values());
}
