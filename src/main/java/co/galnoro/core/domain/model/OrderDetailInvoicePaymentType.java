/*
 * Enumerates invoice payment types with NONE as the explicit no-payment value, declared last so
 * its ordinal is 5.
 */
package co.galnoro.core.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderDetailInvoicePaymentType {
    PROMPTPAY,
    CREDIT,
    COIN,
    INVOICE,
    CASH,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(OrderDetailInvoicePaymentType.values());
}
