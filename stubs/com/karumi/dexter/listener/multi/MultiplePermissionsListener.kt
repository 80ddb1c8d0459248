/*
 * Stand-in for com.karumi.dexter.listener.multi.MultiplePermissionsListener (see Dexter.kt for why).
 */
package com.karumi.dexter.listener.multi

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest

interface MultiplePermissionsListener {
    fun onPermissionsChecked(report: MultiplePermissionsReport)

    /**
     * Dexter.check in these stubs never calls this, unlike Dexter, which calls it when a rationale
     * should be shown before asking.
     */
    fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken)
}
