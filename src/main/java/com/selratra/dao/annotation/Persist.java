package com.selratra.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的持久化方式："unInsertable" 不插入，"unUpdatable" 不更新
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persist {

    /**
     * 持久化方式
     */
    String[] value();
}
