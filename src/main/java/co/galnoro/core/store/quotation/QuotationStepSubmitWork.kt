/*
 * Holds the four fields of the submit-work step of a quotation, each wrapped in its own small
 * class whose value and error default to null. Each wrapper bases equals and hashCode on value
 * and error. The data class's generated equality therefore treats two steps as equal only when
 * their four values and errors match.
 */
package co.galnoro.core.store.quotation

import co.galnoro.core.date.FwDate
import co.galnoro.core.form.FormError

/**
 * With every default taken, QuotationStepSubmitWork() equals any other default instance, because
 * all four wrappers hold null values.
 */
data class QuotationStepSubmitWork(
  val startDate: StartDate = StartDate(),
  val deliveryDate: DeliveryDate = DeliveryDate(),
  val thingsCustomerReceived: ThingsCustomerReceived = ThingsCustomerReceived(),
  val remark: Remark = Remark()
) {
  // The error argument is kept, so a validator's error stays with its field.
  class StartDate(val value: FwDate? = null, val error: FormError? = null) {
    /**
     * Compares value and error, so StartDate(d, e) differs from StartDate(d, null) for any error e;
     * the other three wrappers follow the same rule.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StartDate) return false
      return value == other.value && error == other.error
    }

    /**
     * The value's hash (0 for null) times 31 plus the error's hash (0 for null), so wrappers that
     * are equal always share a hash.
     */
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "StartDate(value=$value, error=$error)"
  }

  class DeliveryDate(val value: FwDate? = null, val error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeliveryDate) return false
      return value == other.value && error == other.error
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "DeliveryDate(value=$value, error=$error)"
  }

  class ThingsCustomerReceived(val value: String? = null, val error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ThingsCustomerReceived) return false
      return value == other.value && error == other.error
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "ThingsCustomerReceived(value=$value, error=$error)"
  }

  class Remark(val value: String? = null, val error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Remark) return false
      return value == other.value && error == other.error
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "Remark(value=$value, error=$error)"
  }
}
