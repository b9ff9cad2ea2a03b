package com.dorlalio.drivers.bean.attendance

import com.dorlalio.drivers.bean.common.MultiStringBean

/**
 * 签到信息
 */
class AttendanceInfoItem {
    var rider_group_name: MultiStringBean? = null //	多语言	分组名
    var daily: String? = null//	字符串类型	当天时间
    /**
     * Not nullable: a time that is never set reads as 0.
     */
    var sign_in_time: Long =0// 	整数类型	签到时间秒
    var sign_out_time: Long =0// 	整数类型	签退时间秒
}
