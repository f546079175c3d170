/*
 * Serializable type that declares nothing but its serial version ID.
 */
package com.selratra.entity;

import java.io.Serializable;

/**
 * 图片按钮，ImgButtonGroup 中的元素
 */
public class ImgButton implements Serializable {

    private static final long serialVersionUID = 5193402416716280137L;

}
