/*
 * Empty marker for anything a presenter can hold as its view.
 */
package com.obvoro.cl.lawyer.base;

public interface IBaseView {
}
