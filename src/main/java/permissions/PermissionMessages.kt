/*
 * Builds the titles, messages and HintData values shown when a permission is missing, plus the
 * Bluetooth PermissionRequest list. Every val is resolved from string resources only once, when
 * the object is first touched. Resolution goes through getFormattedString, which reads
 * AppContext.context(), so that context has to be ready before any member here is used. The texts
 * also won't follow a later locale change. Most messages take the full app name as their single
 * format argument, and getString2 is just getFormattedString with no arguments.
 */
package permissions

import android.Manifest
import android.os.Build
import androidx.annotation.StringRes
import app.storage.AppContext
import com.talberix.common.R

object PermissionMessages {
    val title = getString2(R.string.no_access_to_microphone)
    val defaultText =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_microphone_message, R.string.full_app_name)
    @JvmField
    val defaultFlag = 0
    /**
     * Empty texts, image -1, and no positive or negative resource.
     */
    val defaultHint = HintData()

    /**
     * Both Bluetooth requests below share this one instance, with settings and cancel as its
     * positive and negative resources.
     */
    val BluetoothHint = HintData(
        hintTitle = getFormattedString(R.string.needs_access_to_bluetooth, R.string.full_app_name),
        description = getFormattedString(R.string.needs_access_to_bluetooth_content, R.string.full_app_name),
        positiveRes = R.string.settings,
        negativeRes = R.string.cancel
    )
    /**
     * Empty below Android 12 (API 31), matching PermissionHelper treating BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT as granted there; from 12 on it holds CONNECT then SCAN, each with flag
     * value 2.
     */
    val BluetoothRequests = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) arrayOf<PermissionRequest>() else arrayOf(
        PermissionRequest(
            Manifest.permission.BLUETOOTH_CONNECT,
            2,
            BluetoothHint
        ),
        PermissionRequest(
            Manifest.permission.BLUETOOTH_SCAN,
            2,
            BluetoothHint
        ),
    )
    val contactsTitle =
        getFormattedString(R.string.contact_permission_required_hint, R.string.full_app_name)
    /**
     * Plain concatenation with no separator, so any space between the settings message and the
     * contacts word must come from the resource text itself.
     */
    val contactsText = getString2(R.string.you_can_enable_access_in_settings_message) +
            getString2(R.string.contacts)
    val contactsHint = HintData(
        hintTitle = getString2(R.string.no_access_to_contacts),
        description = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_contacts_message, R.string.full_app_name)
    )
    val contactsAlertTitle =
        getFormattedString(R.string.contacts_permission_alert_title, R.string.full_app_name)
    /**
     * Same text as contactsTitle, then a blank line, then the settings message.
     */
    val contactsText_Old = getFormattedString(
        R.string.contact_permission_required_hint,
        R.string.full_app_name
    ) + "\n\n" + getString2(R.string.you_can_enable_access_in_settings_message)
    val storageText =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_storage_message, R.string.full_app_name)
    val storageTitle = getString2(R.string.no_access_to_storage)
    val storageHint =  HintData(
        hintTitle = getString2(R.string.no_access_to_storage),
        description = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_storage_message, R.string.full_app_name)
    )
    /**
     * Item1 and Item3 resolve to the same photo-and-video message.
     */
    val storageText_Old_30_Item1 =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_photo_and_video, R.string.full_app_name)
    val storageText_Old_30_Item2 =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_audio, R.string.full_app_name)
    val storageText_Old_30_Title_Item2 = getString2(R.string.no_access_to_audio_file)
    val storageText_Old_30_Item3 =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_photo_and_video, R.string.full_app_name)
    val storageText_Old_30_Item4 =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_notification, R.string.full_app_name)
    /**
     * Same resource and argument as phoneText, so both hold the same text.
     */
    val storageText_Old_30_Item5 =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_phone_message, R.string.full_app_name)
    val phoneText = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_phone_message, R.string.full_app_name)
    val phoneTitle = getString2(R.string.no_access_to_phone)
    val cameraTitle = getString2(R.string.no_access_to_camera)
    val cameraText = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_camera_message, R.string.full_app_name)
    val contactsAccessTitle = getString2(R.string.no_access_to_contacts)
    val contactsAccessText = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_contacts_message, R.string.full_app_name)
    val phoneAndMicText = getString2(R.string.no_access_to_phone_and_microphone)
    val phoneAndMicMessageText =
        getFormattedString(R.string.ringcentral_does_not_have_access_to_your_phone_and_microphone_message, R.string.full_app_name)

    /**
     * Resolves to the same strings as cameraTitle and cameraText.
     */
    val cameraAndPhotosTitle = getString2(R.string.no_access_to_camera)
    val cameraAndPhotosText = getFormattedString(R.string.ringcentral_does_not_have_access_to_your_camera_message, R.string.full_app_name)

    val takePhotoAndVideoTitle = getString2(R.string.no_access_to_permissions)
    val takePhotoAndVideoText =
        getFormattedString(R.string.no_access_to_permissions_message, R.string.full_app_name)
    /**
     * The camera and gallery pickers share title and text resources, so both show the same
     * wording.
     */
    val pickPhotoFromCameraTitle = getString2(R.string.no_access_to_permissions)
    val pickPhotoFromCameraText =
        getFormattedString(R.string.no_access_to_permissions_takephoto, R.string.full_app_name)
    val pickPhotoFromGalleryTitle = getString2(R.string.no_access_to_permissions)
    val pickPhotoFromGalleryText = getFormattedString(R.string.no_access_to_permissions_takephoto, R.string.full_app_name)
    /**
     * These are all default HintData, equal to defaultHint and, being data class instances, equal
     * to one another.
     */
    val pickPhotoFromGalleryHint = HintData()
    val pickAudioDocumentFromFileStorageHint = HintData()
    val pickVideoDocumentFromFileStorageHint =  HintData()
    val takePhotoOldStorageHint =  HintData()
    val takeAVideoHint = HintData()
    val takeMessageHint =HintData()
    val recordMessageHint = HintData()
    val saveMessageHint = HintData()
    val saveFileHint = HintData()

    /**
     * Each repIds entry is itself a string resource, resolved first and passed in order as a
     * format argument. For example, (needs_access_to_bluetooth, full_app_name) loads the app name
     * and substitutes it into the first placeholder. With no repIds the raw string is returned
     * unformatted, so a literal % in it is left as is.
     */
    fun getFormattedString(@StringRes id: Int, vararg repIds: Int): String {
        return if (repIds.isEmpty())
            AppContext.context().getString(id)
        else {
            // The spread turns the resolved names into an Array for the vararg format arguments of
            // Context.getString.
            AppContext.context().getString(id, *repIds.toList().map { AppContext.context().getString(it) }.toTypedArray())
        }
    }

    fun getString2(@StringRes id: Int): String {
        return getFormattedString(id)
    }
}
