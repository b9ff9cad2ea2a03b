/*
 * Builds the side drawer menu of the main page from an inflated layout binding and turns each menu
 * row into a launcher for another screen. All three constructors run the same setup: inflate the
 * layout, style the view, wire the click listeners, and fill the header from the stored customer
 * if one exists. A host must call attach with its DrawerLayout so that clicks can close the
 * drawer. Before that, clicks still open their screens but the drawer stays open.
 * setData(RiderBean) stores the rider for the settings screen and, through setStatus, both saves
 * the work status and picks the status icon.
 */
package com.dorlalio.drivers.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ViewMainMenuBinding
import com.dorlalio.drivers.module.attendance.AttendanceActivity
import com.dorlalio.drivers.module.balance.BalanceChargeActivity
import com.dorlalio.drivers.module.cash.CashCheckingActivity
import com.dorlalio.drivers.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.drivers.module.information.activity.InformationManagerActivity
import com.dorlalio.drivers.module.main.about.AboutUsActivity
import com.dorlalio.drivers.module.message.MessageCenterActivity
import com.dorlalio.drivers.module.salary.SalaryActivity
import com.dorlalio.drivers.module.settings.activity.SettingsActivity
import com.dorlalio.drivers.module.statistics.activity.StatisticsActivity
import com.dorlalio.drivers.module.team.TeamActivity
import com.dorlalio.drivers.module.violation.record.ViolationRecordActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load

/**
 * Main页面的左侧菜单，显示在线状态，充值、查询现金等
 *
 */
class MainMenuView : LinearLayout {
    /**
     * Inflated with this view as parent in every constructor, so it is assigned once and the
     * layout's rows become children of this LinearLayout.
     */
    private val viewMainMenuViewBinding: ViewMainMenuBinding
    /**
     * Null until attach is called. Every click handler uses a safe call, so a missing drawer only
     * skips closing it.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Set by setData(RiderBean) and read when the settings row is clicked, so clicking settings
     * before any rider data arrives passes null to SettingsActivity.start.
     */
    var riderBean: RiderBean? = null

    /**
     * Constructor for creation from code. The two XML constructors below repeat the same setup
     * step for step, so a change to one listener must be made in all three.
     */
    constructor(context: Context) : super(context) {
        viewMainMenuViewBinding = ViewMainMenuBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // -0x1 has all bits set, which is ARGB 0xFFFFFFFF, an opaque white background.
        setBackgroundColor(-0x1)
        // Every row listener follows the same pattern: close the drawer, then post the screen
        // launch using the context passed to the constructor.
        viewMainMenuViewBinding.mainMenuBalanceCharge.setOnClickListener {
            // Closing comes first in each handler so the drawer starts to close before the next
            // screen is launched.
            drawerLayout?.closeDrawer(this@MainMenuView)
            // post queues the launch on this view's UI thread queue, so it runs after the click
            // handler returns rather than inside it.
            post { BalanceChargeActivity.start(context) }
        }
        viewMainMenuViewBinding.mainMenuCashChecking.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                CashCheckingActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuMessage.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                MessageCenterActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuSettings.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SettingsActivity.start(context, riderBean)
            }
        }
        viewMainMenuViewBinding.headerLayout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人信息填写等页面
                InformationManagerActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvOrderStatistics.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人订单统计等页面
                StatisticsActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuViolation.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                ViolationRecordActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuPayslip.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SalaryActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvRiderAssessment.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AttendanceActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuAbout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AboutUsActivity.start(context)
            }
        }

        viewMainMenuViewBinding.contactUs.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            // Unlike the other rows, the dialog is shown directly without post, so it opens while
            // the drawer is still closing.
            contactUsDialog()
        }

        // 设置顾客头像和昵称
        val customer = DorlaLioUtils.customer
        // With no stored customer, the nickname and avatar keep whatever the layout defines. The
        // Customer overload of setData is chosen here by the argument type.
        if (customer != null) {
            setData(customer)
        }

        // The team row is wired after the header is filled. The order has no effect, since
        // listeners only run on a later click.
        viewMainMenuViewBinding.mainMenuTeam.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post { TeamActivity.start(context) }
        }
    }

    /**
     * Constructor used when the view is inflated from XML without a style. Its body matches the
     * code-only constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewMainMenuViewBinding = ViewMainMenuBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundColor(-0x1)
        viewMainMenuViewBinding.mainMenuBalanceCharge.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post { BalanceChargeActivity.start(context) }
        }
        viewMainMenuViewBinding.mainMenuCashChecking.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                CashCheckingActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuMessage.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                MessageCenterActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuSettings.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SettingsActivity.start(context, riderBean)
            }
        }
        viewMainMenuViewBinding.headerLayout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人信息填写等页面
                InformationManagerActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvOrderStatistics.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人订单统计等页面
                StatisticsActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuViolation.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                ViolationRecordActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuPayslip.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SalaryActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvRiderAssessment.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AttendanceActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuAbout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AboutUsActivity.start(context)
            }
        }

        viewMainMenuViewBinding.contactUs.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            contactUsDialog()
        }

        // 设置顾客头像和昵称
        val customer = DorlaLioUtils.customer
        if (customer != null) {
            setData(customer)
        }

        viewMainMenuViewBinding.mainMenuTeam.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post { TeamActivity.start(context) }
        }
    }

    /**
     * Constructor for XML inflation with a default style attribute. It has the same setup as the
     * other two.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewMainMenuViewBinding = ViewMainMenuBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundColor(-0x1)
        viewMainMenuViewBinding.mainMenuBalanceCharge.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post { BalanceChargeActivity.start(context) }
        }
        viewMainMenuViewBinding.mainMenuCashChecking.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                CashCheckingActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuMessage.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                MessageCenterActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuSettings.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SettingsActivity.start(context, riderBean)
            }
        }
        viewMainMenuViewBinding.headerLayout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人信息填写等页面
                InformationManagerActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvOrderStatistics.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                // 跳转到个人订单统计等页面
                StatisticsActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuViolation.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                ViolationRecordActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuPayslip.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                SalaryActivity.start(context)
            }
        }
        viewMainMenuViewBinding.tvRiderAssessment.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AttendanceActivity.start(context)
            }
        }
        viewMainMenuViewBinding.mainMenuAbout.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post {
                AboutUsActivity.start(context)
            }
        }

        viewMainMenuViewBinding.contactUs.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            contactUsDialog()
        }

        // 设置顾客头像和昵称
        val customer = DorlaLioUtils.customer
        if (customer != null) {
            setData(customer)
        }

        viewMainMenuViewBinding.mainMenuTeam.setOnClickListener {
            drawerLayout?.closeDrawer(this@MainMenuView)
            post { TeamActivity.start(context) }
        }
    }

    /**
     * Shows a single-button dialog titled with the contact string, with the config phone text as
     * its message. If the config or its phone is missing, the message argument is null.
     */
    private fun contactUsDialog() {
        CommonSingleBtnDialog(context)
            .setTitleTips(R.string.main_menu_contract_us)
            .setMsg(DorlaLioUtils.config?.phone?.currentText)
            .setRightBtnText(context.getString(R.string.dialog_know))
            .show()
    }

    /**
     * Stores the drawer that the click handlers close. Passing null turns closing off again.
     */
    fun attach(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    /**
     * Overload for rider data. It keeps the bean for the settings row, then updates the ID line
     * and the status icon.
     */
    fun setData(rider: RiderBean) {
        riderBean = rider
        // The label is "ID:" followed by the rider id, so rider_id 1024 gives "ID:1024".
        viewMainMenuViewBinding?.mainMenuPhone?.text = "ID:" + rider.rider_id
        // Routes through setStatus, so loading rider data also saves its status, not just the
        // icon.
        setStatus(rider.status)
    }

    /**
     * Fills the header from customer data. It does not touch riderBean or the status icon.
     */
    fun setData(customer: Customer) {
        viewMainMenuViewBinding?.mainMenuNickName?.text = customer.nickname
        // The avatar is passed through formatCDN with the "!128x128.jpg" argument, and the default
        // header image is given as the fallback to load.
        viewMainMenuViewBinding?.mainMenuHeader?.load(
            customer.avatar.formatCDN("!128x128.jpg"),
            R.mipmap.customer_header_default
        )

    }

    /**
     * Callable on its own as well as from setData(RiderBean). Each call both persists the code and
     * redraws the icon.
     */
    fun setStatus(status: Int) {
        // The status is saved before the icon changes, whatever its value, so unknown codes are
        // persisted as given.
        DorlaLioUtils.saveWorkStatus(status)
        // Only 1 and 2 have their own icons: 1 shows online and 2 shows busy.
        when (status) {
            1 -> {
                viewMainMenuViewBinding?.ivStatus?.setBackgroundResource(R.mipmap.icon_online)
            }
            2 -> {
                viewMainMenuViewBinding?.ivStatus?.setBackgroundResource(R.mipmap.icon_busy)
            }
            else -> {
                // Every other code, such as 0 or 3, falls here and shows the offline icon.
                viewMainMenuViewBinding?.ivStatus?.setBackgroundResource(R.mipmap.icon_offline)
            }
        }
    }
}
