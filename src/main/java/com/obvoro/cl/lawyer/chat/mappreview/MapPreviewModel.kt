/*
 * Model for the map preview screen; adds nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.chat.mappreview

import com.obvoro.cl.lawyer.base.BaseModel

class MapPreviewModel : BaseModel()
