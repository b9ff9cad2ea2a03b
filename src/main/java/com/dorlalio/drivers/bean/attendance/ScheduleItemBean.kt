/*
 * Holds one day of a rider's shift schedule and derives rest and attendance flags from its
 * nullable fields, where every check treats null as false.
 */
package com.dorlalio.drivers.bean.attendance

import com.dorlalio.drivers.bean.common.MultiStringBean

class ScheduleItemBean {
    var daily: String? = null// 	日期类型	当天时间
    var rider_duty_id: Int? = null//   整数类型    班次ID(-1休息日,0未分配互动班次，其他正常班次ID)
    var rider_duty_name: MultiStringBean? = null//   多语言   班次名称
    var begin_time: String? = null//   时间类型   班次开始时间(当天 10:30:00)
    var end_time: String? = null//   时间类型   班次结束时间(当天 10:30:00)
    var begin_time_second: Long?=null//   整数类型    班次开始时间(毫秒)
    var end_time_second: Long?=null//   整数类型    班次结束时间(毫秒)
    var is_sign: Boolean ?= null//   布尔类型    是否签到只有is_sign=1时，才会有下面的班次上下班签到时间
    var sign_in_time: Long?= null//   整数类型    班次签到时间(秒)
    var sign_out_time: Long?=null//   整数类型    班次签退时间(秒)
    var is_abnormal_sign_in_time: Boolean?=null//   布尔类型    是否异常签到
    var is_abnormal_sign_out_time: Boolean?=null//   布尔类型    是否异常签退

    fun hasRest():Boolean{
        // Both -1 and 0 count as rest, so a day with no assigned shift is treated like a rest day,
        // while an id of 5 gives false.
        return (rider_duty_id == -1) || (rider_duty_id == 0)
    }

    fun hasSignInAbnormal():Boolean{
        // Comparing with true turns a null flag into false without a separate null check.
        return is_abnormal_sign_in_time == true
    }
    fun hasSignIn():Boolean{
        // A stored time of 0 counts as missing, so both null and 0L give false.
        return sign_in_time != null && sign_in_time != 0L
    }
    fun hasSignOutAbnormal():Boolean{
        return is_abnormal_sign_out_time == true
    }
    fun hasSignOut():Boolean{
        return sign_out_time != null && sign_out_time != 0L
    }

    fun hasAbnormal():Boolean{
        // True if either sign-in or sign-out was flagged, whether or not the times themselves are
        // set.
        return hasSignInAbnormal()||hasSignOutAbnormal()
    }

    override fun toString(): String {
        return "ScheduleItemBean(" +
                "daily=$daily, rider_duty_id=$rider_duty_id, " +
                "rider_duty_name=$rider_duty_name, " +
                "begin_time=$begin_time, end_time=$end_time, " +
                "begin_time_second=$begin_time_second, " +
                "end_time_second=$end_time_second, " +
                "is_sign=$is_sign, sign_in_time=$sign_in_time, " +
                "sign_out_time=$sign_out_time, " +
                "is_abnormal_sign_in_time=$is_abnormal_sign_in_time, " +
                "is_abnormal_sign_out_time=$is_abnormal_sign_out_time)"
    }

}
