package devicemodel

import com.squareup.moshi.JsonAdapter

/** The value this JSON holds, or [fallback] for no JSON or a null value. */
fun <T> String?.withFallback(fallback: T, adapter: JsonAdapter<T>): T = this?.let { adapter.fromJson(it) } ?: fallback

/** This value as JSON; null stays null. */
fun <T> T?.toJson(adapter: JsonAdapter<T>): String? = this?.let { adapter.toJson(it) }
