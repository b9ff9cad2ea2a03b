/*
 * Shows a filter screen that collects a date range and, for history orders, a search text, then
 * hands them back to the caller as the activity result. A caller launches it through one of the
 * start overloads, which pass the screen type and a scene-transition bundle. initLogic sets up the
 * fade, reads the type and wires the listeners in initView. The week and month shortcuts and the
 * date picker all write the shared beginDate and endDate fields through setBeginDate and
 * setEndDate. onConfirm checks those fields together with the search box before returning them.
 */
package com.dorlalio.drivers.module.filtrate

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import androidx.fragment.app.Fragment
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ActivityFiltrateDialogBinding
import com.dorlalio.drivers.module.common.mvp.DefaultMvpActivity
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FiltrateDialogActivity : DefaultMvpActivity<ActivityFiltrateDialogBinding>() {
    companion object {
        const val TYPE_COMMON = 0
        const val TYPE_HISTORY_ORDER = 1
        const val EXTRA_DATE = "DATE"
        const val EXTRA_SEARCH = "SEARCH"

        /**
         * The caller receives the outcome in its onActivityResult under the given requestCode; the
         * type extra is read back in initLogic.
         */
        fun start(activity: Activity, requestCode: Int, type: Int? = 0) {
            val intent = Intent(activity, FiltrateDialogActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        }

        fun start(fragment: Fragment, requestCode: Int, type: Int? = 0) {
            val intent = Intent(fragment.context, FiltrateDialogActivity::class.java)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle())
        }
    }

    private var mType = 0
    /**
     * These two values tell chooseDate which of the two dates the picked value is written to.
     */
    private val TYPE_DATE_BEGIN: Int = 1
    private val TYPE_DATE_END: Int = 2
    private var beginDate: Date? = null
    private var endDate: Date? = null
    /**
     * Created on the first chooseDate call and never changed afterwards, so the picker always
     * opens on that first moment rather than on a date already chosen.
     */
    private val selectedDate by lazy { Calendar.getInstance() }
    private val dateFormat by lazy { SimpleDateFormat(DorlaLioDateUtils.getDefaultSimpleDateFormat()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(): ActivityFiltrateDialogBinding =
        ActivityFiltrateDialogBinding.inflate(layoutInflater)

    override fun initLogic() {
         super.initLogic()
        // The same 300 ms fade runs on enter and exit; the navigation bar background is excluded
        // so it does not fade along with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val fade: Transition = Fade()
            val transitionSet: TransitionSet =
                TransitionSet().setDuration(300).addTransition(fade)
            transitionSet.excludeTarget(android.R.id.navigationBarBackground, true)
            window.enterTransition = transitionSet
            window.exitTransition = transitionSet
        }
        // A missing extra falls back to 0, which is TYPE_COMMON.
        mType = intent.getIntExtra("type", 0)
        initView()
    }

    override fun initData() {

    }

    private fun initView() {
        if (mType == TYPE_HISTORY_ORDER) {
            get().tvTitle.setText(R.string.filtrate_history_order)
            get().etInput.visible(true)  //历史订单可搜索
        }

        //Begin
        get().ivBeginDate.setOnClickListener { chooseDate(TYPE_DATE_BEGIN) }
        get().tvBeginDate.setOnClickListener { chooseDate(TYPE_DATE_BEGIN) }

        //End
        get().ivEndDate.setOnClickListener { chooseDate(TYPE_DATE_END) }
        get().tvEndDate.setOnClickListener { chooseDate(TYPE_DATE_END) }

        //常用日期筛选
        get().tvWeek.setOnClickListener {
            // Tapping a selected shortcut again only deselects it; the dates it set stay in place.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                get().tvMonth.isSelected = false
                val calendar = Calendar.getInstance()

                // The end is set first, at 23:59:59.000 today. The same calendar is then moved
                // back six days and set to midnight, so on the 10th the range runs from the 4th at
                // 00:00:00 to the 10th at 23:59:59, which is seven calendar days.
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59) //分
                calendar.set(Calendar.SECOND, 59) //秒
                calendar.set(Calendar.MILLISECOND, 0)

                setEndDate(calendar.time)

                calendar.add(Calendar.DAY_OF_MONTH, -6)

                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0) //分
                calendar.set(Calendar.SECOND, 0) //秒
                calendar.set(Calendar.MILLISECOND, 0)

                setBeginDate(calendar.time)
            }
        }
        get().tvMonth.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                get().tvWeek.isSelected = false
                val calendar = Calendar.getInstance()

                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59) //分
                calendar.set(Calendar.SECOND, 59) //秒
                calendar.set(Calendar.MILLISECOND, 0)

                setEndDate(calendar.time)

                // Going back one month clamps to a shorter month, so 31 March gives a start of the
                // last day of February at 00:00:00.
                calendar.add(Calendar.MONTH, -1)

                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0) //分
                calendar.set(Calendar.SECOND, 0) //秒
                calendar.set(Calendar.MILLISECOND, 0)

                setBeginDate(calendar.time)
            }
        }

        //Action
        get().tvCancel.setOnClickListener { onBackPressed() }
        get().tvConfirm.setOnClickListener {
            onConfirm()
        }
    }

    /**
     * Every path that changes the begin date goes through here, so the field and its label never
     * disagree.
     */
    private fun setBeginDate(date: Date) {
        beginDate = date
        get().tvBeginDate.text = dateFormat.format(beginDate!!)
    }

    private fun setEndDate(date: Date) {
        endDate = date
        get().tvEndDate.text = dateFormat.format(endDate!!)
    }

    /**
     * The picker shows only year, month and day, from the first three flags. A pick is rejected if
     * it would put the begin date after the end date or the end date before the begin date.
     */
    private fun chooseDate(dateType: Int) {
        //时间选择器
        val pvTime = CustomTimePickerBuilder(this) { date, _ ->
            //选中事件回调
            if (dateType == TYPE_DATE_BEGIN) {
                if (endDate != null) {
                    if (date.after(endDate)) {
                        toResString(R.string.tips_begin_date_invalidate).showToast()
                        // The labelled return leaves only the callback, so the rejected pick
                        // changes neither date and keeps the shortcut selection.
                        return@CustomTimePickerBuilder
                    }
                }
                setBeginDate(date)
            }

            // A pick that is accepted, for either date, clears both shortcut highlights.
            if (dateType == TYPE_DATE_END) {
                if (beginDate != null) {
                    if (date.before(beginDate)) {
                        toResString(R.string.tips_begin_date_invalidate).showToast()
                        return@CustomTimePickerBuilder
                    }
                }
                setEndDate(date)
            }

            get().tvWeek.isSelected = false
            get().tvMonth.isSelected = false
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideColor(0xFFFFFF)
            .setLineSpacingMultiplier(2.0f)
            .setDate(selectedDate)
            .build()
        pvTime.show()
    }

    private fun onConfirm() {
        // A date range is accepted only when both ends are set; a single date shows a tip and
        // returns.
        if (beginDate != null && endDate == null) {
            this.showToast(R.string.tips_end_time)
            return
        }
        if (endDate != null && beginDate == null) {
            this.showToast(R.string.tips_begin_time)
            return
        }
        val intent = Intent()
        if (beginDate != null && endDate != null) {
            // The two dates travel as one array under EXTRA_DATE, with the begin date first.
            intent.putExtra(EXTRA_DATE, arrayOf(beginDate,endDate))
        }
        // The search box is read even on screens where it was not made visible.
        val search = get().etInput.text.toString()
        if (search.isNotEmpty()){
            intent.putExtra(EXTRA_SEARCH, get().etInput.text.toString())
        }
        // When there are no dates and no search text, a tip is shown and the activity stays open
        // without setting a result.
        if (beginDate == null && endDate == null && search.isEmpty()){
            this.showToast(R.string.tips_confirm_filtrate)
            return
        }
        setResult(Activity.RESULT_OK, intent)
        // Leaving through onBackPressed lets the exit fade play after the result has been set.
        onBackPressed()
    }
}
