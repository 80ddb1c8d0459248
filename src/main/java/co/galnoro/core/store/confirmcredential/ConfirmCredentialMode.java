/*
 * Two credential confirmation modes, PAYMENT_PHONE_NUMBER and FORGOT_PASSWORD; getEntries returns
 * both in declared order from one list built when the class loads.
 */
package co.galnoro.core.store.confirmcredential;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConfirmCredentialMode {
    PAYMENT_PHONE_NUMBER, FORGOT_PASSWORD;

    private static final EnumEntries<ConfirmCredentialMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConfirmCredentialMode> getEntries() {
        return entries;
    }
}
