/*
 * Empty model; it exists only to fill the contract's Model type.
 */
package com.dorlalio.drivers.module.location

class SelectLocationModel : SelectLocationContract.Model
{

}
