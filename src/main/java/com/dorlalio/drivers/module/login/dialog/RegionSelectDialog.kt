/*
 * Shows a bottom sheet for picking a country, then a province, then a city from one flat region
 * list, and hands all three picks to confirmListener. show() fetches the list through
 * loginPresenter. initRegionBean gives each entry a parentId from its index digits. setListData
 * then fills CityAdapter with the entries whose parentId matches the current key. currentPosition
 * records which level is listed: item clicks store the pick and load the next level, and tapping
 * the country, province or city header steps back to that level.
 */
package com.dorlalio.drivers.module.login.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.databinding.DialogRegionSelectBinding
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.utils.getScreenHeight
import com.dorlalio.drivers.utils.toResString

/**
 * Describe: 地盘选择
 */
class RegionSelectDialog(context: Context,regionCode:Long) : Dialog(context, R.style.bottom_dialog) {

    /**
     * Called only once cityBean is set, because the tvConfirm handler returns early otherwise.
     */
    var confirmListener: ((countryRegionBean: RegionBean?, provinceRegionBean: RegionBean?, cityRegionBean: RegionBean?) -> Unit)? = null

    /**
     * The first read happens in init and calls setContentView with the inflated root, replacing
     * the layout set just before, so the binding's views are the ones on screen.
     */
    val bind: DialogRegionSelectBinding? by lazy {
        DialogRegionSelectBinding.inflate(layoutInflater).also {
            this.setContentView(it.root)
        }
    }
    private val cityAdapter by lazy { CityAdapter() }

    ///国
    var countryBean: RegionBean? = null

    ///省份
    var provinceBean: RegionBean? = null
    //市
    var cityBean: RegionBean? = null

    ///所有区域数据
    var allRegionBean: List<RegionBean>? = null

    /**
     * Region code of the country to preselect; show() compares it with each entry's region_code.
     */
    var regionCode: Long = 0

    var currentPosition = 0 //0:country  1:province  2:city

    /**
     * Must be assigned before show(); while it is null no region data is requested and the list
     * stays empty.
     */
    var loginPresenter: LoginPresenter? = null

    init {
        setContentView(R.layout.dialog_region_select)

        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Integer division comes first, e.g. 1920 / 3 = 640, times 2 = 1280 pixels.
        params?.height = getScreenHeight(this) / 3 * 2
        window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)

        bind?.tvCancel?.setOnClickListener {
            dismiss()
        }
        bind?.tvConfirm?.setOnClickListener {
            if (cityBean == null) return@setOnClickListener
            confirmListener?.invoke(countryBean, provinceBean, cityBean)
            dismiss()
        }

        initRecycler()

        bind?.provinceView?.setDefaultTop(context.getString(R.string.select_province))
        bind?.cityView?.setDefaultBottom(context.getString(R.string.select_city))

        bind?.selectTips?.text = toResString(R.string.select_province)

        bind?.countryView?.setOnClickListener {
            //已经是根节点

            if (countryBean == null) return@setOnClickListener
            // Back to the root: all picks are cleared and the list shows entries with parentId
            // "0".
            countryBean = null
            provinceBean = null
            cityBean =null
            cityBean =null
            currentPosition = 0
            setListData()
            bind?.selectTips?.text = toResString(R.string.select_country)
            bind?.countryView?.setDefaultBottomLine()
            bind?.provinceView?.setDefaultMiddle(context.getString(R.string.select_province))
            bind?.cityView?.setDefaultBottom(context.getString(R.string.select_city))
        }
        bind?.provinceView?.setOnClickListener {
            ///根节点
            if (countryBean == null) return@setOnClickListener
            // Only the city pick is cleared; provinceBean stays until another province is clicked.
            // The key is the country's first index digit, e.g. index [3,0,0,0] lists parentId "3".
            cityBean =null
            currentPosition = 1
            setListData("${countryBean!!.index!![0]}")
            bind?.selectTips?.text = toResString(R.string.select_province)
            bind?.provinceView?.setDefaultBottomLine()
            bind?.cityView?.setDefaultBottom(context.getString(R.string.select_city))
        }

        bind?.cityView?.setOnClickListener {
            //省份
            if (provinceBean == null) return@setOnClickListener
            currentPosition = 2
            // Joins the province's first two index digits, e.g. [3,5,0,0] gives "35", which is the
            // parentId initRegionBean gives its cities.
            setListData("${provinceBean!!.index!![0]}${provinceBean!!.index!![1]}")
            bind?.selectTips?.text = toResString(R.string.select_city)
        }

         this.regionCode = regionCode

    }


    private fun initRecycler() {
        bind?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cityAdapter
        }

        cityAdapter.setOnItemClickListener { adapter, _, position ->
            val regionBean = adapter.data[position] as? RegionBean
            cityAdapter.setSelect(position)
            if (regionBean == null) return@setOnItemClickListener
            // Below the city level the click loads the children: the first three index digits are
            // joined and every "0" is removed, e.g. country [3,0,0,0] gives "300" then "3", and
            // province [3,5,0,0] gives "35". setListData also resets the highlight set just above.
            if (currentPosition < 2) {
                setListData("${regionBean.index!![0]}${regionBean.index!![1]}${regionBean.index!![2]}".replace("0", ""))
            }
            when (currentPosition) {
                0 -> {
                    countryBean = regionBean
                    bind?.countryView?.setSelectTop(regionBean.name ?: "")
                    bind?.provinceView?.setSelectTopLine()
                    bind?.selectTips?.text = toResString(R.string.select_province)
                }
                1 -> {
                    provinceBean = regionBean
                    bind?.provinceView?.setSelectMiddle(regionBean.name ?: "")
                    bind?.cityView?.setSelectTopLine()
                    bind?.selectTips?.text = toResString(R.string.select_city)
                }
                2 -> {
                    cityBean = regionBean
                    bind?.cityView?.setSelectBottom(regionBean.name ?: "")
                }

            }
            // Advances after a country or province pick; at 2 it stays, so another city click just
            // replaces cityBean.
            if (currentPosition<2)
                currentPosition++

        }
    }

    fun setDialogConfirmListener(l: ((countryRegionBean: RegionBean?, provinceRegionBean: RegionBean?, cityRegionBean: RegionBean?) -> Unit)) {
        this.confirmListener = l
    }

    override fun show() {
        super.show()
        // The callback does nothing for an empty list.
        loginPresenter?.getRegion(0) {
            if (it.isNotEmpty()) {
                allRegionBean=initRegionBean(it)
                LogUtils.d(regionCode)
                LogUtils.d(allRegionBean)
                if(allRegionBean!= null){
                    // A matching entry (the last one if several match) becomes countryBean.
                    // currentPosition is set to 1 on every pass and reset to 0 just below when
                    // nothing matched.
                    for (bean in allRegionBean!!){
                        if(bean.region_code == regionCode){
                            countryBean =bean
                        }
                        currentPosition = 1
                    }
                }
                // With no country of regionCode, the list starts at the countries.
                if (countryBean == null) currentPosition = 0
                // A matched country opens on its provinces, e.g. index [3,...] gives key "3";
                // otherwise the top-level "0" list is shown.
                setListData(countryBean?.index?.let { index -> "${index[0]}" } ?: "0")
            }

        }
    }

    private fun setListData(parentId: String = "0") {
        LogUtils.d(parentId)

        // Null until show() has loaded data, in which case the adapter receives a null list.
        val list = allRegionBean?.filter {
            it.parentId == parentId
        }

        LogUtils.d(list)

        cityAdapter.setList(list)
        // Clears the highlight, since old positions refer to the previous list.
        cityAdapter.setSelect(-1)
    }

    /**
     * Lists the entries of one level and highlights the row at selectPosition, where -1 means
     * none.
     */
    inner class CityAdapter : BaseQuickAdapter<RegionBean, BaseViewHolder>(R.layout.item_recycler_region_content) {

        var selectPosition = -1

        override fun convert(holder: BaseViewHolder, item: RegionBean) {
            holder.setText(R.id.tvName, item.name)
            holder.getView<TextView>(R.id.tvName).isSelected = selectPosition == holder.layoutPosition
        }

        fun setSelect(position: Int) {
            this.selectPosition = position
            // Rebinds every row so both the old and the new highlighted row are redrawn.
            notifyDataSetChanged()
        }
    }

    /**
     * Sets parentId in place on each entry and returns the same list. The level is the first of
     * index[1], index[2] and index[3] that is zero. [3,0,0,0] is a country with parent "0",
     * [3,5,0,0] a province with parent "3", and [3,5,7,0] a city with parent "35". Anything deeper
     * gets its first three digits joined. Entries with a null or empty index keep their parentId.
     */
    private fun initRegionBean(data:List<RegionBean>): List<RegionBean> {
        data.apply {
            this.forEach {
                if (it.index?.isNotEmpty() == true) {
                    when {
                        it.index!![1] == 0 -> {
                            //country
                            it.parentId = "0"
                        }
                        it.index!![2] == 0 -> {
                            //province
                            it.parentId = "${it.index!![0]}"
                        }
                        it.index!![3] == 0 -> {
                            //city
                            it.parentId = "${it.index!![0]}${it.index!![1]}"
                        }
                        else -> {
                            it.parentId = "${it.index!![0]}${it.index!![1]}${it.index!![2]}"
                        }
                    }
                }

            }
            return this
        }
    }

}
