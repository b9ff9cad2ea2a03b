package com.dorlalio.drivers.bean.attendance

/**
 * 签到信息
 */
class AttendanceInfoBean {
    var effective_active_days: Int = 0//	整数类型	当月有效出勤天数
    var all_day_online_time: Int = 0//	整数类型	月度累计在线时间秒
    var avg_all_day_online_time: Int = 0//	整数类型	月度平均在线时间秒
    var peak_hour_online_time: Int = 0//	整数类型	月度高峰时段在线时间秒
    var avg_peak_hour_online_time: Int = 0//	整数类型	月度平均在线时间秒
    /**
     * Stays null when never set, so callers must handle null separately from an empty list.
     */
    var data: List<AttendanceInfoItem>?=null//	数组类型	月度签到信息
}
