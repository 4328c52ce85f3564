/*
 * Builds the query parameters for four GET endpoints and passes each map, with the caller's
 * callback, to RetrofitUtil. Each method returns the resulting Disposable so the presenter can
 * register it. The action requests send only the litigate id, except completion, which also sends
 * the user's type.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo

import io.reactivex.disposables.Disposable

import java.util.HashMap

class ContractModel : BaseModel() {

	fun getContactList(anType: Int, mPage: Int, mType: Int?, userId: String, absCallBack: AbsCallBack<String>): Disposable {
		val params = HashMap<String, Any?>()
		params["anType"] = anType.toString()
		params["page"] = mPage.toString()
		// The page size is fixed at 20, and the fragment compares its row count with the returned
		// total against it.
		params["limit"] = "20"
		params["userId"] = userId
		// A null filter is sent as the text "null", since calling toString on null gives that.
		params["status"] = mType.toString()
		params["type"] = UserInfo.getUser().mType
		return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/myContract", params, absCallBack)
	}
	
	fun sureShoukuan(litigateId: String?, absCallBack: AbsCallBack<String>):Disposable {
		val params = HashMap<String, Any?>()
		// A null id is sent as an empty string.
		params["litigateId"] = litigateId ?: ""
		return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/queren", params, absCallBack)
	}
	
	fun startDealOrder(litigateId: String?, absCallBack: AbsCallBack<String>):Disposable {
		val params = HashMap<String, Any?>()
		params["litigateId"] = litigateId ?: ""
		return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/startHandle", params, true, absCallBack)
	}

	fun contactComplete(litigateId: String?, absCallBack: AbsCallBack<String>):Disposable {
		val params = HashMap<String, Any?>()
		params["litigateId"] = litigateId ?: ""
		params["type"] = UserInfo.getUser().type
		return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/wancheng", params, true, absCallBack)
	}

}
