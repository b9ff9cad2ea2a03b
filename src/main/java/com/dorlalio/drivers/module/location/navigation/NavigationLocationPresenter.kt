/*
 * Presenter that pairs the given view with a new NavigationLocationModel.
 */
package com.dorlalio.drivers.module.location.navigation

class NavigationLocationPresenter(v: NavigationLocationContract.View) :
    NavigationLocationContract.Presenter(v, NavigationLocationModel())
