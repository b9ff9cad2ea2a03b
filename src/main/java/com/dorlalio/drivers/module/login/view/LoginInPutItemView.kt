/*
 * A login form row that wraps an EditText with optional left and right icons, a country-code
 * selector, a captcha button and an underline. Layout attributes are read once at construction and
 * fix the row's look, its input type, what the right icon does and how getInputText validates. The
 * right icon either clears the text or toggles password visibility, and a text watcher keeps a
 * clear icon visible only while there is text. Tapping the code area opens a picker over
 * getShowAreaCode, writes the chosen code into tvCode and then fires codeSelectLister.
 */
package com.dorlalio.drivers.module.login.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewLoginInputItemBinding
import com.dorlalio.drivers.utils.getDefaultCode
import com.dorlalio.drivers.utils.getRequestCodeByCode
import com.dorlalio.drivers.utils.getShowAreaCode
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.CustomOptionsPickerBuilder

class LoginInPutItemView : LinearLayout {
    /**
     * Assigned in both constructors before any other member touches it.
     */
    lateinit var bind: ViewLoginInputItemBinding

    //输入框的功能
    var inputFunction: String? = fun_common

    /**
     * 右侧图标的功能
     */
    var rightFun: String? = null

    /**
     * Invoked after the picker writes a new code into tvCode, so tvCode already holds the new
     * value when the callback runs.
     */
    var codeSelectLister : ( ()-> Unit)? = null

    /**
     * Reads no attributes, so rightFun stays null, inputFunction stays fun_common and the right
     * icon gets no click listener.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_login_input_item, this)
        bind = ViewLoginInputItemBinding.bind(this.rootView)
        // The first entry of the shown area-code list is the initial code.
        bind.tvCode.text = getShowAreaCode(this)[0]
        bind.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads rightFun at call time, so the value set later in initAttr is the one that
            // counts.
            override fun afterTextChanged(s: Editable?) {
                // 是否含有清楚按钮的图标
                if (rightFun.equals("clear")) {
                    bind.ivRightIcon.visible(bind.edit.text.toString().isNotEmpty()
                    )
                }
            }
        })
        bind.codeLayout.setOnClickListener {
            // While input is disabled, the code picker cannot be opened.
            if(bind.edit.isEnabled){
                showCodePick()
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        View.inflate(context, R.layout.view_login_input_item, this)
        bind = ViewLoginInputItemBinding.bind(this.rootView)
        bind.tvCode.text = getShowAreaCode(this)[0]
        bind.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 是否含有清楚按钮的图标
                if (rightFun.equals("clear")) {
                    bind.ivRightIcon.visible(bind.edit.text.toString().isNotEmpty())
                }
            }
        })
        bind.codeLayout.setOnClickListener {
            if(bind.edit.isEnabled){
                showCodePick()
            }
        }
        // Runs after the watcher and listener are attached; it sets rightFun and wires the right
        // icon.
        initAttr(context, attributeSet)
    }

    /**
     * The numeric indices are positions in R.styleable.LoginInPutItemView; index 1 drives both the
     * EditText's enabled state and ivCode's visibility.
     */
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val array =
            context?.obtainStyledAttributes(attrs, R.styleable.LoginInPutItemView)
        //左侧图标
        val leftIcon = array?.getDrawable(6)
        this.bind.ivLeftIcon.background = leftIcon
        //右侧图标
        val rightIcon = array?.getDrawable(9)
        this.bind.ivRightIcon.background = rightIcon
        //是否含有下划线
        this.bind.line.visible(array?.getBoolean(7, true) ?: true)
        //hint 文字
        val hint = array?.getString(4)
        this.bind.edit.hint = hint
        //绑定输入类型
        val inputType = array?.getInt(0, InputType.TYPE_CLASS_TEXT)
        this.bind.edit.inputType = inputType ?: InputType.TYPE_CLASS_TEXT
        //右侧图标点击后的功能
        this.rightFun = array?.getString(8)
        // The listener captures rightFun as it is now, so changing rightFun later does not change
        // what a tap does.
        rightOnclick(this.rightFun)
        //是否显示
        this.bind.ivRightIcon.visible(array?.getBoolean(10, false)?: false)
        //是否可以输入
        this.bind.edit.isEnabled = array?.getBoolean(1, true) ?: true
        //设置为国际化
        this.bind.ivCode.visible(array?.getBoolean(1, true) ?: true)
        this.bind.codeLayout.visible(array?.getBoolean(3, false)?: false)
        //获取验证码
        this.bind.tvCaptcha.visible(array?.getBoolean(2, false) ?: false)
        //绑定功能
        this.inputFunction = array?.getString(5)
        // The typed array must be recycled after its last read.
        array?.recycle()
    }

    /**
     * 输入框是否可以输入
     */
    fun setEditAble(editable : Boolean){
        // The code arrow shows only while the field is editable, matching the picker guard in the
        // code-area click.
        this.bind.edit.isEnabled = editable
        this.bind.ivCode.visible(editable)
    }

    /**
     * 设置输入的文字
     */
    fun setShowText(title : String){
        this.bind.edit.setText(title)
    }

    /**
     * 右侧图标是否显示
     */
    fun setRightVisible(visible : Boolean){
        this.bind.ivRightIcon.visible(visible)
    }

    /**
     * 获取输入的内容,但是这个内容
     */
    fun getInputText() : String{
        // Returns "" whenever validation fails. In mobile mode the trimmed number must exceed a
        // length tied to which default code is shown; for example, with getDefaultCode(this)[1]
        // shown, an 11-digit number gives the country code plus the digits, but 10 digits gives
        // "". A code that matches none of the three defaults also gives "". In password mode at
        // least 6 trimmed characters are needed.
        var inputText : String = ""
        if(this.inputFunction == fun_mobile){
            //手机号
            if(this.bind.tvCode?.text == getDefaultCode(this)[0] && this.bind.edit.text.toString().trim().length > 7){
                inputText = getCountryCode()+bind.edit.text.toString().trim()
            }else if(this.bind.tvCode?.text == getDefaultCode(this)[1] && this.bind.edit.text.toString().trim().length > 10){
                inputText = getCountryCode()+bind.edit.text.toString().trim()
            }else if(this.bind.tvCode?.text == getDefaultCode(this)[2] && this.bind.edit.text.toString().trim().length > 7){
                inputText = getCountryCode()+bind.edit.text.toString().trim()
            }
        }else if(this.inputFunction == fun_password){
            if(bind.edit.text.toString().trim().length > 5){
                inputText = bind.edit.text.toString().trim()
            }
        }else{
            inputText = bind.edit.text.toString().trim()
        }
        return inputText
    }

    /**
     * 获取手机号的国家码
     */
    fun getCountryCode() : String{
        // Converts the displayed code into its request form through getRequestCodeByCode.
        return getRequestCodeByCode(this, this.bind.tvCode?.text.toString())
    }

    /**
     * 设置文字
     */
    fun setInputText(text : String) {
        this.bind.edit.setText(text)
    }

    /**
     * 设置国家码
     */
    fun setCode(code : String){
        this.bind.tvCode.setText(code)
    }

    /**
     * 获取输入框
     */
    fun getEditView() : EditText{
        return this.bind.edit
    }

    /**
     * 获取输入框内的内容
     */
    fun getEditContent(): String {
        // Raw text with no trimming or validation, unlike getInputText.
        return this.bind.edit.text.toString()
    }


    /**
     * 获取验证码
     */
    fun getCaptchaTextView() : TextView{
        return this.bind.tvCaptcha
    }

    /**
     * 设置获取验证码的监听
     */
    fun setCaptchaListener(l : View.OnClickListener){
        this.bind.tvCaptcha.setOnClickListener(l)
    }

    /**
     * 选择国家的时候触发
     */
    fun setCodeLister(l: ( ()-> Unit)){
        this.codeSelectLister = l
    }

    // Property forms of the accessors above, as the screens use them.
    @get:JvmName("editViewValue") val editView: EditText get() = getEditView()
    /**
     * JvmName keeps each property getter from clashing on the JVM with the existing method of the
     * same name, such as getEditContent.
     */
    @get:JvmName("editContentValue") val editContent: String get() = getEditContent()
    @get:JvmName("countryCodeValue") val countryCode: String get() = getCountryCode()
    @get:JvmName("captchaTextViewValue") val captchaTextView: TextView get() = getCaptchaTextView()
    /**
     * Reading runs getInputText's validation and may return "" even when the field has text.
     * Writing sets the raw text.
     */
    @get:JvmName("inputTextValue") @set:JvmName("inputTextValue")
    var inputText: String get() = getInputText(); set(value) = setInputText(value)
    @get:JvmName("codeValue") @set:JvmName("codeValue")
    var code: String get() = bind.tvCode.text.toString(); set(value) = setCode(value)
    @get:JvmName("codeListerValue") @set:JvmName("codeListerValue")
    var codeLister: (() -> Unit)? get() = codeSelectLister; set(value) { codeSelectLister = value }
    @get:JvmName("editAbleValue") @set:JvmName("editAbleValue")
    var editAble: Boolean get() = bind.edit.isEnabled; set(value) = setEditAble(value)

    /**
     * 再次点击右侧的逻辑
     */
    var havePlaintext :Boolean = false
    /**
     * havePlaintext starts false, so the first tap reveals the text and the next one masks it
     * again.
     */
    private fun plaintext(){
        // 点击图标变成明文
        havePlaintext = !havePlaintext
        if (havePlaintext) {
            // The icon image follows the state, so it always shows the current mode.
            bind.ivRightIcon.setBackgroundResource(R.mipmap.login_plaintext)
            bind.edit.transformationMethod = HideReturnsTransformationMethod.getInstance() //显示密码
            //设置光标到最后
            bind.edit.setSelection(bind.edit.length())
        } else {
            bind.ivRightIcon.setBackgroundResource(R.mipmap.login_un_plaintext)
            bind.edit.transformationMethod = PasswordTransformationMethod.getInstance() //隐藏密码
            bind.edit.setSelection(bind.edit.length())
        }
    }

    /**
     * 右侧图标监听的设置
     */
    private fun rightOnclick(fun_right : String?){
        // Values other than "clear" and "plaintext" make a tap do nothing.
        bind.ivRightIcon.setOnClickListener {
            when(fun_right){
                "clear" -> {
                    //设置文字清除
                    bind.edit.setText("")
                }
                "plaintext" -> {
                    plaintext()
                }
            }
        }
    }

    /**
     * 拉取所有的国家码
     */
    private fun showCodePick() {
        // The same list feeds setPicker, so options1 indexes codeList directly.
        val codeList = getShowAreaCode(this)
        val pvOptions: OptionsPickerView<String> =
            CustomOptionsPickerBuilder(context,
                listener = OnOptionsSelectListener { options1, option2, options3, v ->
                    val code = codeList[options1]
                    bind.tvCode?.text = code
                    codeSelectLister?.invoke()
                })
                .setCancelText(R.string.cancel.toResString())
                .setSubmitText(R.string.confirm.toResString()).build()
        pvOptions.setPicker(codeList.toMutableList())
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        pvOptions.show()
    }

    /**
     * Compared with inputFunction in getInputText to choose the mobile, password or plain rule.
     */
    companion object{
        const val fun_common = "common"
        const val fun_password = "password"
        const val fun_mobile = "mobile"
    }
}
