/*
 * Model implementation for the screen; it declares no members.
 */
package com.dorlalio.drivers.module.location.navigation

class NavigationLocationModel : NavigationLocationContract.Model
