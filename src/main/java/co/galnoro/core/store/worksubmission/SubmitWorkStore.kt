/*
 * Work submission store built on BaseStore that starts in the NotSelected view state. It takes use
 * cases for submitting work and uploading files, with a separate validator for each.
 */
package co.galnoro.core.store.worksubmission

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.domain.usecase.SubmitWorkUsecase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidator
import co.galnoro.core.validator.UploadFileValidator

class SubmitWorkStore(
        private val submitWorkUsecase: SubmitWorkUsecase,
        private val uploadFileUseCase: UploadFileUseCase,
        private val submitWorkValidator: SubmitWorkValidator,
        private val uploadFileValidator: UploadFileValidator,
) : BaseStore<SubmitWorkViewState>(
        initialState = SubmitWorkViewState.NotSelected()
) {

    /**
     * These are private single-event relays. The first carries a nullable SubmitResult, and the
     * next carries a String for selecting the submit type.
     */
    private val submitSuccessEvent = FwSingleEventRelay<SubmitResult?>()
    private val selectSubmitTypeEvent = FwSingleEventRelay<String>()

}
