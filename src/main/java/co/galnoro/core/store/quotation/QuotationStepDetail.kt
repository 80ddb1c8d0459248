/*
 * Form state for the quotation detail step. Each of four fields pairs a nullable input value with
 * a nullable FormError, so input and validation result travel together.
 */
package co.galnoro.core.store.quotation

import co.galnoro.core.form.FormError

data class QuotationStepDetail(
        val workDetail: WorkDetail = WorkDetail(),

        val workingStep: WorkingStep = WorkingStep(),

        val editWorkTimes: EditWorkTimes = EditWorkTimes(),

        val editableThings: EditableThings = EditableThings()
) {
    data class WorkDetail(
            val value: String? = null,
            val error: FormError? = null
    )

    data class WorkingStep(
            val value: String? = null,
            val error: FormError? = null
    )

    /**
     * This field alone holds an Int rather than a String; its value and error both start null.
     */
    data class EditWorkTimes(
            val value: Int? = null,
            val error: FormError? = null
    )

    data class EditableThings(
            val value: String? = null,
            val error: FormError? = null
    )
}
