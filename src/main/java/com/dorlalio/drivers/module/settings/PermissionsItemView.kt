package com.dorlalio.drivers.module.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewPermissionItemBinding
import com.dorlalio.drivers.utils.visible

/**
 * One permission row: its name, what it is for, and on the right whether it is granted.
 */
class PermissionsItemView : LinearLayout {
    lateinit var bind: ViewPermissionItemBinding

    constructor(context: Context) : super(context) {
        bind = ViewPermissionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewPermissionItemBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.PermissionsItemView).apply {
            bind.tvFirstTitle.text = getString(R.styleable.PermissionsItemView_permissionTitle)
            bind.tvSecondTitle.text = getString(R.styleable.PermissionsItemView_permissionDesc)
            // Without a second line the row shows its name only.
            bind.tvSecondTitle.visible(!getString(R.styleable.PermissionsItemView_permissionDesc).isNullOrEmpty())
            bind.tvRightTitle.text = getString(R.styleable.PermissionsItemView_permissionRight)
            recycle()
        }
    }

    /**
     * Granted rows read "opened" in grey, the others invite to the settings in the accent colour.
     */
    fun setAble(able: Boolean) {
        bind.tvStatus.setText(if (able) R.string.permission_opened else R.string.go_settings)
        bind.tvStatus.setTextColor(
            ContextCompat.getColor(context, if (able) R.color.colorTextSecondary else R.color.colorAccent)
        )
    }

    /**
     * Hides the status and arrow, for rows that open a page rather than a permission.
     */
    fun setRightINVisible() {
        bind.forwordLayout.visibility = View.INVISIBLE
    }
}
