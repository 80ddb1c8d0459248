/*
 * Holds the same five shared attribute arrays as the recyclerview package, plus a one-entry
 * SwipeRefreshLayout array and its index constant.
 */
package androidx.swiperefreshlayout;

public abstract class R$styleable {
  public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903090, 2130903611 };

  public static final int[] FontFamily = new int[] { 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397 };

  public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903389, 2130903398, 2130903399, 2130903400, 2130903974 };

  public static final int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };

  /**
   * Zero is the only valid index, because the SwipeRefreshLayout array below holds a single
   * attribute ID.
   */
  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;

  public static final int[] SwipeRefreshLayout = new int[] { 2130903878 };
}
