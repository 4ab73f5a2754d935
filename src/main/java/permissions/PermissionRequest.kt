/*
 * Open class pairing a nullable permission name with dialog flags and a HintData.
 */
package permissions

open class PermissionRequest(
    permission: String?,
    dialogFlags: Int,
    hintModel: HintData
)
