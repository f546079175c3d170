/*
 * Serializable type that declares nothing but its serial version ID.
 */
package com.selratra.entity;

import java.io.Serializable;

/**
 * 问题答案，QuestionnaireAnswer 中的元素
 */
public class QuestionAnswer implements Serializable {

    private static final long serialVersionUID = -7306219454218539612L;

}
