/*
 * Keeps the rider app's session, settings and cached server data in persistent storage, and adds
 * small formatting, distance and system-settings helpers. Most save and get pairs turn a bean into
 * JSON with Gson, store it under a fixed key through EGetSSPUtils, and parse it again on every
 * read, so each read returns a fresh object and nothing is cached in memory. Login state spans
 * several keys: saveLogin writes the login bean and its user, saveStatus writes the qualification
 * code, and isHasLogin needs both a token and code 3. clearData and loginOut remove these keys and
 * also stop chat and location. The only in-memory state is lastClickTime, which every caller of
 * isFastClick shares.
 */
package com.dorlalio.drivers.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.app.DorlaLioConstant
import com.dorlalio.drivers.bean.common.ConfigBean
import com.dorlalio.drivers.bean.common.DevConfig
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.LanguageBean
import com.dorlalio.drivers.bean.currency.Currency
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.bean.order.OverTimeRule
import com.dorlalio.drivers.bean.order.OverTimeRuleBean
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.bean.update.ConfigureBean
import com.dorlalio.drivers.module.im.helper.IMBusinessHelper
import com.dorlalio.drivers.module.im.manager.EGetSIMManager
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.LocationService
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.base.utils.LibFileUtils
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DorlaLioUtils {

    // Read as properties too by DataUploadHelper and the account, main and order screens.
    val isHasLogin: Boolean @JvmName("isHasLoginValue") get() = isHasLogin()
    val locationInfo: LocationBean? @JvmName("locationInfoValue") get() = getLocationInfo()
    val workStatus: Int @JvmName("workStatusValue") get() = getWorkStatus()
    val rideInfo: RiderBean? @JvmName("rideInfoValue") get() = getRideInfo()
    val config: ConfigBean? @JvmName("configValue") get() = getConfig()
    val customer: Customer? @JvmName("customerValue") get() = getCustomer()
    val showLastMobile: Array<String>? @JvmName("showLastMobileValue") get() = getShowLastMobile()
    val languageList: ArrayList<LanguageBean> @JvmName("languageListValue") get() = getLanguageList()
    val currency: Currency? @JvmName("currencyValue") get() = getCurrency()

    /**
     * A null or empty id is ignored, so an id saved earlier stays until clearRequestId removes it.
     */
    fun saveRequestId(requestId: String?) {
        if (!requestId.isNullOrEmpty()) {
            EGetSSPUtils.put("request_id", requestId)
        }
    }

    fun clearRequestId() {
        EGetSSPUtils.remove("request_id")
    }

    fun getRequestId(): String? {
        return EGetSSPUtils.getString("request_id", null)
    }

    /**
     * Compares the Google Play services status for the application context with SUCCESS; any other
     * status gives false.
     */
    fun isGoogleAvailable():Boolean{
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(DorlaLioApplication.getApplicationObj()) == ConnectionResult.SUCCESS;
    }

    /**
     * 是否使用google地图
     */
    fun useGoogleMap(): Boolean {
        // Both conditions must hold, so a build for the channel checked by
        // DorlaLioAppUtils.isHuaweiChannel never uses Google Maps, even when Play services are
        // present.
        return !DorlaLioAppUtils.isHuaweiChannel() && isGoogleAvailable()
    }

    /**
     * 保存配置信息
     */
    fun saveConfig(configBean: ConfigBean?) {
        // Gson writes a null bean as the text null, so a later getConfig parses it back to null.
        val json = Gson().toJson(configBean)
        EGetSSPUtils.put("config", json)
    }

    /**
     * 获取配置信息
     */
    fun getConfig(): ConfigBean? {
        // With nothing stored, Gson receives null and returns null, so every caller must handle a
        // missing config.
        val string = EGetSSPUtils.getString("config", null)
        return Gson().fromJson(string, ConfigBean::class.java)
    }

    /**
     * 保存开发者配置
     */
    fun saveDevConfigInfo(devConfig: DevConfig) {
        val toJson = Gson().toJson(devConfig)
        EGetSSPUtils.put("dev_config", toJson)
    }

    /**
     * 获取开发者配置
     */
    fun getDevConfigInfo(): DevConfig? {
        val string = EGetSSPUtils.getString("dev_config")
        return Gson().fromJson(string, DevConfig::class.java)
    }

    /**
     * 是否是极光推送
     */
    fun isJPush(): Boolean {
        // With no saved config this gives true while isTpns gives false, so JPush is the provider
        // until a config arrives.
        val config = getConfig()
        return config?.isJPush() ?: true
    }

    /**
     * 是否是腾讯
     */
    fun isTpns(): Boolean {
        val config = getConfig()
        return config?.isTpns() ?: false
    }

    /**
     * 保存推送id
     */
    fun savePushId(type: Int, registerId: String?) {
        // Read-modify-write of the shared PushInfoBean: only the field for the given type changes
        // and the other provider's id is kept. An unknown type saves the bean unchanged.
        val pushInfo = getPushInfo()
        when (type) {
            PushInfoBean.PUSH_TYPE_JG -> {//极光
                pushInfo.jPushId = registerId;
            }
            PushInfoBean.PUSH_TYPE_XG -> {//腾讯
                pushInfo.tpsnToken = registerId;
            }
        }
        savePushInfo(pushInfo)
    }

    /**
     * 获取推送id
     */
    fun getPushId(type: Int): String? {
        val pushInfo = getPushInfo()
        when (type) {
            PushInfoBean.PUSH_TYPE_JG -> {//极光
                // A missing cached JPush id is taken from the SDK. The id, which may still be
                // empty, is written back on every call, so this getter also writes to storage.
                var id = pushInfo.jPushId
                if (id.isNullOrEmpty()) {
                    id = JPushInterface.getRegistrationID(DorlaLioApplication.getApplicationObj());
                }
                savePushId(PushInfoBean.PUSH_TYPE_JG, id);
                return id;
            }
            PushInfoBean.PUSH_TYPE_XG -> {//腾讯
                return pushInfo.tpsnToken
            }
            else -> return null
        }
    }

    /**
     * 获取区域码
     */
    fun getRegionCode(defaultValue: Long = 0L): Long {
        // Returns the caller's default when no region is stored, for example 0 when called with no
        // argument.
        return EGetSSPUtils.getLong("region", defaultValue)
    }

    /**
     * 保存区域码
     */
    fun saveRegionCode(regionCode: Long?) {
        // Passing null deletes the key, so the next getRegionCode falls back to its default.
        if (regionCode == null) {
            EGetSSPUtils.remove("region")
        } else {
            EGetSSPUtils.put("region", regionCode)
        }
    }

    /**
     * 获取push信息
     */
    fun getPushInfo(): PushInfoBean {
        val pushInfo = EGetSSPUtils.getString("push_info")
        var bean = Gson().fromJson(pushInfo, PushInfoBean::class.java)
        // The result is never null: when nothing is stored, a fresh PushInfoBean is returned,
        // which savePushId then fills in and stores.
        if (bean == null) {
            bean = PushInfoBean();
        }
        return bean
    }

    /**
     * 保存push信息
     */
    private fun savePushInfo(pushInfoBean: PushInfoBean?) {
        val toJson = Gson().toJson(pushInfoBean)
        EGetSSPUtils.put("push_info", toJson)
    }

    /**
     * 创建userAgent
     */
    fun buildUserAgent(): String {
        val stringBuilder = StringBuilder();
        // Produces text shaped as E-GetS-Rider/versionName (Linux; Android release; brand/model),
        // followed by the common tokens from addCommonValue.
        stringBuilder.append("E-GetS-Rider/").append(AppUtils.getAppVersionName())
            .append(" ").append("(Linux; Android ${Build.VERSION.RELEASE}; ")
            .append(Build.BRAND).append("/").append(Build.MODEL).append(")");
        addCommonValue(stringBuilder)
        return stringBuilder.toString();
    }

    /**
     * 创建webview的useragent
     */
    fun buildWebViewUserAgent(webViewUserAgent:String): String {
        // Keeps the WebView's own agent text first and appends the app token and the common tokens
        // after it.
        val stringBuilder = StringBuilder(webViewUserAgent);
        stringBuilder.append(" ").append("E-GetS-Rider/").append(AppUtils.getAppVersionName())
        addCommonValue(stringBuilder)
        return stringBuilder.toString();
    }

    /**
     * 添加公共值
     */
    private fun addCommonValue(stringBuilder: StringBuilder) {
        //拼接网络类型
        stringBuilder.append(" ").append("NetType/")
            .append(getNetworkName())
        //拼接语言
        stringBuilder.append(" ").append("Lang/")
            .append(DorlaLioLanguageUtils.getLanguage())
        //拼接lld
        val lldValue =
            CommonUtils.getLldValue(DorlaLioApplication.getApplicationObj(), getRegionCode())
        // The LLD token is added only when CommonUtils gives a value for the stored region code,
        // so the header can lack it.
        if (lldValue != null) {
            stringBuilder.append(" ").append("LLD/")
                .append(lldValue)
        }

        // 拼接小数，代表屏幕密度
        val screenDensity = ScreenUtils.getScreenDensity();
        // The density is appended as the float from ScreenUtils, for example scale/3.0 when the
        // density is 3.
        stringBuilder.append(" ").append("scale/").append(screenDensity)
    }

    /**
     * 获取网络名称
     */
    private fun getNetworkName(): String {
        // runCatching together with !! turns both a thrown exception and a null type into null.
        // The when below maps null, and any enum value not listed, to the localized unknown text.
        val networkType = kotlin.runCatching {
            NetworkUtils.getNetworkType()!!;
        }.getOrNull();
        val unknown = DorlaLioApplication.getApplicationObj().getString(R.string.un_known);
        return when (networkType) {
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            else ->
                unknown
        }
    }

    /**
     * 保存uuid
     */
    fun saveUUID(uuid: String?) {
        // A null or empty uuid is ignored and leaves the stored one in place.
        if (!uuid.isNullOrEmpty()) {
            EGetSSPUtils.put("uuid", uuid)
        }
    }

    /**
     * 获取uuid
     */
    fun getUUID(): String {
        // Returns an empty string, not null, when no uuid has been saved.
        return EGetSSPUtils.getString("uuid", "")
    }

    /**
     * 退出登录
     */
    fun loginOut(context: Context?) {
        //做清除操作
        clearData()
        //跳转登录
        if (context != null) {
            // The finally block starts LoginActivity even if closing the open activities throws.
            // With a null context the data is still cleared, but no screen is opened.
            try {
                ActivityUtils.finishAllActivities();
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                LoginActivity.start(context);
            }
        }
    }

    /**
     * 清除所有跟登录有关的数据
     */
    fun clearData() {
        //断开聊天
        EGetSIMManager.endChat()
        //清除IM token缓存
        IMBusinessHelper.deleteAllCacheData()
        //清除sp
        clearLoginInfo()
        // Stopping LocationService comes last, and any exception from it is swallowed, so a
        // failure there never blocks logout.
        try {
            LocationService.onDestroy()
        } catch (e: Exception) {

        }
    }

    /**
     * 清除登录有关的信息
     */
    fun clearLoginInfo() {
        // Writes null to the three keys that getCustomer, getLoginBean and isHasLogin read.
        EGetSSPUtils.put("user", null)
        EGetSSPUtils.put("login", null)
        //清除资质状态
        EGetSSPUtils.put("qualifications", null)
    }

    /**
     * 判断是否登录成功
     */
    fun isHasLogin(): Boolean {
        //先判断是否有登录的token
        if (getToken().isNullOrEmpty()) {
            return false;
        }
        // A user counts as logged in only with a non-empty token and a stored qualification status
        // of exactly 3. Any other status, or no status at all, gives false.
        return EGetSSPUtils.getInt("qualifications")?.run {
            this == 3
        } ?: false;
    }

    /**
     * 保存状态信息
     */
    fun saveStatus(status: Int) {
        EGetSSPUtils.put("qualifications", status)
    }

    /**
     * 保存上次登录的用户
     */
    fun saveLastLoginUser(mobile: String) {
        EGetSSPUtils.put("last_mobile", mobile)
    }

    /**
     * 清除上次登录的用户
     */
    fun clearLastLoginUser() {
        EGetSSPUtils.put("last_mobile", null)
    }

    /**
     * 获取上次登录的用户
     */
    fun getShowLastMobile(): Array<String>? {
        val string = EGetSSPUtils.getString("last_mobile")
        // Only the first prefix in getDefaultCodeRequest that the stored number starts with is
        // used; it returns the getDefaultCode entry at the same index paired with the rest of the
        // number. With an entry 12 and a stored value 12034, the result pairs that display code
        // with 034. If no prefix matches, the result is null.
        if (!string.isNullOrEmpty()) {
            val defaultCodeRequest = getDefaultCodeRequest();
            val defaultCode = getDefaultCode();
            defaultCodeRequest.forEachIndexed { index, t ->
                if ((string.startsWith(t))) {
                    // This drops only the leading code.
                    val showMobile = string.substring(t.length)
                    return arrayOf(defaultCode[index], showMobile)
                }

            }
        }
        return null
    }

    /**
     * 获取上次登录的用户
     */
    fun getLastMobileForIM(formatWhenKH: Boolean = true): Array<String>? {
        val string = EGetSSPUtils.getString("last_mobile")
        if (!string.isNullOrEmpty()) {
            val defaultCodeRequest = getDefaultCodeRequest();
            // Unlike getShowLastMobile, this returns the matched request prefix itself rather than
            // the display code.
            defaultCodeRequest.forEachIndexed { index, t ->
                if ((string.startsWith(t))) {
                    var showMobile = string.substring(t.length)
                    if (formatWhenKH) {
                        // With formatWhenKH, one leading 0 is dropped from the rest of the number.
                        // For prefix 12 and stored 12034 the result is [12, 34], or [12, 034] when
                        // the flag is false.
                        showMobile = if (showMobile.isNotEmpty() && showMobile.startsWith("0")) {
                            showMobile.substring(1)
                        } else {
                            showMobile;
                        }
                    }
                    return arrayOf(t, showMobile)
                }

            }
        }
        return null
    }

    /**
     * 获取token
     */
    fun getToken(): String? {
        // The token lives inside the stored login bean, so clearLogin or clearLoginInfo makes this
        // return null.
        val loginBean = getLoginBean()
        return loginBean?.token
    }

    /**
     * 获取ucasta
     */
    fun getUcasta(): String? {
        val loginBean = getLoginBean()
        return loginBean?.ucasta
    }

    /**
     * 保存登录相关信息
     */
    fun saveLogin(loginBean: LoginBean) {
        val toJson = Gson().toJson(loginBean)
        EGetSSPUtils.put("login", toJson)
        //保存用户信息
        if (loginBean.userInfo != null) {
            // The login's userInfo is also stored under the user key, so getCustomer and getUid
            // reflect the newest login.
            saveCustomer(loginBean.userInfo!!)
        }
    }

    /**
     * 清除token
     */
    fun clearLogin() {
        EGetSSPUtils.put("login", null)
    }

    /**
     * 获取登录相关信息
     */
    fun getLoginBean(): LoginBean? {
        val user = EGetSSPUtils.getString("login", null)
        return Gson().fromJson(user, LoginBean::class.java)
    }

    /**
     * 更新token
     */
    fun changeToken(loginBean: LoginBean) {
        val oldLoginBean = getLoginBean();
        // Does nothing when no login is stored. Otherwise only token and ucasta are replaced, and
        // saveLogin also writes the kept userInfo again.
        if (oldLoginBean != null) {
            oldLoginBean.token = loginBean.token;
            oldLoginBean.ucasta = loginBean.ucasta;
            saveLogin(oldLoginBean);
        }
    }

    /**
     * 获取用户
     */
    fun getCustomer(): Customer? {
        val user = EGetSSPUtils.getString("user", null)
        return Gson().fromJson(user, Customer::class.java)
    }

    /**
     * 获取uid
     */
    fun getUid(): String? {
        val customer = getCustomer()
        // Reads the stored customer's uuid field, not the separate value written by saveUUID.
        return customer?.uuid
    }

    /**
     * 保存用户
     */
    fun saveCustomer(customer: Customer) {
        val toJson = Gson().toJson(customer)
        EGetSSPUtils.put("user", toJson)
    }

    /**
     * 保存骑手信息
     */
    fun saveRideInfo(rider: RiderBean) {
        val json: String = Gson().toJson(rider)
        EGetSSPUtils.put("rider", json)
    }

    /**
     * 获取骑手信息
     */
    fun getRideInfo(): RiderBean? {
        val user = EGetSSPUtils.getString("rider", null)
        return Gson().fromJson(user, RiderBean::class.java)
    }


    /**
     * 获取货币信息
     */
    fun getCurrency(): Currency? {
        val user = EGetSSPUtils.getString("current_currency", null)
        return Gson().fromJson(user, Currency::class.java)
    }

    /**
     * 获取货币
     */
    fun getCurrencySymbol(): String {
        val user = getCurrency()
        // Falls back to the dollar string resource when no currency is stored or its symbol is
        // null.
        return user?.symbol ?: toResString(R.string.dollar)
    }

    /**
     * 保存货币
     */
    fun saveCurrency(currency: Currency?) {
        val toJson: String = Gson().toJson(currency)
        EGetSSPUtils.put("current_currency", toJson)
    }

    /**
     * 解析成ImageBean
     */
    fun parseImageBean(dataList: List<BaseImageItem>?): List<ImageBean> {
        // A null list gives an empty list. Order is kept, and each item's URL and local path are
        // copied into a new ImageBean.
        val transformerList = arrayListOf<ImageBean>();
        dataList?.forEach {
            val imageBean = ImageBean();
            imageBean.imageUrl = it.getImageUrl()
            imageBean.imageUri = it.getImagePath()
            transformerList.add(imageBean);
        }
        return transformerList;
    }

    /**
     * 保存定位信息
     */
    fun saveLocationInfo(locationBean: LocationBean) {
        val toJson = Gson().toJson(locationBean)
        EGetSSPUtils.put("location", toJson)
    }

    /**
     * 获取 定位信息
     */
    fun getLocationInfo(): LocationBean? {
        val string = EGetSSPUtils.getString("location")
        // Returns null when no location is stored; getRealLng and getRealLat then use their
        // defaults.
        return Gson().fromJson(string, LocationBean::class.java)
    }

    /**
     * 获取定位的经度信息
     */
    fun getRealLng(defaultLng: Double = 0.0): Double {
        val locationInfo = getLocationInfo()
        // Falls back to the default when there is no stored location or its longitude is null.
        return locationInfo?.longitude ?: defaultLng
    }

    /**
     * 获取定位的纬度信息
     */
    fun getRealLat(defaultLat: Double = 0.0): Double {
        val locationInfo = getLocationInfo()
        return locationInfo?.latitude ?: defaultLat
    }

    /**
     * 格式化距离(km)
     */
    fun distanceChange(distance: Double): String {
        // The separator is fixed to '.' so the output does not follow a locale that uses a decimal
        // comma. The value is not converted: 3.14159 becomes 3.14km and 2 becomes 2.00km.
        val decimalFormat =
            DecimalFormat("0.00")
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        return "${decimalFormat.format(distance)}km"
    }

    /**
     * 是否震动
     */
    fun getVibratorStatus(): Boolean {
        // Vibration is off until setVibratorStatus stores true.
        return EGetSSPUtils.getBoolean("vibrator", false)
    }

    fun setVibratorStatus(vibrator: Boolean) {
        EGetSSPUtils.put("vibrator", vibrator)
    }

    /**
     * 获取状态
     */
    fun getWorkStatus(): Int {
        // Returns 3 when no status has been saved; saveWorkStatus writes the same key.
        return EGetSSPUtils.getInt("word_status") ?: 3
    }

    /**
     * 保存状态
     */
    fun saveWorkStatus(status: Int) {
        EGetSSPUtils.put("word_status", status)
    }

    /**
     * 距离计算
     */
    fun distancePost(
        lat: Double,
        lng: Double,
        lat1: Double,
        lng1: Double
    ): Float {
        //使用库计算
        LogUtils.d(lat, lng, lat1, lng1)
        // DPoint takes latitude first, matching the parameter order here. This distance comes from
        // the AMap library rather than from the formula in getDistance, so the two results can
        // differ.
        val pointA = DPoint(lat, lng)
        val pointB = DPoint(lat1, lng1)
        return CoordinateConverter.calculateLineDistance(pointA, pointB)
    }

    /**
     * 计算两点距离
     */
    fun getDistance(startLat: Double, startLng: Double, endLat: Double, endLng: Double): Double {
        //A [startLatRad , startLngRad]
        //B [endLatRad , endLngRad]
        val startLatRad = startLat * (Math.PI / 180)
        val endLatRad = endLat * (Math.PI / 180)
        val startLngRad = startLng * (Math.PI / 180)
        val endLngRad = endLng * (Math.PI / 180)
        val earthRadiusKm = 6371.0 //地球半径，KM

        // Spherical law of cosines with a 6371 km radius. For (0,0) to (0,1) the central angle is
        // 1 degree, about 0.0174533 rad, which gives about 111.195 km.
        val distanceKm =
            earthRadiusKm * Math.acos(Math.sin(startLatRad) * Math.sin(endLatRad) + Math.cos(startLatRad) * Math.cos(endLatRad) * Math.cos(endLngRad - startLngRad)) //Math.acos()函数是反三角函数，得出角度
        return try {
            // Rounds half up to two decimals, so 111.195 becomes 111.19 or 111.2 depending on the
            // exact double. For identical points, rounding can push the acos argument just above
            // 1, which gives NaN. BigDecimal then throws, and the catch returns 0.0.
            BigDecimal(distanceKm).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() //JAVA保留2位小数四舍五入
        } catch (e: Exception) {
            e.printStackTrace();
            0.0
        }
    }

    /**
     * 存储语言列表
     */
    fun saveLanguageList(value: String?) {
        EGetSSPUtils.put("language_list", value)
    }

    /**
     * 获取语言列表
     */
    fun getLanguageList(): ArrayList<LanguageBean> {
        val string = EGetSSPUtils.getString("language_list")
        val list = arrayListOf<LanguageBean>();
        try {
            // Keeps only entries whose locale is in DorlaLioConstant.supportLanguage. No stored
            // list, a null parse result or any parse exception all give an empty list.
            val remoteDataList = Gson().fromJson<ArrayList<LanguageBean>>(
                string,
                object : TypeToken<ArrayList<LanguageBean>>() {}.type
            )
            remoteDataList?.forEach {
                if (DorlaLioConstant.supportLanguage.contains(it.locale)) {
                    list.add(it);
                }
            }
        }catch (e:Exception){

        }
        return list
    }

    /**
     * 复制到剪贴板
     */
    fun copy(context:Context,res:String?,toast:Boolean = true){
        try {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            // Any failure is swallowed, and the toast is shown only after the clip has been set.
            val clip: ClipData = ClipData.newPlainText("text", res);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            if (toast){
                showToast(R.string.copy_success);
            }
        }catch (e:Exception){

        }
    }

    /**
     * 纠正显示的订单号
     */
    fun buildOrderNo(orderNo: String): String {
        var showOrderNo = orderNo;
        // Inserts a hyphen before the last 8 characters, so 1234567890 becomes 12-34567890.
        // Numbers of 8 characters or fewer are returned unchanged.
        if (orderNo.length > 8) {
            val orderNoBuffer = StringBuffer(orderNo);
            orderNoBuffer.insert(orderNo.length - 8, "-");
            showOrderNo = orderNoBuffer.toString();
        }
        return showOrderNo;
    }

    /**
     * 获取下载更新的路径
     */
    fun getSaveDownloadApkPath():String{
        // Creates the app folder under the external files area when it is missing, and returns its
        // path.
        val createFilePathInExternalFiles =
            LibFileUtils.createFilePathInExternalFiles(DorlaLioApplication.getApplicationObj(), "app", false)
        val appDir = File(createFilePathInExternalFiles)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        return createFilePathInExternalFiles ?: ""
    }


    private const val MIN_CLICK_DELAY_TIME = 500

    /**
     * One timestamp shared by every caller, so a tap on one button can mark a tap on another as
     * fast.
     */
    private var lastClickTime: Long = 0


    /**
     * 快速点击判断
     */
    fun isFastClick(): Boolean {
        // The time is updated even when the click counts as fast. Taps at 0, 400 and 800 ms give
        // false, true and true, because each gap of 400 ms is under 500. The first call compares
        // with 0, so it is never fast.
        val b = System.currentTimeMillis() - lastClickTime < MIN_CLICK_DELAY_TIME
        if (b) {
            LogUtils.e("-----isFastClick-----")
        }

        lastClickTime = System.currentTimeMillis();
        return b;
    }

    /**
     * 打开忽略电池优化
     */
    fun ignoreBatteryOptimization(context: Context) {
        // Only API 23 and above have this setting. When the app is not yet exempt, the system
        // dialog for this package is opened, and any exception, such as no activity to handle the
        // intent, is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val powerManager =
                    context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val hasIgnored = powerManager.isIgnoringBatteryOptimizations(
                    context.packageName
                )
                //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
                if (!hasIgnored) {
                    val intent =
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 经纬度保留小数点后6位
     */
    fun setLocationFormat(locationBean: LocationBean): LocationBean {
        // US symbols are used here, whatever the device locale. If the formatted text does not parse as a
        // Double, the field becomes null. For example, 104.9282161 becomes 104.928216.
        val sixDecimals = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))
        locationBean.longitude =
            sixDecimals.format(locationBean.longitude).toDoubleOrNull()
        locationBean.latitude =
            sixDecimals.format(locationBean.latitude).toDoubleOrNull()
        return locationBean
    }

    /**
     * 存储 订单超时补偿 规则
     */
    fun saveOrderCompensate(data: List<OverTimeRuleBean>) {
        // The list is wrapped in an OverTimeRule under its config field before it is stored as
        // JSON.
        val rule = OverTimeRule()
        rule.config = data
        val json = Gson().toJson(rule)
        EGetSSPUtils.put("orderCompensate", json)
    }

    /**
     * 存储androidId
     */
    fun saveAndroidId(id:String?){
        // A null id is passed straight to storage; clearSPAndroidId removes the key instead.
        EGetSSPUtils.put("android_id",id);
    }

    /**
     * 获取androidId
     */
    fun getAndroidID():String?{
        return EGetSSPUtils.getString("android_id");
    }

    /**
     * 清除存储的androidId
     */
    fun clearSPAndroidId(){
        EGetSSPUtils.remove("android_id");
    }

    /**
     * 去打开通知权限设置
     */
    fun openNotificationSettings(context: Context?){
        try {
            val intent = Intent();
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. From API 26 the
            // package goes in EXTRA_APP_PACKAGE; on older versions the app_package and app_uid
            // extras are used, and the oldest path opens the app details page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                intent.putExtra("app_package", context?.packageName);
                intent.putExtra("app_uid", context?.applicationInfo?.uid);
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.data = Uri.parse("package:" + context?.packageName);
            }
            context?.startActivity(intent);
        } catch (e: Exception) {
            e.printStackTrace();
            try {
                // If the specific settings screen cannot be opened, the general settings screen is
                // tried, and a second failure is only printed.
                val intent = Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.action = Settings.ACTION_SETTINGS;
                context?.startActivity(intent);
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否打开了通知权限
     */
    fun isNotificationEnabled(context: Context) :Boolean{
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 获取连接对应的文件名称
     */
    fun getFileName(path:String?):String{
        // A null path gives .png. A path ending in a slash, or one with no slash, is returned as
        // is.
        if (path == null){
            return ".png"
        }

        if (path.endsWith("/")){
            return path;
        }

        val lastIndexOfSlash = path.lastIndexOf("/")
        if (lastIndexOfSlash<0){
            return path;
        }
        // The substring starts at the slash, so a/b/c.png gives /c.png with the slash included.
        return path.substring(lastIndexOfSlash);
    }

    /**
     * 保存签名更新日期
     */
    fun saveSignDialog() {
        val time = System.currentTimeMillis();
        // Stores the current time in milliseconds; hasShowSign compares its calendar day with
        // today.
        EGetSSPUtils.put("sign", time)
    }

    /**
     * 是否已经更新
     */
    fun hasShowSign(): Boolean {
        val time = EGetSSPUtils.getLong("sign")
        //获取现在日期
        val aCalendar = Calendar.getInstance()
        val nYear1 = aCalendar[Calendar.YEAR] //当前时间
        val nMonth1 = aCalendar[Calendar.MONTH] //当前时间
        val nDay1 = aCalendar[Calendar.DAY_OF_MONTH] //当前时间
        // A missing timestamp becomes 0, the epoch, which only matches today if the clock is at
        // that date.
        val savedDate = Date(time ?: 0)
        //获取被更新的日期
        val aCalendar2 = Calendar.getInstance()
        aCalendar2.time = savedDate
        val nYear2 = aCalendar2[Calendar.YEAR]
        val nMonth2 = aCalendar2[Calendar.MONTH]
        val nDay2 = aCalendar2[Calendar.DAY_OF_MONTH]
        // True only when year, month and day are all equal in the device's default time zone, so
        // the mark expires at local midnight.
        return nDay2 == nDay1 && nYear1 == nYear2 && nMonth1 == nMonth2;
    }

    /**
     * 保存 应用已更新标识
     */
    fun saveUpdate(){
        // The flag stays set until clearUpdate removes it; hasUpdate reads the same key.
        EGetSSPUtils.put("rider_update",true);
    }

    /**
     * 清除 应用已更新标识
     */
    fun clearUpdate(){
        EGetSSPUtils.remove("rider_update");
    }

    /**
     * 应用是否已经检查过更新
     */
    fun hasUpdate():Boolean{
        return EGetSSPUtils.getBoolean("rider_update");
    }


    /**
     * 保存 考勤通知标识
     */
    fun saveAttendanceNotice(){
        // Stores the flag that hasAttendanceNotice reads.
        EGetSSPUtils.put("attendance_notice",true);
    }


    /**
     * 是否已有考勤通知标识
     */
    fun hasAttendanceNotice():Boolean{
        return EGetSSPUtils.getBoolean("attendance_notice");
    }

    /**
     * 保存应用市场的配置
     */
    fun saveHuaweiConfigure(bean: ConfigureBean?){
        // hasGdMap and clearHuaweiConfigure use the same key text, spacing included, and all three
        // must stay identical.
        val json = Gson().toJson(bean)
        EGetSSPUtils.put("huawei_configure ",json);
    }

    /**
     * 是否有高德地图
     */
    fun hasGdMap() : Boolean{
        val json = EGetSSPUtils.getString("huawei_configure ", null)
        // runCatching turns a missing config, where !! on null throws, or a parse failure into
        // false.
        return kotlin.runCatching {
            Gson().fromJson(json,ConfigureBean::class.java)?.hasGdMap()!!
        }.getOrElse {
            false
        };
    }

    /**
     * 去除配置信息
     */
    fun clearHuaweiConfigure(){
        EGetSSPUtils.remove("huawei_configure ");
    }


}
