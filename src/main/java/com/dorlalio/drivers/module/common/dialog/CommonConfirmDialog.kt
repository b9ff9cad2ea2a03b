/*
 * Builds a two-button confirmation dialog through chained setters, each of which stores a value
 * and returns the same dialog. onCreate copies the stored title, message and button texts into the
 * inflated binding once, so text set after the dialog is created does not reach the views. The
 * click handlers set in initLogic read the listener fields at click time, so listeners can still
 * be swapped later. After running its listener, each button dismisses the dialog unless its close
 * flag was turned off.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.databinding.DialogCommonConfirmBinding
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

open class CommonConfirmDialog(context: Context) : DorlaLioBaseDialog2<DialogCommonConfirmBinding>(context) {

    private var title: String? = null
    private var msg: CharSequence? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null

    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null

    /**
     * Lambda form of the right-button callback, kept apart from onRightClickListener; when both
     * are set, both run on a confirm click, listener first.
     */
    private var onRightClickAction: ((View) -> Unit)? = null

    private var autoDismiss: Boolean = true
    /**
     * Read by the click handlers and true by default, so either button closes the dialog unless
     * setCloseConfirm or setCloseCancel passes false.
     */
    private var closeAfterConfirm: Boolean = true
    private var closeAfterCancel: Boolean = true
    override fun needTransparentBackground(): Boolean {
        return true
    }

    override fun initViewBinding(): DialogCommonConfirmBinding =
        DialogCommonConfirmBinding.inflate(layoutInflater)

    override fun canceledOnTouchOutside(): Boolean = super.canceledOnTouchOutside()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty title hides the whole title layout instead of showing an empty header.
        if (this.title.isNullOrEmpty()) {
            viewBinding.commonConfirmTitleLayout.visibility = View.GONE
        } else {
            viewBinding.commonConfirmTitle.text = this.title
            viewBinding.commonConfirmTitleLayout.visibility = View.VISIBLE
        }
        viewBinding.commonConfirmMsg.text = msg
        // Null or empty button text leaves the label the layout already gives the button.
        if (!leftBtnText.isNullOrEmpty()) {
            commonConfirmCancel.text = leftBtnText
        }
        if (!rightBtnText.isNullOrEmpty()) {
            commonConfirmBtn.text = rightBtnText
        }
        // LinkMovementMethod lets clickable spans inside msg respond to taps, and the transparent
        // highlight keeps a tapped span from getting a colored background.
        viewBinding.commonConfirmMsg.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.commonConfirmMsg.highlightColor =
            ContextCompat.getColor(context, android.R.color.transparent)
    }

    fun setTitleTips(@StringRes titleRes: Int): CommonConfirmDialog {
        val title = context.getString(titleRes)
        return setTitleTips(title)
    }

    fun setTitleTips(title: String?): CommonConfirmDialog {
        this.title = title
        return this
    }

    fun setMsg(msg: CharSequence?): CommonConfirmDialog {
        this.msg = msg
        return this
    }

    fun setMsg(@StringRes msg: Int): CommonConfirmDialog {
        return setMsg(msg.toResString())
    }

    fun setLeftBtnText(leftBtnText: String?): CommonConfirmDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): CommonConfirmDialog {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?): CommonConfirmDialog {
        onLeftClickListener = onClickListener
        return this
    }

    fun setRightClickListener(onClickListener: View.OnClickListener?): CommonConfirmDialog {
        onRightClickListener = onClickListener
        return this
    }

    fun setRightClickListener(onClickListener: ((View) -> Unit)): CommonConfirmDialog {
        onRightClickAction = onClickListener
        return this
    }

    fun setLeftButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): CommonConfirmDialog {
        // Also replaces the left listener, so calling this without one clears any listener set
        // earlier.
        leftBtnText = context.getString(resId)
        onLeftClickListener = listener
        return this
    }

    fun setRightButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): CommonConfirmDialog {
        return setRightButton(context.getString(resId), listener)
    }

    fun setRightButton(text: String, listener: View.OnClickListener? = null): CommonConfirmDialog {
        rightBtnText = text
        onRightClickListener = listener
        return this
    }

    fun setCloseConfirm(close: Boolean): CommonConfirmDialog {
        this.closeAfterConfirm = close
        return this
    }

    fun setCloseCancel(close: Boolean): CommonConfirmDialog {
        this.closeAfterCancel = close
        return this
    }

    /**
     * Subclasses overriding this must call super, or neither button gets its click handler.
     */
    @CallSuper
    override fun initLogic() {
        commonConfirmCancel.setOnClickListener {
            onLeftClickListener?.onClick(it)
            if (closeAfterCancel) {
                dismiss()
            }
        }
        commonConfirmBtn.setOnClickListener {
            // The listener runs before the lambda, then the closeAfterConfirm field decides
            // whether the dialog is dismissed.
            onRightClickListener?.onClick(it)
            onRightClickAction?.invoke(it)
            if (closeAfterConfirm) {
                dismiss()
            }
        }
    }

    open fun closeAfterConfirm() = true

    /**
     * Both buttons sit in an included layout reached through viewBinding.commonConfirmBtn, looked
     * up on each access.
     */
    val commonConfirmBtn: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmConfirm

    val commonConfirmCancel: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmCancel


}
