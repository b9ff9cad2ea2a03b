/*
 * Model for the detail contract, declaring no members of its own.
 */
package com.dorlalio.drivers.module.violation.detail

class ViolationDetailModel: ViolationDetailContract.Model
