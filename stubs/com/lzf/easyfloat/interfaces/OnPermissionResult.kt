// Stand-in for EasyFloat's OnPermissionResult: told whether the overlay permission is held.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun onPermissionResult(isOpen: Boolean)
}
