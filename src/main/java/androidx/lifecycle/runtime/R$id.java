/*
 * Holds one integer resource identifier constant, view_tree_lifecycle_owner, for lookup through
 * Android resource APIs.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
  public static final int view_tree_lifecycle_owner = 2131296632;
}
