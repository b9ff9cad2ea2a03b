/*
 * Concrete presenter that pairs the given view with a new SelectLocationModel.
 */
package com.dorlalio.drivers.module.location

class SelectLocationPresenter(v: SelectLocationContract.View) :
    SelectLocationContract.Presenter(v, SelectLocationModel())
