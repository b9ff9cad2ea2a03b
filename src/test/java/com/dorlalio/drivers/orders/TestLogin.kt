package com.dorlalio.drivers.orders

import com.dorlalio.drivers.BuildConfig
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.report.ReportHelper
import com.dorlalio.stub.server.Rider
import com.dorlalio.stub.server.StandInServer

/**
 * Points every host at the stand-in (the host setting) and keeps a session of the rider as a
 * finished login leaves it: the token and the qualification status 3.
 */
object TestLogin {
    fun pointAndLogIn(server: StandInServer, rider: Rider) {
        System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, server.url())
        ReportHelper.reportHost = DorlaLioApiHelper.url(BuildConfig.API)!!
        DorlaLioUtils.saveLogin(LoginBean().apply { token = server.state().login(rider.mobile) })
        DorlaLioUtils.saveStatus(3)
    }
}
