/*
 * Holds three dimension resource identifiers for fast-scroll sizing, each resolvable through
 * Resources at runtime.
 */
package androidx.recyclerview;

public abstract class R$dimen {
  public static final int fastscroll_default_thickness = 2131099813;

  public static final int fastscroll_margin = 2131099814;

  public static final int fastscroll_minimum_range = 2131099815;
}
