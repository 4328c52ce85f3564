package com.obvoro.cl.lawyer.base;

// Model基类
public abstract class BaseModel implements IBaseModel {
}
