/*
 * Lists the supported countries, each built with a currency code and a three-letter country code.
 * getCode returns the second value, so THAILAND.getCode() yields "THA".
 */
package co.galnoro.core.country;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FwCountry {
  THAILAND("THB", "THA"),
  INDONESIA("IDR", "IDN"),
  VIETNAM("VND", "VNM");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final String currencyCode;

  private final String code;

  FwCountry(String currencyCode, String code) {
    this.currencyCode = currencyCode;
    this.code = code;
  }

  public final String getCode() {
    return this.code;
  }
}
