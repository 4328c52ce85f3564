package com.obvoro.cl.lawyer.chat.selectlocationinmap

import com.obvoro.cl.lawyer.base.BasePresenter

/**
 * 通过地图选择地址
 */
class SelectLocationInMapPresenter : BasePresenter<SelectLocationInMapActivity, SelectLocationInMapModel>() {
}
