/*
 * Stand-in for com.karumi.dexter.Dexter. Dexter 6.2.3 is served only as an AAR that needs appcompat
 * as a jar, and under Robolectric its DexterActivity, which asks the user, is never launched. This
 * one reports at once which of the permissions the app already holds.
 */
package com.karumi.dexter

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class Dexter private constructor(private val activity: Activity) {
    private var permissions = listOf<String>()
    private var listener: MultiplePermissionsListener? = null

    fun withPermissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

    fun withListener(listener: MultiplePermissionsListener) = apply { this.listener = listener }

    fun check() {
        val granted = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        listener?.onPermissionsChecked(MultiplePermissionsReport(granted.map { PermissionGrantedResponse(PermissionRequest(it)) }))
    }

    companion object {
        @JvmStatic
        fun withActivity(activity: Activity) = Dexter(activity)
    }
}
