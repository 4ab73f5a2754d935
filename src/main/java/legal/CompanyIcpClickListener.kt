package legal

import android.view.View
import web.WebNavigator

/** The about page's ICP record number: a click opens the public record site ([kind] 0 is the only one used). */
class CompanyIcpClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = WebNavigator.open(v.context, "https://beian.miit.gov.cn/")
}
