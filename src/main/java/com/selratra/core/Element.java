package com.selratra.core;

import com.selratra.consts.ElementType;

/**
 * 页面元素
 * 
 *
 */
public interface Element {
    /**
     * 获取 元素类型
     * @return 元素类型
     */
    public ElementType getElementType();

    /**
     * 获取 样式
     * @return 样式
     */
    public Integer getTemplate();

    /**
     * 获取 元素 配置
     * @return 配置
     */
    public String getConfig();

    /**
     * 获取 元素 描述
     * @return 描述
     */
    public String getDescription();
}
