/*
 * An empty model, so the policy flow keeps no model state.
 */
package com.dorlalio.drivers.module.policy

class PolicyModel : PolicyContract.PolicyModel
