/*
 * Presenter with nothing of its own: getOtherPresenterMsg always returns null.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.ui.main.IMainPresenter;
import com.obvoro.cl.lawyer.ui.main.MainModel;

public class WebPresenter extends BasePresenter<WebActivity, MainModel> implements IMainPresenter {


    @Override
    public String getOtherPresenterMsg() {
        return null;
    }
}
