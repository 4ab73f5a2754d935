/* Stand-in for XXPermissions (com.hjq.permissions): the type of an app's request interceptor. */
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
