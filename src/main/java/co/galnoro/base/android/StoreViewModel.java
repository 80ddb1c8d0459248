/*
 * Ties a Store's lifetime to a ViewModel. When the ViewModel is cleared, onCleared is forwarded to
 * the store returned by getStore before the superclass clears.
 */
package co.galnoro.base.android;

import androidx.lifecycle.ViewModel;

import co.galnoro.core.base.store.Store;

public abstract class StoreViewModel extends ViewModel {
  public abstract Store getStore();

  @Override
  protected void onCleared() {
    getStore().onCleared();
    super.onCleared();
  }
}
