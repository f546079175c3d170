package com.selratra.dao;

/**
 * 以数字存入数据库的枚举，BaseDaoImpl 写入时取 getDBValue，读出时按该值找回枚举常量
 */
public interface DBEnum {

    /**
     * 获取 数据库中的值
     * @return 数据库中的值
     */
    public Integer getDBValue();
}
