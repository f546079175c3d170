/*
 * Declares one generic lookup that returns a T for an element id and a doGetChild flag.
 */
package com.selratra.core;

/**
 * 页面元素获取 接口
 *
 */
public interface IPageElementService<T> {
    public T getByElementId(Integer elementId, Boolean doGetChild);
}
