/*
 * Presenter pairing the preview activity with its model; holds no logic.
 */
package com.obvoro.cl.lawyer.chat.mappreview

import com.obvoro.cl.lawyer.base.BasePresenter

class MapPreviewPresenter : BasePresenter<MapPreviewActivity, MapPreviewModel>() {


}
