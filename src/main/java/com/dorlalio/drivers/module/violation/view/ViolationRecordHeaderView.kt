/*
 * Header for the violation-record screen, showing a month/year label, a total count and a calendar
 * of days. Tapping the month area opens a picker, and the picked date updates mSelectDate, year,
 * the label and the calendar. Tapping a day asks the host ViolationRecordActivity to load that
 * day's list. setData marks record days on the calendar and shows the total. setMonth passes
 * mSelectDate's time to the listener set through setHeaderLister; updateMonth changes the label
 * without calling that listener.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.bean.violation.ViolationRecordBean
import com.dorlalio.drivers.databinding.ViewViolationRecordHeaderBinding
import com.dorlalio.drivers.module.violation.record.ViolationRecordActivity
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.isZh
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * The view inflates its own layout in each constructor and binds it before initView, so bind is
 * set before any listener or label code uses it.
 */
class ViolationRecordHeaderView : LinearLayout {

    lateinit var  bind:ViewViolationRecordHeaderBinding;

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.view_violation_record_header, this)
        bind = ViewViolationRecordHeaderBinding. bind(rootView)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        View.inflate(getContext(), R.layout.view_violation_record_header, this)
        bind = ViewViolationRecordHeaderBinding. bind(rootView)

        initView()
    }

    private fun initView() {

        // The picker is given mSelectDate, so it opens on the month currently shown.
        bind.monthLayout.setOnClickListener {
            chooseDate(mSelectDate)
        }
        // A null day is ignored. The cast yields null when the view is hosted elsewhere, and then
        // no list request is made.
        bind.calenderView.setDayLister {
            LogUtils.d("选中日期"+it)
            //通知更新列表
            if (it != null) {
                (context as? ViolationRecordActivity)?.requestDayList(it, false)
            }
        }
        // setCalenderLister is still null at this point, so the first label is drawn without
        // calling any listener.
        setMonth(Calendar.getInstance().get(Calendar.MONTH))
    }

    private fun updateCaender(bean: CustomCalenderBean) {
        bind.calenderView.setData(bean)
    }

    /**
     * A null or empty list returns early, leaving the calendar's current data untouched.
     */
    fun setCalenderData(list: List<CustomCalenderBean>?,selectDate: Date) {
        if(list.isNullOrEmpty()){
            return
        }

        bind.calenderView.setDataList(list,selectDate)

    }

    var year: Int = Calendar.getInstance().get(Calendar.YEAR)

    //选中的日期，默认当前日期
    var mSelectDate = Calendar.getInstance()

    /**
     * Only the first two type flags are true, which in the pickerview type order are year and
     * month. The picker therefore selects a month, and the chosen Date is wrapped in a bean and
     * sent to the calendar.
     */
    private fun chooseDate(selectDate: Calendar) { //选择日期
        //时间选择器
        val builder = CustomTimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            mSelectDate.setTime(date)
            selectDate.setTime(date)
            year=selectDate.get(Calendar.YEAR)
            setMonth(selectDate.get(Calendar.MONTH))
            val bean=CustomCalenderBean()
            bean.date = date
            updateCaender(bean)
         })
        val pvTime = builder.setType(booleanArrayOf(true, true, false, false, false, false))
                .setDate(selectDate)
                .build()
        pvTime.show()
    }

    /**
     * first is zero-based, as from Calendar.MONTH, so it is shifted by one before formatting. For
     * example, with first=2 under en_us the label reads "Mar," followed by year. The year comes
     * from the year field, not from mSelectDate.
     */
    public fun setMonth(first: Int){
        bind.tvShowMonth.text=if(isZh()){
            "$year"+"年"+formatMonth(first+1)
        }else{
            formatMonth(first+1)+","+year
        }
         setCalenderLister?.invoke(mSelectDate.time)
    }
    /**
     * 格式化月份
     */
    private fun formatMonth(month: Int):String{
        // The language code decides the format: en_us uses three-letter names, and any other code
        // uses a two-digit number with the month string. Months outside 1..12 give "" under en_us.
        val language = DorlaLioLanguageUtils.getLanguage()
        return when(language){
            "en_us" -> {
                when (month) {
                    1 -> "Jan"
                    2 -> "Feb"
                    3 -> "Mar"
                    4 -> "Apr"
                    5 -> "May"
                    6 -> "Jun"
                    7 -> "Jul"
                    8 -> "Aug"
                    9 -> "Sep"
                    10 -> "Oct"
                    11 -> "Nov"
                    12 -> "Dec"
                    else -> ""
                }
            }else->{
                // Zero-padding makes month 3 into "03", while 11 stays "11".
                val mon= if(month<10)"0$month" else month.toString()
                //柬埔寨语把"月"放前面，其他放后面
                if(language == "km_kh"){
                    "${resources.getString(R.string.month)}${mon}"
                }else{
                    "${mon}${resources.getString(R.string.month)}"
                }
           }
        }

    }
    /**
     * Called from setMonth with mSelectDate's time. It is null until setHeaderLister is used.
     */
    var setCalenderLister: ((Date) -> Unit)? = null
    /**
     * 设置选择回调
     */
    fun setHeaderLister(l: (Date) -> Unit){
        setCalenderLister = l
    }


    /**
     * month is already one-based here, unlike the argument of setMonth. This method does not call
     * setCalenderLister.
     */
    fun updateMonth(date: Date) {
        val c=Calendar.getInstance()
        c.time=date
        mSelectDate.time=date
        year=c.get(Calendar.YEAR)
        val month=c.get(Calendar.MONTH)+1
        bind.tvShowMonth.text=if(isZh()){
            "$year"+"年"+formatMonth(month)
        }else{
            formatMonth(month)+","+year
        }
    }
    /**
     * The day strings are handed over first, and then the calendar is told to redraw.
     */
    public fun updateCalender(daily:List<String>){
        bind.calenderView.setDaily(daily)
        bind.calenderView.updateData()
    }

    /**
     * A record with a null daily adds "", and distinct() keeps one entry per day, so
     * ["a","a",null] becomes ["a",""]. A null bean.list passes an empty list.
     */
    fun setData(bean: ViolationRecordBean) {
        //更新文本
        val list:MutableList<String> = arrayListOf()
        bean.list?.forEach {
            list.add(it.daily?:"")
        }
        val distinctList = list.distinct()
        updateCalender(distinctList);
        bind.tvNumber.text = bean.total.toString()
    }

}
