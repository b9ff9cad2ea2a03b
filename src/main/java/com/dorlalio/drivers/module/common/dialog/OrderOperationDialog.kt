/*
 * Shows an order action dialog with a title, a linkable message, cancel and confirm buttons, and
 * an underlined secondMsg text that acts as a third action. Chained setters only store values, and
 * onCreate copies the texts into the binding once. The click handlers in initLogic read the
 * listener fields when tapped. Cancel dismisses on every tap, while confirm and secondMsg dismiss
 * only when the open closeAfterConfirm returns true, which a subclass can override to keep the
 * dialog open.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.databinding.DialogOrderOperationBinding
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

open class OrderOperationDialog(context: Context) : DorlaLioBaseDialog2<DialogOrderOperationBinding>(context) {

    private var title: String? = null
    private var msg: CharSequence? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null

    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null

    /**
     * Runs when secondMsg is tapped, before the optional dismiss.
     */
    private var onSecondClickListener: View.OnClickListener? = null

    /**
     * Lambda form of the confirm callback, run after onRightClickListener when both are set.
     */
    private var onRightClickAction: ((View) -> Unit)? = null

    override fun needTransparentBackground(): Boolean {
        return true
    }

    override fun initViewBinding(): DialogOrderOperationBinding =
        DialogOrderOperationBinding.inflate(layoutInflater)

    override fun canceledOnTouchOutside(): Boolean = super.canceledOnTouchOutside()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty title hides the title layout entirely.
        if (this.title.isNullOrEmpty()) {
            viewBinding.commonConfirmTitleLayout.visibility = View.GONE
        } else {
            viewBinding.commonConfirmTitle.text = this.title
            viewBinding.commonConfirmTitleLayout.visibility = View.VISIBLE
        }
        viewBinding.commonConfirmMsg.text = msg
        // Null or empty text leaves the layout's own button label in place.
        if (!leftBtnText.isNullOrEmpty()) {
            commonConfirmCancel.text = leftBtnText
        }
        if (!rightBtnText.isNullOrEmpty()) {
            commonConfirmBtn.text = rightBtnText
        }
        // Lets clickable spans in msg receive taps; the transparent highlight keeps a tapped span
        // from getting a colored background.
        viewBinding.commonConfirmMsg.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.commonConfirmMsg.highlightColor =
            ContextCompat.getColor(context, android.R.color.transparent)
    }

    fun setTitleTips(@StringRes titleRes: Int): OrderOperationDialog {
        val title = context.getString(titleRes)
        return setTitleTips(title)
    }

    fun setTitleTips(title: String?): OrderOperationDialog {
        this.title = title
        return this
    }

    fun setMsg(msg: CharSequence?): OrderOperationDialog {
        this.msg = msg
        return this
    }

    fun setMsg(@StringRes msg: Int): OrderOperationDialog {
        return setMsg(msg.toResString())
    }

    fun setLeftBtnText(leftBtnText: String?): OrderOperationDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): OrderOperationDialog {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?): OrderOperationDialog {
        onLeftClickListener = onClickListener
        return this
    }

    fun setRightClickListener(onClickListener: View.OnClickListener?): OrderOperationDialog {
        onRightClickListener = onClickListener
        return this
    }

    fun setRightClickListener(onClickListener: ((View) -> Unit)): OrderOperationDialog {
        onRightClickAction = onClickListener
        return this
    }

    fun setLeftButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): OrderOperationDialog {
        // Also overwrites the left listener, so calling this without one clears an earlier
        // listener.
        leftBtnText = context.getString(resId)
        onLeftClickListener = listener
        return this
    }

    fun setRightButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): OrderOperationDialog {
        return setRightButton(context.getString(resId), listener)
    }

    /**
     * A null listener replaces any earlier one, though a lambda from setRightClickListener stays
     * set.
     */
    fun setRightButton(text: String, listener: View.OnClickListener? = null): OrderOperationDialog {
        rightBtnText = text
        onRightClickListener = listener
        return this
    }

    fun setSecondClickListener(onClickListener: View.OnClickListener?): OrderOperationDialog {
        onSecondClickListener = onClickListener
        return this
    }

    /**
     * Subclasses must call super so the three click handlers stay attached.
     */
    @CallSuper
    override fun initLogic() {
        commonConfirmCancel.setOnClickListener {
            onLeftClickListener?.onClick(it)
            // No close flag here: cancel dismisses after its listener on every tap.
            dismiss()
        }
        commonConfirmBtn.setOnClickListener {
            onRightClickListener?.onClick(it)
            onRightClickAction?.invoke(it)
            // The listener runs first, then the lambda, then closeAfterConfirm decides whether to
            // dismiss.
            if (closeAfterConfirm()) {
                dismiss()
            }
        }

        viewBinding.secondMsg.setOnClickListener {
            onSecondClickListener?.onClick(it)
            // Shares closeAfterConfirm with the confirm button, so one override controls both.
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
        // The underline flag is added to the existing paint flags.
        viewBinding.secondMsg.paint.flags = viewBinding.secondMsg.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Returns true here; an override returning false keeps the dialog open after confirm or
     * secondMsg taps.
     */
    open fun closeAfterConfirm() = true

    val commonConfirmBtn: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmConfirm

    val commonConfirmCancel: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmCancel


}
