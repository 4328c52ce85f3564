/*
 * Empty bound for models; BaseModel implements it without members.
 */
package com.obvoro.cl.lawyer.base;

public interface IBaseModel {
}
