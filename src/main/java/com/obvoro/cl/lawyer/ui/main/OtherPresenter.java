/*
 * Single-method interface: implementers return a message string from getOtherPresenterMsg.
 */
package com.obvoro.cl.lawyer.ui.main;

/**
 * Contract shared by the presenters that implement IMainPresenter.
 */
public interface OtherPresenter {
    String getOtherPresenterMsg();
}
