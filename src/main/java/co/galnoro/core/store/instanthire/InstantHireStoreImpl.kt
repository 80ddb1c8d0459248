/*
 * Holds the state of an instant-hire flow and turns dispatched actions into new state copies and
 * one-shot events. dispatch first hands each action to the base store. It then either updates
 * state at once (choosing a package or file, setting the requirement text) or launches a coroutine
 * for network work (loading packages, submitting). Every change goes through updateState, so
 * afterStateChanged always receives the old and new state as a pair. Submit relies on earlier
 * actions: the product id comes from the loaded packages, the package id from selection, and the
 * file and note from SelectFile and SetSubmitRequirement. On failure, the busy flags are reset, an
 * error event is emitted and the throwable is passed to setError.
 */
package co.galnoro.core.store.instanthire

import co.galnoro.core.isDebug
import co.galnoro.core.base.store.BaseReduxStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecase
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecaseParams
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecase
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecaseParams
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.file.FwFile
import co.galnoro.core.tracker.FwTracker
import co.galnoro.core.validator.UploadFileValidator
import co.galnoro.core.validator.UploadFileValidatorInput
import kotlinx.coroutines.launch

internal class InstantHireStoreImpl(
    private val uploadFileUseCase: UploadFileUseCase,
    private val uploadFileValidator: UploadFileValidator,
    private val submitInstantHireUsecase: SubmitInstantHireUsecase,
    private val getProductDetailWithPackagesUsecase: GetProductDetailWithPackagesUsecase,
    private val userPreference: UserPreference
) : BaseReduxStore<InstantHireState, InstantHireStoreAction, InstantHireStoreEvent>(InstantHireState()), InstantHireStore {
    /**
     * Nullable, so setTracker can also clear it by passing null.
     */
    private var tracker: FwTracker? = null

    override fun setTracker(tracker: FwTracker?) {
        this.tracker = tracker
    }

    // Replaces the current state, logs it in debug builds and notifies about the change.
    private fun updateState(reducer: InstantHireState.() -> InstantHireState) {
        // Captured before the reducer runs so afterStateChanged can compare before and after; the
        // non-null assertions rely on the state always holding a value.
        val oldState = mutableState.value!!
        mutableState.value = mutableState.value!!.reducer()
        if (isDebug()) {
            // Only the first 30 characters of the state's text are printed, which keeps debug logs
            // short.
            println("[${this::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
        }
        afterStateChanged(oldState, currentState)
    }

    override fun dispatch(action: InstantHireStoreAction) {
        // Base handling runs before this store reacts to the action.
        super.dispatch(action)

        when {
            action is InstantHireStoreAction.InitWithProductId -> {
                // Runs in a coroutine; raising loading first marks the load as in
                // progress while the use case suspends.
                launch {
                    try {
                        updateState {
                            copy(
                                loading = true
                            )
                        }

                        val fetchPackages = getProductDetailWithPackagesUsecase(
                            GetProductDetailWithPackagesUsecaseParams(
                                productId = action.productId
                            )
                        )

                        // The product id is taken from the response rather than the action.
                        // Packages are kept both raw in _domainPackages and mapped to display
                        // items with a formatted price.
                        updateState {
                            copy(
                                _source = action.source,
                                _productId = fetchPackages.productId,
                                _sellerId = fetchPackages.sellerId,
                                _sellerUsername = fetchPackages.sellerUsername,
                                _categorySlug = fetchPackages.categorySlug,
                                _subcategoryId = fetchPackages.subCategoryId,
                                _subcategorySlug = fetchPackages.subCategorySlug,
                                _badges = fetchPackages.badges,
                                _domainPackages = fetchPackages.packages,
                                loading = false,
                                productName = fetchPackages.productName,
                                packages = fetchPackages.packages.map {
                                    InstantHirePackage(
                                        id = it.id,
                                        title = it.title,
                                        description = it.description,
                                        priceText = it.price.format()
                                    )
                                }
                            )
                        }
                    } catch (e: Throwable) {
                        // Clears the loading flag before emitting the event, so observers never
                        // see an error while still loading; fields from an earlier successful load
                        // are left as they were.
                        updateState {
                            copy(
                                loading = false
                            )
                        }
                        event.value = InstantHireStoreEvent.FetchPackagesError
                        setError(e)
                    }
                }
            }
            action is InstantHireStoreAction.SelectPackage -> {
                updateState {
                    copy(
                        selectedPackage = packages.find { it.id == action.id },
                        step1IsValid = true
                    )
                }
            }
            action is InstantHireStoreAction.SelectFile -> {
                val file = FwFile(fileUrl = action.fileUrl)
                // Its result is ignored, so it can stop the selection only by throwing, and then
                // the file is never stored.
                uploadFileValidator(UploadFileValidatorInput(file = file))
                updateState {
                    copy(
                        _file = file,
                        selectedFileName = file.fileName,
                    )
                }
            }
            // RemoveFile and Submit carry no data and are matched with equality rather than a type
            // check.
            action == InstantHireStoreAction.RemoveFile -> {
                updateState {
                    copy(
                        _file = null,
                        selectedFileName = null
                    )
                }
            }
            action is InstantHireStoreAction.SetSubmitRequirement -> {
                updateState {
                    copy(submitRequirement = action.submitRequirement)
                }
            }
            action == InstantHireStoreAction.Submit -> {
                launch {
                    try {
                        updateState {
                            copy(progress = true)
                        }

                        // The file is uploaded only at submit time and only if one was selected;
                        // its URL becomes part of the note.
                        val fileUrl = currentState._file?.let {
                            uploadFileUseCase(it).url
                        }

                        // With the requirement "Need logo" and file URL U, the note is "Need logo
                        // U"; a blank requirement turns into null and is dropped, leaving just U,
                        // and with neither the note is empty.
                        val note = listOf(
                            currentState.submitRequirement?.ifBlank { null },
                            fileUrl
                        )
                            .filterNotNull()
                            .joinToString(" ")

                        // packageId becomes an empty string when no package has been selected.
                        val order = submitInstantHireUsecase(
                            SubmitInstantHireUsecaseParams(
                                productId = currentState._productId,
                                packageId = currentState.selectedPackage?.id.orEmpty(),
                                content = note,
                            )
                        )

                        // The flag is cleared before SubmitComplete, so observers see the store
                        // idle when they react to the new order id.
                        updateState {
                            copy(progress = false)
                        }
                        event.value = InstantHireStoreEvent.SubmitComplete(orderId = order.orderId)
                    } catch (e: Throwable) {
                        // Upload failures also end up here, in which case no order is submitted.
                        updateState {
                            copy(progress = false)
                        }
                        event.value = InstantHireStoreEvent.SubmitError
                        setError(e)
                    }
                }
            }
        }
    }
}
