/*
 * Connects the fragment to ContractModel. Each method gives the model a callback, registers the
 * returned Disposable through addSubscribe, and forwards success or failure to the matching
 * fragment handler. When mView.get() returns null, the result is dropped and no handler runs.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack

class ContractPresenter : BasePresenter<ContractFragment, ContractModel>() {
	/**
	 * Arguments pass through unchanged; the paging and filter state stay in the fragment.
	 */
	fun getContactList(anType: Int, mPage: Int, mType: Int?, userId: String) {
		addSubscribe(mModel.getContactList(anType, mPage, mType, userId,object : AbsCallBack<String>() {
			override fun onSuccess(response: String) {
				mView.get()?.getContactSucces(response)
			}
			
			// Failures go to getContactFailed, which rolls back a raised load-more page number.
			override fun onFailed(code: String, msg: String?) {
				mView.get()?.getContactFailed(code, msg)
			}
		}))
	}
	
	fun sureShoukuan(litigateId: String?) {
		addSubscribe(mModel.sureShoukuan(litigateId, object : AbsCallBack<String>() {
			override fun onSuccess(response: String) {
				mView.get()?.sureShoukuanSucces(response)
			}

			override fun onFailed(code: String, msg: String?) {
				mView.get()?.sureShoukuanFailed(code, msg)
			}
		}))
	}
	
	fun startDealOrder(litigateId: String?) {
		addSubscribe(mModel.startDealOrder(litigateId, object : AbsCallBack<String>() {
			override fun onSuccess(response: String) {
				mView.get()?.startSucces(response)
			}

			override fun onFailed(code: String, msg: String?) {
				mView.get()?.startFailed(code, msg)
			}
		}))
	}

	fun contactComplete(litigateId: String?) {
		addSubscribe(mModel.contactComplete(litigateId, object : AbsCallBack<String>() {
			override fun onSuccess(response: String) {
				mView.get()?.completeSuccess(response)
			}

			override fun onFailed(code: String, msg: String?) {
				mView.get()?.completeFailed(code, msg)
			}
		}))
	}
}
