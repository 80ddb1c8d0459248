/*
 * Holds the four fields of the submit-work step of a quotation, each wrapped in its own small
 * class whose value defaults to null. Each wrapper bases equals and hashCode on value alone. The
 * data class's generated equality therefore treats two steps as equal whenever their four values
 * match, whatever errors were passed in.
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
  // The error argument is accepted but not kept; it always reads as null.
  class StartDate(val value: FwDate? = null, error: FormError? = null) {
    /**
     * Compares only value, so StartDate(d, e) equals StartDate(d, null) for any error e; the other
     * three wrappers follow the same rule.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StartDate) return false
      return value == other.value
    }

    /**
     * A null value hashes to 0, otherwise the value's hash times 31, so wrappers that are equal
     * always share a hash.
     */
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31

    override fun toString(): String = "StartDate(value=$value, error=null)"
  }

  class DeliveryDate(val value: FwDate? = null, error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeliveryDate) return false
      return value == other.value
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31

    override fun toString(): String = "DeliveryDate(value=$value, error=null)"
  }

  class ThingsCustomerReceived(val value: String? = null, error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ThingsCustomerReceived) return false
      return value == other.value
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31

    override fun toString(): String = "ThingsCustomerReceived(value=$value, error=null)"
  }

  class Remark(val value: String? = null, error: FormError? = null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Remark) return false
      return value == other.value
    }

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31

    override fun toString(): String = "Remark(value=$value, error=null)"
  }
}
