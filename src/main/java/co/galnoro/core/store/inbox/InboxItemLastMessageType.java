/*
 * Kinds of an inbox item's last message: text, image, file, quotation, invoice, voice, meeting
 * room and receipt, each in incoming and outgoing form, plus SYSTEM_MESSAGE with no direction.
 */
package co.galnoro.core.store.inbox;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InboxItemLastMessageType {
    /**
     * The voice pair lists OUTGOING before INCOMING, unlike the other pairs, which affects any
     * code that relies on ordinal or entries order.
     */
    INCOMING_TEXT, OUTGOING_TEXT, INCOMING_IMAGE, OUTGOING_IMAGE, INCOMING_FILE, OUTGOING_FILE, INCOMING_QUOTATION, OUTGOING_QUOTATION, INCOMING_INVOICE, OUTGOING_INVOICE, OUTGOING_VOICE, INCOMING_VOICE, INCOMING_MEETING_ROOM, OUTGOING_MEETING_ROOM, INCOMING_RECEIPT, OUTGOING_RECEIPT, SYSTEM_MESSAGE;

    private static final EnumEntries<InboxItemLastMessageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InboxItemLastMessageType> getEntries() {
        return entries;
    }
}
