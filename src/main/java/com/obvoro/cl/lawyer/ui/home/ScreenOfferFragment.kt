/*
 * A filter panel that loads case types from the server into a toggle list, takes a date from a
 * picker, and takes a price range and keyword from text fields. It collects these choices into one
 * ScreenOfferBean and hands it to the listener when the confirm button is tapped. onViewCreated
 * runs setListener, which builds the adapter, and then initData, which starts the fetch. The click
 * handlers, the picker callback and the fetch callback all change the same result object and the
 * shared selectData list.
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
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.FragmentScreenOfferBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.SelectAdapter
import com.obvoro.cl.lawyer.utils.DateUtil
import java.util.Date

/**
 * 报价筛选页
 */
class ScreenOfferFragment(private val mListener: BaseListener.SimpleListener<ScreenOfferBean?>?) : Fragment(),
    OnItemClickListener {

    /** The framework's constructor for a panel it restores, as when the screen turns. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored panel has lost its host's listener, so it is removed; the host adds a new
        // one when the filter is opened again.
        if (mListener == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }
    lateinit var binding: FragmentScreenOfferBinding
    private var mSelectAdapter: SelectAdapter? = null
    private var mTime = ""
    /**
     * One instance kept for the panel's life, so the listener gets this same object on every
     * confirm.
     */
    private val result = ScreenOfferBean()
    /**
     * This list is only filled in place, through clear and add, and never reassigned, so the
     * adapter built over it in initRecyclerView goes on rendering it.
     */
    private var selectData = arrayListOf<PricePageSelectBean>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenOfferBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setListener must run first: it creates the adapter, which the item click listener
        // attaches to and the fetch started by initData later notifies.
        setListener()
        initData()
    }

    private fun initData() {
        getTypeSelectList()
    }

    private fun setListener() {
        initRecyclerView()
        mSelectAdapter?.setOnItemClickListener(this)
        // Reset clears the selections, the date label, the fields and result, but it does not call
        // the listener, so the host sees the change only after the next confirm.
        binding.reset.clickCheckFast {
            selectData.forEach {
                it.isSelect = false
            }
            mSelectAdapter?.notifyDataSetChanged()
            binding.chooseTime.text = "请选择"
            result.run {
                time = ""
                minPrice = ""
                maxPrice = ""
                type = ""
                strSearch = ""
            }
            binding.minMoneyEt.setText("")
            binding.maxMoneyEt.setText("")
            binding.editKey.setText("")
        }

        // The price fields and the keyword are read only here, so typed values reach the listener
        // only when this is tapped. Time and type are already set by their own handlers.
        binding.sure.clickCheckFast {
            result.minPrice = binding.minMoneyEt.text.toString().trim()
            result.maxPrice = binding.maxMoneyEt.text.toString().trim()
            result.strSearch = binding.editKey.text.toString().trim()
            mListener?.onSuccess(result)
        }
        binding.chooseTime.clickCheckFast {
            showPickerView()
        }
    }

    private fun initRecyclerView() {
        mSelectAdapter = SelectAdapter(selectData)
        binding.recyclerView.adapter = mSelectAdapter
    }

    /**
     * Flips the tapped entry, then rebuilds type from every selected entry in list order. For
     * example, with ids 3 and 7 selected the builder gives ",3,7", which is trimmed to "3,7". With
     * nothing selected, type becomes "".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is SelectAdapter) {
            val str = StringBuilder()
            selectData[position].isSelect = !selectData[position].isSelect
            selectData.forEach {
                if (it.isSelect) {
                    str.append("," + it.id)
                }
            }
            result.type = str.toString()
            if (result.type.startsWith(",")) {
                result.type = result.type.substring(1)
            }
            mSelectAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * A null list leaves the current entries in place but still refreshes the adapter.
     */
    fun showTypeSelectList(list: ArrayList<PricePageSelectBean>?) {
        if (list != null) {
            selectData.clear()
            selectData.addAll(list)
        }
        mSelectAdapter?.notifyDataSetChanged()
    }

    private fun showPickerView() {
        // The picked date sets both result.time and the label, so confirm sends it without reading
        // the label.
        DialogUIUtils.showTimePicker(activity , object : BaseListener<Date> {
            override fun onSuccess(t: Date?) {
                mTime = DateUtil.getYearDate(t!!.time)
                result.time = mTime
                binding.chooseTime.text = mTime
            }

            override fun onFailed() {}
        })
    }

    fun getTypeSelectList() {
        // On success the list is replaced with every returned type, each unselected. On failure
        // the list stays as it was.
        RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList", false,
            object : AbsCallBack<AnjianTypeBean>() {
                override fun onSuccess(response: AnjianTypeBean) {
                    selectData.clear()
                    response.data?.forEach {
                        selectData.add(PricePageSelectBean(it.name, it.id, false))
                    }
                    mSelectAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(code: String, msg: String?) {
                }

            })
    }
}
