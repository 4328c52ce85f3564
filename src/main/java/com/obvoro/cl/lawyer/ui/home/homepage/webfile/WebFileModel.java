/*
 * Model for WebFilePresenter, adding nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.webfile;

import com.obvoro.cl.lawyer.base.BaseModel;

public class WebFileModel extends BaseModel {

}
