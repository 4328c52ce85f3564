/*
 * Presenter for WebFileActivity with nothing beyond BasePresenter.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.webfile;

import com.obvoro.cl.lawyer.base.BasePresenter;

public class WebFilePresenter extends BasePresenter<WebFileActivity, WebFileModel> {


}
