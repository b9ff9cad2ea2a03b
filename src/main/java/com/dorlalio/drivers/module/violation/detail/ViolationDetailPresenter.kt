/*
 * Presenter that pairs the detail view with a new ViolationDetailModel.
 */
package com.dorlalio.drivers.module.violation.detail

class ViolationDetailPresenter(v: ViolationDetailContract.View) : ViolationDetailContract.Presenter(v, ViolationDetailModel())
