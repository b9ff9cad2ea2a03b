/*
 * An abstract base activity that gives subclasses shared toolbar handling, optional network-change
 * listening, title and right-side toolbar helpers, runtime permission requests and a picture-pick
 * flow. For pictures, toStartPictureChoose shows a choice dialog, startPictureChoose asks for
 * permissions and opens the album or camera through PictureSelectorHelper, and onActivityResult
 * turns the returned data into ImageBean lists for the pictureResult hook. The network callback is
 * created and registered in initLogic only when needNetChangeBroadcast returns true, and it is
 * unregistered in onDestroy.
 */
package com.dorlalio.drivers.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.DefaultPictureChooseParams
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.module.broadcast.NetBroadcastReceiver
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.module.im.IMContract
import com.dorlalio.drivers.module.im.IMPresenter
import com.dorlalio.drivers.module.update.helper.UpdateHelper
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.takeaway.libs.app.DorlaLioBaseActivity

import java.util.Locale

/**
 * Subclasses supply the presenter type P and the view binding VB, and override the open hooks
 * (needNetChangeBroadcast, netChangeCallbackMethod, pictureResult) to receive events.
 */
@Suppress("UNUSED_PARAMETER")
abstract class DorlaLioActivity<P : BasePresenter<out BaseView,out BaseModel>, VB : ViewBinding>(

) : DorlaLioBaseActivity<P,VB>()
    , IMContract.IMView
{

    /**
     * IM Presenter
     */
    val imPresenter by lazy { IMPresenter(this) }

    /**
     * 网络监听 Callback
     */
    private var netChangeCallback : NetBroadcastReceiver.NetChangeCallback? = null

    // The callback is non-null only if initLogic registered it, so activities that never opted in
    // skip the unregister. It is removed before super.onDestroy runs.
    override fun onDestroy() {
        netChangeCallback?.let {
            NetBroadcastReceiver.unRegister(it)
        }
        super.onDestroy()
    }

    override fun isDarkStatusBar(): Boolean = true

    override fun initData() {
    }

    // Subclasses that override initLogic must call super, or back navigation and network listening
    // are never wired.
    @CallSuper
    override fun initLogic() {
        // 设置Toolbar的导航点击事件
        findViewById<Toolbar>(R.id.base_toolbar)?.let {
            // The toolbar navigation icon and the common_back view both route to back(); the ?.let
            // skips layouts that lack either id.
            it.setNavigationOnClickListener { back() }
        }
        findViewById<View>(R.id.common_back)?.let {
            it.setOnClickListener { back() }
        }

        // 设置网络改变监听
        if (needNetChangeBroadcast()) {
            // needNetChangeBroadcast is read only once, here, so changing its result later has no
            // effect on registration.
            initNetChangeBroadcastCallback()
            NetBroadcastReceiver.addCallback(netChangeCallback)
        }
    }

    // ---------------------------------------- 设置网络广播 --------------------------------------------//
    /**
     * 判断是否需要使用网络变化监听
     */
    open fun needNetChangeBroadcast() : Boolean = false

    /**
     * 网络变化Callback，在[needNetChangeBroadcast] 为true时调用
     */
    open fun netChangeCallbackMethod(network: Boolean, type: Int) { }

    /**
     * 初始化网络监听回调
     */
    private fun initNetChangeBroadcastCallback() {
        // Reusing one instance keeps the object passed to addCallback identical to the one removed
        // in onDestroy.
        if (netChangeCallback == null)
            netChangeCallback = object : NetBroadcastReceiver.NetChangeCallback {
                override fun netChange(network: Boolean, type: Int) {
                    // Forwards each broadcast to the open hook that subclasses override.
                    netChangeCallbackMethod(network, type)
                }
            }
    }
    // ---------------------------------------- 设置网络广播 --------------------------------------------//


    /**
     * 设置标题
     * @param txtResId 标题资源ID
     */
    fun setTitleValue(@StringRes txtResId: Int = 0) {
        if (txtResId == 0) {
            // The String? cast selects the text overload rather than recursing into this Int one.
            // The default 0 clears the title.
            setTitleValue(null as String?)
        } else
            setTitleValue(resources.getString(txtResId))
    }

    /**
     * 设置标题文本值
     * @param txtValue 标题值
     */
    fun setTitleValue(txtValue : String?) {
        // This does nothing when the layout has no common_tv_title view.
        findViewById<TextView>(R.id.common_tv_title)?.let {
            it.text = txtValue
        }
    }

    /**
     * 获取标题TextView View
     */
    fun getTitleView() : TextView = findViewById(R.id.common_tv_title)

    /**
     * 设置Toolbar右边小标题
     * @param txtResId 标题资源ID
     */
    fun setRightView(@StringRes txtResId: Int, listener: View.OnClickListener) {
        val value = resources.getString(txtResId)
        // -1 tells the three-argument overload to keep the layout's text color.
        setRightView(value, -1, listener)
    }

    /**
     * 设置Toolbar右边小标题
     * @param text 标题字符串
     */
    fun setRightView(text: String, listener: View.OnClickListener) {
        setRightView(text, -1, listener)
    }

    /**
     * 设置Toolbar右边自定义小标题
     * @param text 小标题值
     * @param textColor 小标题颜色值
     * @param listener 小标题点击监听器
     */
    fun setRightView(text : String, textColor : Int, listener: View.OnClickListener) {
        findViewById<TextView>(R.id.common_tv_right)?.let {
            it.visibility = View.VISIBLE
            it.text = text
            // The overloads pass -1, which keeps the layout's text color. Any other value is
            // applied.
            if (textColor != -1)
                it.setTextColor(textColor)
            it.setOnClickListener(listener)
        }
    }

    /**
     * 获取右边文本TextView View
     */
    fun getRightView(): TextView = findViewById(R.id.common_tv_right)

    /**
     * 设置Toolbar右边ImageView图标及点击事件
     *
     * @param iconRes        图标资源ID
     * @param clickListener  点击监听器
     */
    fun setRightIconAction(@DrawableRes iconRes : Int, clickListener: View.OnClickListener?) {
        // The icon is shown even when clickListener is null, and in that case any earlier click
        // listener is replaced by null.
        findViewById<ImageView>(R.id.commonNavigationRight)?.let {
            it.setImageResource(iconRes)
            it.visibility = View.VISIBLE
            it.setOnClickListener(clickListener)
        }
    }

    /**
     * 设置标题右边文本显示
     * @param visible true 显示，否则GONE
     */
    fun setRightTextVisible(visible : Boolean) {
        findViewById<TextView>(R.id.common_tv_right)?.let {
            // GONE rather than INVISIBLE, so the hidden view takes no space in the toolbar.
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置标题右边Icon显示
     * @param visible true 显示，否则GONE
     */
    fun setRightIconVisible(visible : Boolean) {
        findViewById<ImageView>(R.id.commonNavigationRight)?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }


    /**
     * 根据context获取语言环境
     */
    override fun getLocale(context : Context?): Locale? =
        if (context == null) null else DorlaLioLanguageUtils.getLanguageLocale(context)

    /**
     * 请求权限
     * @param permissions 权限数组
     * @param listener 权限申请结果监听
     */
    fun requestPermission(permissions: Array<String>, listener: PermissionListener) {
        super.requestRuntimePermission(permissions, listener)
    }

    /**
     * 请求权限
     * @param permissions 权限数组
     * @param listener 权限申请结果监听
     */
    fun requestPermission31(permissions: Array<String>, listener: PermissionListener) {
        super.requestRuntimePermission31(permissions, listener)
    }

    // ---------------------------------------- 照片选择Start --------------------------------------------//
    /**
     * 启动弹窗图片选择
     * @param params [DefaultPictureChooseParams] 图片选择配置参数
     * @param method 选择模式回调
     */
    fun toStartPictureChoose(params : DefaultPictureChooseParams? , method : ((mode : Int)->Unit)? = null) {
        // The dialog's items come from R.array.picture_selection. Position 0 maps to camera (type
        // 2) and position 1 to album (type 1). For example, tapping the first item calls method(2)
        // and then startPictureChoose(2, params). Any other position only dismisses the dialog.
        val dialog = CentreSelectDialog(this, resources.getStringArray(R.array.picture_selection))
        dialog.show()
        dialog.setTitle(getString(R.string.title_upload_image))
        dialog.setOnItemListener { position, value ->
            dialog.dismiss()
            when (position) {
                0 -> {
                    method?.invoke(2)
                    startPictureChoose(2, params)
                }
                1 -> {
                    method?.invoke(1)
                    startPictureChoose(1, params)
                }
            }
        }
    }

    // This is read in onActivityResult only after an isInitialized check, so an unassigned value
    // does not throw there.
    private lateinit var imageUri: Uri

    /**
     * 启动图片选择
     * @param type Album = 1, Camera = 2
     * @param enableCrop 是否裁剪
     * @param selectNum 选择数量
     */
    fun startPictureChoose(type : Int = 1, selectNum : Int = 1, enableCrop : Boolean = false) {
        // Wraps the count and crop flag in DefaultPictureChooseParams and delegates to the params
        // overload.
        startPictureChoose(type, DefaultPictureChooseParams(selectNum, enableCrop))
    }

    /**
     * 启动图片选择
     * @param type Album = 1, Camera = 2
     * @param params [DefaultPictureChooseParams]
     */
    fun startPictureChoose(type: Int = 1, params: DefaultPictureChooseParams?) {
        // Null params fall back to DefaultPictureChooseParams(1), that is, a single image.
        val tempParams = (params ?: DefaultPictureChooseParams(1)).changeToPictureParams()
        // Only type 1 opens the album. Any other value, such as 2 or 3, takes the camera path
        // below.
        if (type == 1) {
            requestPermission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            , object : PermissionListener {
                override fun onGranted() {
                    PictureSelectorHelper.openAlbum(this@DorlaLioActivity, tempParams)
                }

                override fun onDenied(permissions: List<String>) {
                    // When read permission is denied, the system album picker is opened instead.
                    // Its result returns under REQUEST_SYSTEM_ALBUM and yields a single ImageBean.
                    PictureSelectorHelper.openSystemAlbum(this@DorlaLioActivity)
                }
            })
            // Returning here keeps the album path from also requesting camera permissions.
            return
        }

        // 拍照
        requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), object : PermissionListener{
            override fun onGranted() {
                // Runs only after both the write-storage and camera permissions are granted.
                PictureSelectorHelper.takePhoto(this@DorlaLioActivity, tempParams)
            }

            override fun onDenied(permissions: List<String>) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each check below is a separate if, not else-if, so every request code is tested on its
        // own. Album results report type 1 and camera results report type 2 to pictureResult.
        super.onActivityResult(requestCode, resultCode, data)

        // 扩展后的图片选择（相册）
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_ALBUM && data != null) {
            // The helper's parsed list is converted to ImageBeans through
            // DorlaLioUtils.parseImageBean.
            val albumFiles = PictureSelectorHelper.parsePictureDataList(this, data)
            pictureResult(1, DorlaLioUtils.parseImageBean(albumFiles))
        }

        // 相册单张选择
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_SYSTEM_ALBUM && data != null) {
            val bean = ImageBean()
            bean.imageUri = data.data
            // A file path is looked up only on API 26 and above. On older versions, imageUrl stays
            // unset and only imageUri is filled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bean.imageUrl = getPicPath(data.data!!)
            }
            pictureResult(1, mutableListOf(bean))
        }

        // 扩展后的图片选择（拍照）
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CAMERA && data != null) {
            val albumFiles = PictureSelectorHelper.parsePictureDataList(this, data)
            pictureResult(2, DorlaLioUtils.parseImageBean(albumFiles))
        }

        // 拍照
        if (resultCode == RESULT_OK && requestCode == 37158 && (data?.data != null || ::imageUri.isInitialized)) {
            val target = data?.data ?: imageUri

            val bean = ImageBean()
            bean.imageUri = target
            // Uri.path is the URI's path component, which for a content URI is not a file system
            // path.
            bean.imageUrl = target.path
            pictureResult(2, mutableListOf(bean))
        }

        // 安装更新包
        if (requestCode == UpdateHelper.REQUEST_INSTALL_PERMISSION) {
            // Handled whatever the resultCode is, so the install step runs even when the user
            // backs out of the permission screen.
            UpdateHelper.postStartInstall(this)
        }
    }

    /**
     * 选择图片结果回调方法
     * @param type Album = 1, Camera = 2
     * @param data 选择图片列表
     */
    open fun pictureResult(type : Int = 1, data : List<ImageBean>) { }

    /**
     * 获取URI对应的文件路径
     */
    private fun getPicPath(uri : Uri) : String? {
        // This queries only the MediaStore DATA column. When the query returns null the result is
        // null, and use closes the cursor.
        val proj: Array<out String> = arrayOf(MediaStore.Images.Media.DATA)

        return contentResolver.query(uri, proj, null, null)?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex(proj.get(0)))
        }
    }
// ---------------------------------------- 照片选择End --------------------------------------------//
}
