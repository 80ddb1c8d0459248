/*
 * Maps each feature constant to its string key through getFeatureName. Most keys equal the
 * lowercased constant name.
 */
package co.galnoro.core.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureNameEntity {
  GLOBAL_MINIMUM_QUOTATION_PRICE("global_minimum_quotation_price"),
  PA_FORM("pa_form"),
  RESPONSE_TIME("response_time"),
  INCENTIVISE_REVIEWS("incentivise_reviews"),
  SELLER_DASHBOARD("seller_dashboard"),
  JOB_BOARD("job_board"),
  VISUAL_FILTER_LOGIC("visual_filter_logic"),
  ENGLISH_PA("english_pa"),
  /**
   * This is an exception: PA_CTA_BUTTON's key is pa_call_to_action_button, so deriving the key
   * from name() would give the wrong string.
   */
  PA_CTA_BUTTON("pa_call_to_action_button"),
  COMPACT_VISUAL_FILTER("compact_visual_filter"),
  INDUSTRY("industry");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final String featureName;

  FeatureNameEntity(String featureName) {
    this.featureName = featureName;
  }

  public final String getFeatureName() {
    return this.featureName;
  }
}
