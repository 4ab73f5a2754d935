package ads

import android.text.TextUtils
import com.tencent.mmkv.MMKV

/** How many reward videos have been watched to the reward, as the reward listener counts them. */
fun getSeeAwardCount(): Int =
    (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.getInt("see_award_count", 0)
