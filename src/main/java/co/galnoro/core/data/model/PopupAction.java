/*
 * Two popup outcomes, NONE and ACCEPT, with ordinals 0 and 1 in declaration order.
 */
package co.galnoro.core.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopupAction {
  NONE,
  ACCEPT;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
