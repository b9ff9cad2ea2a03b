/*
 * Describes a shift and formats its time range for display.
 */
package com.dorlalio.drivers.bean.attendance

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.MultiStringBean
import com.dorlalio.drivers.utils.toResString

class ShiftTimeBean {

    var name: MultiStringBean? = null
    var begin_time: String? = null
    var end_time: String? = null
    var begin_time_second: Long =0
    var end_time_second: Long =0

    fun getDutyTime():String{
        // An end before the start marks an overnight shift, so begin 80000 and end 3600 put the
        // next-day label before end_time, while equal values give the plain range.
        return if (end_time_second<begin_time_second){
            begin_time+"~"+ toResString(R.string.shift_time_next_day)+end_time
        }else begin_time+"~"+ end_time
    }

}
