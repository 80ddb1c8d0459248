/*
 * Maps each configuration constant to the string key it stands for, returned by
 * getConfigurationName. Callers should use that getter instead of the lowercased constant name,
 * because some keys differ from the names.
 */
package co.galnoro.core.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfigurationNameEntity {
  MINIMUM_QUOTATION_PRICE("minimum_quotation_price"),
  BLOCKED_CHAT_WORDS("blocked_chat_words"),
  BLOCKED_CONTACT_PATTERNS("blocked_contact_patterns"),
  ALGOLIA_INDEX_SUBCATEGORIES("algolia_index_subcategories"),
  ALGOLIA_INDEX_SEARCH_PRODUCTS("algolia_index_search_products"),
  ALGOLIA_INDEX_SUBCATEGORY_PRODUCTS("algolia_index_subcategory_products"),
  ALGOLIA_INDEX_PRODUCT_IDS("algolia_index_product_ids"),
  SOLUTION_LEAD_IDS("solution_lead_ids"),
  INITIAL_NOTIFICATION_WORKER_TIMES("initial_notification_worker_times"),
  NOTIFICATION_WORKER_OFFSETS("notification_worker_offsets"),
  /**
   * This key differs from its constant: lowercasing name() gives inbox_filter_all_value, but the
   * stored key is inbox_filter_all_sendbird_value.
   */
  INBOX_FILTER_ALL_VALUE("inbox_filter_all_sendbird_value"),
  NOTIFICATION_TEST_USERS("notification_test_users"),
  /**
   * Likewise, lowercasing WITH_HOLDING_TAX_VALUE gives with_holding_tax_value, while the key here
   * is withholding_tax_value, with no underscore after "with".
   */
  WITH_HOLDING_TAX_VALUE("withholding_tax_value");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final String configurationName;

  ConfigurationNameEntity(String configurationName) {
    this.configurationName = configurationName;
  }

  public final String getConfigurationName() {
    return this.configurationName;
  }
}
