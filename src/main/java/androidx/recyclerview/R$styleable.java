/*
 * Holds attribute-ID arrays for several styleable groups, plus index constants into the
 * RecyclerView array. An array is passed to obtainStyledAttributes, and each RecyclerView_
 * constant gives the position of its attribute in the returned TypedArray.
 */
package androidx.recyclerview;

public abstract class R$styleable {
  public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903090, 2130903611 };

  public static final int[] FontFamily = new int[] { 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397 };

  public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903389, 2130903398, 2130903399, 2130903400, 2130903974 };

  public static final int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };

  /**
   * Order matters here: the twelve index constants below cover positions 0 to 11 of this array.
   * Reordering entries without updating them would read the wrong attribute.
   */
  public static final int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903616, 2130903797, 2130903836, 2130903849 };

  public static final int RecyclerView_android_clipToPadding = 1;

  public static final int RecyclerView_android_descendantFocusability = 2;

  /**
   * Index 0 is the first slot. The constants are not declared in numeric order.
   */
  public static final int RecyclerView_android_orientation = 0;

  public static final int RecyclerView_fastScrollEnabled = 3;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static final int RecyclerView_layoutManager = 8;

  public static final int RecyclerView_reverseLayout = 9;

  /**
   * For example, RecyclerView_spanCount is 10, so it reads the eleventh entry of the RecyclerView
   * array.
   */
  public static final int RecyclerView_spanCount = 10;

  public static final int RecyclerView_stackFromEnd = 11;
}
