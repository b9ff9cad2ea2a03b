package com.dorlalio.drivers.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.common.AreaCodeBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

// Small helpers shared by the screens. An "owner" argument names the caller (a view, dialog,
// activity or adapter); it only tells where a call comes from.

private fun appContext(): Context = DorlaLioApplication.getApplicationObj()

/** The context whose resources follow the chosen language: the top activity, or the app. */
private fun resContext(): Context =
    runCatching { ActivityUtils.getTopActivity() }.getOrNull() ?: appContext()

// ---------------------------------------- toast ----------------------------------------------//
fun showToast(msg: String?) = toast(msg)

// Inside the receiver forms below a plain showToast(..) call would pick the receiver form again.
private fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(appContext(), msg, Toast.LENGTH_SHORT).show()
}

fun showToast(@StringRes resId: Int): Unit = showToast(toResString(resId))

fun showToast(owner: Any?, msg: String?): Unit = showToast(msg)

fun showToast(owner: Any?, @StringRes resId: Int): Unit = showToast(resId)

@JvmName("showToastOn")
fun Any.showToast(msg: String?): Unit = toast(msg)

@JvmName("showToastOn")
fun Any.showToast(@StringRes resId: Int): Unit = toast(toResString(resId))

@JvmName("showToastSelf")
fun String?.showToast(): Unit = toast(this)

// ---------------------------------------- resources ------------------------------------------//
fun toResString(@StringRes resId: Int, vararg args: Any?): String = resString(resId, args)

@JvmName("toResStringOf")
fun Int.toResString(vararg args: Any?): String = resString(this, args)

private fun resString(@StringRes resId: Int, args: Array<out Any?>): String {
    val context = resContext()
    return if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
}

fun toResColor(@ColorRes resId: Int): Int = ContextCompat.getColor(resContext(), resId)

@JvmName("toResColorOf")
fun Int.toResColor(): Int = toResColor(this)

// ---------------------------------------- views ----------------------------------------------//
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("visibleOf")
fun visible(view: View?, visible: Boolean) {
    view?.visible(visible)
}

/** dp to px. */
fun dp(value: Float): Int = (value * appContext().resources.displayMetrics.density).roundToInt()

fun dp(value: Int): Int = dp(value.toFloat())

@JvmName("dpOf")
fun Float.dp(): Int = dp(this)

fun getScreenWidth(owner: Any? = null): Int = ScreenUtils.getScreenWidth()

fun getScreenHeight(owner: Any? = null): Int = ScreenUtils.getScreenHeight()

/**
 * The content root of the activity (or of the view's window) that pickers and popups attach to.
 */
fun getDecorView(view: View, activity: Activity?): ViewGroup =
    (activity?.window?.decorView?.findViewById(android.R.id.content)
        ?: view.rootView) as ViewGroup

@JvmName("getDecorViewOf")
fun View.getDecorView(activity: Activity?): ViewGroup = getDecorView(this, activity)

/** Loads an image (through the host setting) into the view, with an optional placeholder. */
fun ImageView.load(url: String?, placeholder: Int = 0) {
    val request = Glide.with(this).load(DorlaLioApiHelper.url(url))
    if (placeholder != 0) {
        request.placeholder(placeholder).error(placeholder).into(this)
    } else {
        request.into(this)
    }
}

/**
 * An image URL with the image host's size suffix (e.g. "!128x128.jpg"). Local paths and URLs
 * already carrying a suffix stay as they are; with [force] the suffix replaces an existing one.
 */
fun String?.formatCDN(suffix: String, force: Boolean = false): String? {
    if (this.isNullOrEmpty() || !(startsWith("http://") || startsWith("https://"))) return this
    val index = lastIndexOf('!')
    if (index > lastIndexOf('/')) {
        return if (force) substring(0, index) + suffix else this
    }
    return this + suffix
}

fun Context.finish() {
    getActivity(this)?.finish()
}

@JvmName("finishOf")
fun finish(context: Context): Unit = context.finish()

private fun getActivity(context: Context?): Activity? {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

/** The activity of this context if it is one, else the activity on top. */
fun Context?.getDorlaLioTopActivity(): Activity? =
    getActivity(this)?.takeUnless { it.isFinishing } ?: ActivityUtils.getTopActivity()

// ---------------------------------------- language -------------------------------------------//
val isZh: Boolean
    get() = DorlaLioLanguageUtils.isCurrentZhLanguage()

fun isZh(owner: Any? = null): Boolean = DorlaLioLanguageUtils.isCurrentZhLanguage()

fun isEn(): Boolean = DorlaLioLanguageUtils.isCurrentENLanguage()

/** Whether chats go through eTalk (the config's etalk_state). */
fun isETalk(): Boolean = DorlaLioUtils.getConfig()?.canContractService() == true

// ---------------------------------------- area codes -----------------------------------------//
/** The area codes shown by default (Cambodia, China, Laos) ... */
fun getDefaultCode(owner: Any? = null): List<String> = listOf("+855", "+86", "+856")

/** ... and as requests send them, index for index. */
fun getDefaultCodeRequest(): List<String> = listOf("855", "86", "856")

/** Stores the area codes the server gives. */
fun saveAreaCodeList(list: List<AreaCodeBean>?) {
    EGetSSPUtils.put("area_code", Gson().toJson(list ?: emptyList<AreaCodeBean>()))
}

private fun getAreaCodeList(): List<AreaCodeBean> {
    val json = EGetSSPUtils.getString("area_code", null)
    if (json.isNullOrEmpty()) return emptyList()
    return Gson().fromJson<List<AreaCodeBean>>(json, object : TypeToken<List<AreaCodeBean>>() {}.type)
        ?.filter { !it.code.isNullOrEmpty() } ?: emptyList()
}

/** The area codes to choose from: the stored ones, else the defaults. */
fun getShowAreaCode(owner: Any?): List<String> =
    getAreaCodeList().mapNotNull { it.code }.ifEmpty { getDefaultCode(owner) }

/** The request form of a shown area code ("+855" -> "855"). */
fun getRequestCodeByCode(owner: Any?, code: String): String {
    getAreaCodeList().firstOrNull { it.code == code }?.request_code?.let { return it }
    val index = getDefaultCode(owner).indexOf(code)
    return if (index >= 0) getDefaultCodeRequest()[index] else code.removePrefix("+")
}

// ---------------------------------------- time -----------------------------------------------//
fun formatTime(time: Long?, format: String): String {
    time ?: return ""
    return SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
}

@JvmName("secondFormatTimeOf")
fun Long?.secondFormatTime(format: String): String = formatTime(this?.times(1000), format)

fun secondFormatTime(time: Long?, format: String): String = time.secondFormatTime(format)

/** Two digits: 5 -> "05". */
fun Int.formatFullTime(): String = if (this in 0..9) "0$this" else toString()

// ---------------------------------------- money ----------------------------------------------//
private fun currencySymbol(code: String?): String = when (code) {
    "USD" -> "$"
    "KHR" -> "៛"
    "LAK" -> "₭"
    "CNY" -> "¥"
    else -> DorlaLioUtils.getCurrencySymbol()
}

/** A price with at most two decimals; [grouping] adds thousands separators. */
fun Double.formatPriceValue(grouping: Boolean): String =
    DecimalFormat(if (grouping) "#,##0.##" else "0.##").format(this)

fun formatPriceValue(value: String): String = value.toDoubleOrNull()?.formatPriceValue(false) ?: value

fun Double.addCurrencySymbol(code: String): String = currencySymbol(code) + formatPriceValue(false)

/** The current region's currency code. */
fun getCurrentCurrencyCode(owner: Any?): String? = DorlaLioUtils.getCurrency()?.currency_code

/** How many [to] one [from] is worth, from the stored rates per USD (1 when unknown). */
fun getCurrencyBetweenRate(from: String, to: String): Double {
    if (from == to) return 1.0
    val rates = DorlaLioUtils.getCurrency()?.rate ?: return 1.0
    val fromRate = if (from == "USD") 1.0 else rates[from] ?: return 1.0
    val toRate = if (to == "USD") 1.0 else rates[to] ?: return 1.0
    return if (fromRate == 0.0) 1.0 else toRate / fromRate
}

/** This amount in [code] converted to [target]. */
fun Double.formatRateValue(code: String?, target: String): Double =
    if (code == null) this else this * getCurrencyBetweenRate(code, target)

/** The amount with its currency's symbol. */
fun formatRateSymbolValue(value: Double, code: String?, grouping: Boolean): String =
    currencySymbol(code) + value.formatPriceValue(grouping)

// ---------------------------------------- misc -----------------------------------------------//
/** A path on the upload host: prefix, then the day ("r/q/20240501/"). */
fun buildUploadPath(prefix: String): String =
    prefix.trimEnd('/') + "/" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + "/"

fun toIntValue(value: String): Int = value.trim().toIntOrNull() ?: value.toDoubleOrNull()?.toInt() ?: 0

@JvmName("toIntValueOf")
fun String.toIntValue(): Int = toIntValue(this)

fun Map<String, Any?>.toRequestBody(): RequestBody =
    JSONObject(this).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
