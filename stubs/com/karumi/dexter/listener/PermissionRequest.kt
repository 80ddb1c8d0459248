/*
 * Stand-in for com.karumi.dexter.listener.PermissionRequest and PermissionGrantedResponse (see
 * Dexter.kt for why).
 */
package com.karumi.dexter.listener

class PermissionRequest(val name: String)

class PermissionGrantedResponse(val requestedPermission: PermissionRequest)
