/*
 * Holds one attribute resource identifier, recyclerViewStyle, as a compile-time int constant.
 */
package androidx.recyclerview;

public abstract class R$attr {
  public static final int recyclerViewStyle = 2130903796;
}
