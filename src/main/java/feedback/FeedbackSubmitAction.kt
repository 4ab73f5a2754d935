/*
 * Used as a suspending function of a scope: invoke reads the form, adds the package name, app name
 * and version, and posts the request as JSON. The blocking call runs on the IO dispatcher, and
 * then control returns to the caller's dispatcher for the toast and finish. Any exception and any
 * unsuccessful response both end in the failure toast.
 */
package feedback

import com.google.gson.Gson
import com.talberix.core.api.request.FeedbackRequest
import com.talberix.core.api.response.FeedbackResponse
import com.talberix.core.api.service.FeedbackService
import com.talberix.core.ui.activity.business.UserFeedbackActivity
import common.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import toast.ToastUtils

/**
 * Sends the feedback screen's content, QQ and phone to the server; blank content is not sent. A
 * sent feedback closes the screen.
 */
class FeedbackSubmitAction(private val activity: UserFeedbackActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        // Trimmed first, so whitespace alone counts as empty.
        val content = binding.feedbackContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showToast(activity, 0, "请填写反馈内容")
            return
        }
        val request = FeedbackRequest(
            activity.packageName,
            content,
            binding.etQQ.text.toString().trim(),
            binding.etMobile.text.toString().trim(),
            AppInfo.appName(),
            AppInfo.versionName(),
        )
        val body = Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
        val response: Response<FeedbackResponse>? = withContext(Dispatchers.IO) {
            try {
                // A new service is created from the shared Retrofit on each submit, and execute
                // blocks the IO thread until the reply comes.
                RetrofitClient.retrofit.create(FeedbackService::class.java).submitFeedback(body).execute()
            } catch (e: Exception) {
                Logger.e("Feedback", "submit failed: ${e.message}")
                null
            }
        }
        // isSuccessful means a 2xx code; the response body is not read.
        if (response?.isSuccessful == true) {
            ToastUtils.showToast(activity, 0, "感谢您的反馈")
            activity.finish()
        } else {
            ToastUtils.showToast(activity, 0, "提交失败，请稍后重试")
        }
    }
}
