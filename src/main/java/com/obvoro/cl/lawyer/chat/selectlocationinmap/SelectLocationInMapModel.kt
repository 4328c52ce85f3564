package com.obvoro.cl.lawyer.chat.selectlocationinmap

import com.obvoro.cl.lawyer.base.BaseModel

/**
 * 通过地图选择地址
 */
class SelectLocationInMapModel : BaseModel() {
}
