/*
 * Holds one text per supported language (zh_cn, en_us, km_kh, lo_la) and picks or updates the one
 * for the app's current language, read from DorlaLioLanguageUtils.getLanguage. Gson maps the
 * fields to those snake_case keys both for toString and for format, which turns the same JSON into
 * a JSONObject for IParamsFormat. Parceling writes and reads the four texts in one fixed order.
 */
package com.dorlalio.drivers.bean.common

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.drivers.app.DorlaLioConstant
import com.dorlalio.drivers.http.IParamsFormat
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * Fields are non-null and start empty, so an empty string, not null, marks a missing translation.
 */
open class MultiStringBean() : Parcelable, IParamsFormat {
    @SerializedName("zh_cn")
    var zhCN: String = ""

    @SerializedName("en_us")
    var enUS: String = ""

    @SerializedName("km_kh")
    var kmKH: String = ""

    @SerializedName("lo_la")
    var loLa: String = ""

    /**
     * Text in the current language; falls back to the first non-empty text of the known languages.
     */
    val currentText: String?
        @JvmName("currentText") get() {
            val locale = DorlaLioLanguageUtils.getLanguage()
            var result = getCurrentText(locale)
            // An unknown locale gives null from getCurrentText(locale), which also starts the
            // fallback.
            if (result.isNullOrEmpty()) {
                var languageList: List<LanguageBean> = DorlaLioUtils.getLanguageList()
                // An empty configured list is replaced by DorlaLioConstant.defaultLanguageList.
                languageList =
                    if (languageList.isEmpty()) DorlaLioConstant.defaultLanguageList else languageList
                // Returns the first non-empty text in list order; e.g. current en_us is empty, the
                // list is [zh_cn, en_us] and zhCN is "A", so "A" comes back.
                for (language in languageList) {
                    result = getCurrentText(language.locale)
                    if (!result.isNullOrEmpty()) {
                        return result
                    }
                }
            } else {
                return result
            }
            // Reached only when no language had text; returns the most recent lookup, which may be
            // empty or null.
            return result
        }

    /**
     * Method form for callers; the property getter is renamed currentText on the JVM so it does
     * not clash with this method.
     */
    fun getCurrentText(): String? = currentText

    /**
     * Matches only these exact lowercase keys; anything else, null included, yields null.
     */
    fun getCurrentText(language: String?): String? {
        return when (language) {
            "zh_cn" -> zhCN
            "en_us" -> enUS
            "km_kh" -> kmKH
            "lo_la" -> loLa
            else -> null
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null read becomes an empty string, keeping the fields non-null.
        zhCN = parcel.readString() ?: ""
        enUS = parcel.readString() ?: ""
        kmKH = parcel.readString() ?: ""
        loLa = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zhCN)
        parcel.writeString(enUS)
        parcel.writeString(kmKH)
        parcel.writeString(loLa)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializes the backing fields under their SerializedName keys; currentText has no field and
     * is left out.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Writes only the current language's field; null text is stored as "", and an unrecognised
     * locale changes nothing.
     */
    fun updateText(text: String?) {
        when (DorlaLioLanguageUtils.getLanguage()) {
            "zh_cn" -> zhCN = text.orEmpty()
            "en_us" -> enUS = text.orEmpty()
            "km_kh" -> kmKH = text.orEmpty()
            "lo_la" -> loLa = text.orEmpty()
            else -> return
        }
    }

    override fun format(): JSONObject {
        return JSONObject(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<MultiStringBean> {
        override fun createFromParcel(parcel: Parcel): MultiStringBean {
            return MultiStringBean(parcel)
        }

        override fun newArray(size: Int): Array<MultiStringBean?> {
            return arrayOfNulls(size)
        }
    }

}
