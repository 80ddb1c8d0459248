/*
 * Sealed policy state; its single variant None holds empty id lists.
 */
package co.galnoro.core.store.main

sealed class UserPolicyState {
	object None: UserPolicyState() {
		private val ids: List<Int> = emptyList()
		private val popupSettingIds: List<Int> = emptyList()
	}
}
