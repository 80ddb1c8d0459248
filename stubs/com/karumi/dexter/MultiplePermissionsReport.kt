/*
 * Stand-in for com.karumi.dexter.MultiplePermissionsReport (see Dexter.kt for why).
 */
package com.karumi.dexter

import com.karumi.dexter.listener.PermissionGrantedResponse

class MultiplePermissionsReport(val grantedPermissionResponses: List<PermissionGrantedResponse>)
