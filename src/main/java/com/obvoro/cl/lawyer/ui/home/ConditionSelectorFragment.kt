/*
 * Builds a filter panel whose choices are gathered into one ConditionBean, which is handed to the
 * host's listener when the confirm button is tapped. Once the view exists, setListener builds the
 * two adapters over selectData and priceData before initData sends two GET requests that refill
 * those lists and refresh the adapters. Taps on the type list, the price list, the address picker
 * and the two time rows each write one field of result, and reset clears every selection and all
 * four fields. Type allows several picks joined by commas, while price, time and address each keep
 * only the latest choice.
 */
package com.obvoro.cl.lawyer.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.AnjianTypeBean
import com.obvoro.cl.lawyer.bean.PricePageSelectBean
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.PriceSelecterViewLawyerBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.PriceItemAdapter
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.SelectAdapter
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil

class ConditionSelectorFragment(private val mListener : BaseListener.SimpleListener<ConditionBean?>?) : Fragment() , OnItemClickListener{

    /** The framework's constructor for a panel it restores, as when the screen turns. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored panel has lost its host's listener, so it is removed; the host adds a new
        // one when the filter is opened again.
        if (mListener == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    lateinit var binding : PriceSelecterViewLawyerBinding
    private var mSelectAdapter: SelectAdapter? = null
    private var mPriceAdapter: PriceItemAdapter? = null
    private var mProvince : String = ""
    private var mCity : String = ""
    private var mArea : String = ""

    /**
     * One instance is reused for the panel's whole life, so each confirm passes the same object
     * with whatever fields are set at that moment.
     */
    private val result = ConditionBean()
    /**
     * Backs the type list; it is cleared and refilled in place by getTypeSelectList and by
     * showTypeSelectList.
     */
    private var selectData: ArrayList<PricePageSelectBean> = arrayListOf()
    /**
     * Backs the price-range list; only getTypePriceList refills it.
     */
    private var priceData: ArrayList<PricePageSelectBean> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  PriceSelecterViewLawyerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initData so the adapters are already attached when the request callbacks
        // call notifyDataSetChanged.
        setListener()
        initData()
    }


    private fun initData() {
        getTypeSelectList()
        getTypePriceList()
    }


    private fun setListener() {
        initRecyclerView()
        mSelectAdapter?.setOnItemClickListener(this)
        mPriceAdapter?.setOnItemClickListener(this)

        // Reset clears every selection flag and blanks all four result fields, so a confirm after
        // reset reports empty strings.
        binding.reset.clickCheckFast  {
            for (bean in selectData){
                bean.isSelect = false
            }
            mSelectAdapter?.notifyDataSetChanged()
            for (bean in priceData){
                bean.isSelect = false
            }
            mPriceAdapter?.notifyDataSetChanged()
            //选择地址
            binding.chooseLocation.text = "请选择"
            //选择时间
            binding.selectIV.visibility = View.INVISIBLE
            binding.selectIV2.visibility = View.INVISIBLE
            result.time = ""
            result.address = ""
            result.scopePrice = ""
            result.type = ""
        }


        binding.sure.clickCheckFast {
            mListener?.onSuccess(result)
        }


        binding.chooseLocation.clickCheckFast {
            showPickerView()
        }

        // The two time rows act as a pair: each shows its own mark, hides the other and sets time
        // to "1" or "2".
        binding.time1.clickCheckFast(200) {
            binding.selectIV.visibility = View.VISIBLE
            binding.selectIV2.visibility = View.INVISIBLE
            result.time = "1"
        }
        binding.time2.clickCheckFast(200) {
            binding.selectIV.visibility = View.INVISIBLE
            binding.selectIV2.visibility = View.VISIBLE
            result.time = "2"
        }


    }



    private fun initRecyclerView() {
        mSelectAdapter = SelectAdapter(selectData)
        mPriceAdapter = PriceItemAdapter(priceData)

        binding.recyclerView.adapter = mSelectAdapter
        binding.recyclerView1.adapter = mPriceAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is SelectAdapter) {
            // Rebuilds type from scratch on every tap: with A and C selected it builds ",A,C", the
            // leading comma is stripped to give "A,C", and deselecting all gives "".
            var str = StringBuilder()
            selectData[position].isSelect = !selectData[position].isSelect
            for (bean in selectData){
                if (bean.isSelect){
                    str.append("," + bean.msg)
                }
            }
            result.type = str.toString()
            if (result.type.startsWith(",")){
                result.type = result.type.substring(1)
            }
            mSelectAdapter!!.notifyItemChanged(position)
        }  else if (adapter is PriceItemAdapter) {
            //金额范围
            if (mPriceAdapter?.data != null) {
                // Single choice by index: tapping position 2 of 4 marks only index 2 and sets
                // scopePrice to that item's id, and tapping it again keeps it selected.
                var count = 0
                for (bean in mPriceAdapter!!.data) {
                    bean.isSelect = count == position
                    if (bean.isSelect){
                        result.scopePrice = bean.id.toString()
                    }
                    count++
                }
            }
            mPriceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null list leaves the current items untouched but still refreshes the adapter.
     */
    fun showTypeSelectList(list: ArrayList<PricePageSelectBean>?) {
        if (list != null) {
            selectData.clear()
            selectData.addAll(list)
        }
        mSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * 三级联动
     */
    private fun showPickerView() {
        DialogUIUtils.showChooseAddressPickView(activity, object : ChooseAddressPickViewUtil.ChooseAddressListener {
            override fun onSelect(province: String?, city: String?, area: String?) {
                // Null parts become empty, so a pick with only a province yields just the province
                // name.
                val place = "${province?:""}${city?:""}${area?:""}"
                binding.chooseLocation.text = place
                result.address = place
            }
        })
    }


    /**
     * 类型获取
     */
    fun getTypeSelectList() {
        // On failure nothing changes, so the type list keeps its earlier items.
        RetrofitUtil.getInstance().requestGet("ls/api/gaunjian/chiList", false, object: AbsCallBack<AnjianTypeBean>(){
            override fun onSuccess(response: AnjianTypeBean) {
                selectData.clear()
                response.data?.forEach {
                    // The item shows the type's name as its msg, and that msg is what goes into
                    // result.type.
                    selectData.add(PricePageSelectBean(it.name, it.id, false))
                }
                mSelectAdapter?.notifyDataSetChanged()
            }
            override fun onFailed(code: String, msg: String?) {

            }
        })
    }

    /**
     * 预算获取
     */
    private fun getTypePriceList() {
        // Each range's scope text is shown, and its id is what onItemClick stores in scopePrice.
        RetrofitUtil.getInstance().requestGet("ls/api/banner/scope", true, object: AbsCallBack<YuSuanScopeBean>(){
            override fun onSuccess(response: YuSuanScopeBean) {
                priceData.clear()
                response.data?.forEach {
                    priceData.add(PricePageSelectBean(it.scope, it.id, false))
                }
                mPriceAdapter?.notifyDataSetChanged()
            }
            override fun onFailed(code: String, msg: String?) {

            }
        })
    }
}
