/*
 * Shows a confirm dialog whose title, button labels and click handlers are filled in through
 * chained setters. onCreate copies the title and button texts into the bound views once, so the
 * text setters only take effect if called before the dialog is created. initLogic wires the
 * buttons to handlers that read the listener fields at click time. The left button always closes
 * the dialog, while the right button and the secondMsg link close it only when closeAfterConfirm
 * returns true, which subclasses may override.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import com.dorlalio.drivers.databinding.DialogOrderTakeBinding
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 *  通用弹框
 */
open class OrderTakeDialog(context: Context) :
    DorlaLioBaseDialog2<DialogOrderTakeBinding>(context) {

    private var title: String? = null
    private var msg: CharSequence? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null
    private var onRightClickAction: ((View.() -> Unit)?) = null
    private var onSecondClickListener: View.OnClickListener? = null

    override fun initViewBinding(): DialogOrderTakeBinding {
        return DialogOrderTakeBinding.inflate(layoutInflater)
    }

    override fun canceledOnTouchOutside(): Boolean {
        return super.canceledOnTouchOutside()
    }

    override fun needTransparentBackground(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty title is shown and the run block returns early; a null or empty title hides
        // the whole title layout instead.
        kotlin.run {
            if (!title.isNullOrEmpty()) {
                viewBinding.commonConfirmTitle.text = title
                viewBinding.commonConfirmTitleLayout.visibility = View.VISIBLE
                return@run
            }
            viewBinding.commonConfirmTitleLayout.visibility = View.GONE
        }
        // Inside run the receiver is the nullable label, but commonConfirmCancel resolves to this
        // dialog's property; a null or empty label keeps the layout's own button text.
        leftBtnText.run {
            if (!leftBtnText.isNullOrEmpty()) commonConfirmCancel.text = leftBtnText
        }
        rightBtnText.run {
            if (!rightBtnText.isNullOrEmpty()) commonConfirmBtn.text = rightBtnText
        }
    }

    /**
     * Subclasses return false to keep the dialog open after the right button or the secondMsg link
     * is tapped.
     */
    open fun closeAfterConfirm() = true

    fun setTitleTips(titleRes: Int): OrderTakeDialog = setTitleTips(context.getString(titleRes))

    fun setTitleTips(title: String?): OrderTakeDialog {
        this@OrderTakeDialog.title = title
        return this@OrderTakeDialog
    }


    fun setLeftBtnText(leftBtnText: String?): OrderTakeDialog {
        this@OrderTakeDialog.leftBtnText = leftBtnText
        return this@OrderTakeDialog
    }

    fun setRightBtnText(rightBtnText: String?): OrderTakeDialog {
        this@OrderTakeDialog.rightBtnText = rightBtnText
        return this@OrderTakeDialog
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?): OrderTakeDialog {
        this@OrderTakeDialog.onLeftClickListener = onClickListener
        return this@OrderTakeDialog
    }

    fun setRightClickListener(onClickListener: View.OnClickListener?): OrderTakeDialog {
        this@OrderTakeDialog.onRightClickListener = onClickListener
        return this@OrderTakeDialog
    }

    fun setRightClickListener(onClickListener: View.() -> Unit): OrderTakeDialog {
        this@OrderTakeDialog.onRightClickAction = onClickListener
        return this@OrderTakeDialog
    }

    /**
     * Sets text and listener together; leaving out the listener stores null, replacing any
     * listener set earlier.
     */
    fun setLeftButton(@StringRes resId: Int, listener: View.OnClickListener? = null): OrderTakeDialog {
        leftBtnText = context.getString(resId)
        onLeftClickListener = listener
        return this@OrderTakeDialog
    }

    fun setRightButton(@StringRes resId: Int, listener: View.OnClickListener? = null): OrderTakeDialog {
        return setRightButton(context.getString(resId), listener)
    }

    fun setRightButton(text: String, listener: View.OnClickListener? = null): OrderTakeDialog {
        rightBtnText = text
        onRightClickListener = listener
        return this@OrderTakeDialog
    }

    fun setSecondClickListener(onClickListener: View.OnClickListener?): OrderTakeDialog {
        this@OrderTakeDialog.onSecondClickListener = onClickListener
        return this@OrderTakeDialog
    }

    override fun initLogic() {
        commonConfirmCancel.setOnClickListener { view: View? ->
            onLeftClickListener?.onClick(view)
            dismiss()
        }
        // Both right-button handlers may be set; the OnClickListener runs first, then the
        // View-receiver lambda with the tapped view.
        commonConfirmBtn.setOnClickListener { view: View ->
            onRightClickListener?.onClick(view)
            onRightClickAction?.invoke(view)
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
        viewBinding.secondMsg.setOnClickListener {
           onSecondClickListener?.onClick(it)
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
        viewBinding.secondMsg.paint.isUnderlineText = true
    }

    /**
     * Both buttons live in the nested binding named commonConfirmBtn; these getters reach into it,
     * so they need viewBinding to exist.
     */
    val commonConfirmBtn: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmConfirm
    val commonConfirmCancel: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmCancel
}
