/*
 * Holds two single-event relays, one for file-picker requests and one for their results, so code
 * holding this ViewModel can post a request on one and receive the outcome on the other.
 */
package co.galnoro.base.android.filepicker;

import androidx.lifecycle.ViewModel;

import co.galnoro.core.observable.FwSingleEventRelay;

public final class FilePickerViewModel extends ViewModel {
  /**
   * This field is final and created once, so every getter call returns the same relay instance.
   */
  private final FwSingleEventRelay<FilePickerRequestAction> requestFilePicker = new FwSingleEventRelay<>();

  private final FwSingleEventRelay<FilePickerResult> filePickerResult = new FwSingleEventRelay<>();

  public final FwSingleEventRelay<FilePickerRequestAction> getRequestFilePicker() {
    return this.requestFilePicker;
  }

  public final FwSingleEventRelay<FilePickerResult> getFilePickerResult() {
    return this.filePickerResult;
  }
}
