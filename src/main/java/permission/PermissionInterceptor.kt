package permission

import com.hjq.permissions.IPermissionInterceptor

/** The app's permission requests go through XXPermissions' own flow, unchanged. */
class PermissionInterceptor : IPermissionInterceptor
