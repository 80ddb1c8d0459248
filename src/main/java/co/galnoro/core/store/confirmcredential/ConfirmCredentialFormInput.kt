/*
 * Form field value whose equality, hash and text depend on the value alone.
 */
package co.galnoro.core.store.confirmcredential

import co.galnoro.core.form.FormError

// The error argument is accepted but not kept; the input always reports no error.
class ConfirmCredentialFormInput(
  val value: String?,
  error: FormError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmCredentialFormInput) return false

    if (value != other.value) return false

    return true
  }

  /**
   * A null value hashes to 0, otherwise the value's hash is multiplied by 31, so equal inputs hash
   * equally.
   */
  override fun hashCode(): Int {
    val result = value?.hashCode() ?: 0
    return 31 * result
  }

  override fun toString(): String {
    return "ConfirmCredentialFormInput(value=$value, error=null)"
  }

}
