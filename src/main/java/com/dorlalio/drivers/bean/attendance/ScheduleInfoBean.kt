package com.dorlalio.drivers.bean.attendance

class ScheduleInfoBean {

    /**
     * Counts stay null until set, which is distinct from a zero count.
     */
    var normal_duty_count: Int? = null//  整数类型    班次正常签到签退次数
    var abnormal_attendance_count: Int? = null//   整数类型    异常签到签退次数
    var rest_duty_count: Int? = null//   整数类型    休息日次数
    var no_duty_count: Int? = null//   整数类型    未分互动班次天数
    var data: List<ScheduleItemBean>? = null//    数组类型    班次信息

}
