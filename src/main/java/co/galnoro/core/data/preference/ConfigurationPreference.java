/*
 * Declares a store of list-valued configuration entries: blocked words and contact patterns, tax,
 * quotation, notification and solution-lead settings. Every list is a raw List, so callers must
 * know the element type. Only blocked words, blocked contact patterns and
 * inbox_filter_all_sendbird_value can be read back here; the other entries can only be written.
 */
package co.galnoro.core.data.preference;

import java.util.List;

public interface ConfigurationPreference {
    List getBlockedWords();

    void setBlockedWords(List blockedWords);

    void setWithHoldingTaxValue(List withHoldingTaxValue);

    List getInbox_filter_all_sendbird_value();

    List getBlockedContactPatterns();

    void setBlockedContactPatterns(List blockedContactPatterns);

    void setMinimumQuotationPrice(List minimumQuotationPrice);

    void setNotificationTestUsers(List notificationTestUsers);

    void setNotificationWorkerOffsets(List notificationWorkerOffsets);

    void setInitialNotificationWorkerTimes(List initialNotificationWorkerTimes);

    void setSolutionLeadIds(List solutionLeadIds);
}
