/*
 * Stand-in for com.karumi.dexter.PermissionToken (see Dexter.kt for why).
 */
package com.karumi.dexter

interface PermissionToken {
    fun continuePermissionRequest()
}
