/*
 * Shows an order list in which the user picks an order to attach to an IM chat, then hands the
 * pick back to the caller. start packs the caller's string map into a Bundle stored under one
 * extra. The lazily built fragment takes that Bundle as its arguments and uses it as request
 * parameters. initLogic adds the fragment to the content container. selectOrderComplete, given the
 * chosen order, sets a result with the order number and a fixed type, or finishes with no result
 * when there is no order number.
 */
package com.dorlalio.drivers.module.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.ActivityImSelectOrderBinding
import com.dorlalio.drivers.module.im.IMContract
import com.dorlalio.drivers.module.im.IMPresenter
import com.dorlalio.drivers.module.im.fragment.OrderListIMSelectFragment

class IMSelectOrderActivity :
    DorlaLioActivity<IMContract.Presenter, ActivityImSelectOrderBinding>(),
    IMContract.IMView {

    companion object {
        /**
         * Extra key under which the whole parameter Bundle travels, so the fragment can read every
         * pair back as one Bundle.
         */
        private const val PARAMS = "im_params"

        fun start(activity: Activity, map: Map<String, String>?, requestCode: Int) {
            val intent = Intent(activity, IMSelectOrderActivity::class.java)
            val bundle = Bundle()
            // A null map still sends an empty Bundle, so the fragment gets arguments with no keys.
            map?.let {
                it.keys.forEach { key ->
                    bundle.putString(key, it[key])
                }
            }
            intent.putExtra(PARAMS, bundle)
            // The caller's onActivityResult receives this requestCode together with the extras set
            // in selectOrderComplete.
            activity.startActivityForResult(intent, requestCode)
        }

    }

    override fun createViewBinding(): ActivityImSelectOrderBinding {
        return ActivityImSelectOrderBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IMContract.Presenter {
        return IMPresenter(this)
    }

    /**
     * Built on first use, in initLogic, from the Bundle that start packed; if the extra is absent,
     * build leaves the fragment's arguments unset.
     */
    private val orderListIMSelectFragment by lazy {
        OrderListIMSelectFragment.build(intent?.getBundleExtra(PARAMS))
    }

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.im_chat_menu_choose_order)

        // commitNow adds the fragment at once, and allowing state loss keeps the commit from
        // throwing if the activity state was already saved.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.imSelectOrderContent, orderListIMSelectFragment)
            .commitNowAllowingStateLoss()

    }

    override fun initData() {

    }

    /**
     * When order or its order_no is null, the activity finishes without setResult, so the caller
     * gets the default RESULT_CANCELED.
     */
    fun selectOrderComplete(order: Order?) {
        order?.order_no?.let {
            val intent = Intent()
            intent.putExtra("im_order_no", it)
            // The type is always TAKEAWAY, whatever order was picked.
            intent.putExtra("im_order_type", "TAKEAWAY")
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        finish()
    }

}
