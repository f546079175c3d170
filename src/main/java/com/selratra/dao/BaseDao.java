package com.selratra.dao;

import java.util.List;
import java.util.Map;

/**
 * Dao通用接口
 *
 * @param <T> Model
 */
public interface BaseDao<T> {
    
    /**
     * 新增，返回带ID
     * @param model Model
     * @return Model
     */
    public T add(T model);

    /**
     * 批量 新增
     * @param models Model
     */
    public void batchAdd(List<T> models);

    /**
     * 批量 新增
     * @param models Model
     * @param batchSize 批量大小
     */
    public void batchAdd(List<T> models, int batchSize);
    
    /**
     * 更新全属性
     * @param model Model
     */
    void update(T model);
    
    /**
     * 更新非空项
     * @param model Model
     */
    @Deprecated
    void updateNotNull(T model);
    
    /**
     * 都更新，对存在的更新，不存在的新增
     * @param model Model
     */
    void merge(T model);
    
    /**
     * 删除
     * @param id 主键
     */
    void delete(Integer id);
    
    /**
     * 根据主键加载
     * @param id 主键
     * @return Model
     */
    T load(Integer id);
    
    /**
     * Reads one model using SQL that has no bind parameters.
     */
    public T get(String sql);
    
    /**
     * Binds allParams by position. A Map passed as the only argument selects the Map overload
     * instead. A bare null argument does not compile, because both overloads match it.
     */
    public T get(String sql, Object... allParams);
    
    /**
     * Binds parameters by name from the map. The same split between positional and Map forms
     * applies to update and list.
     */
    public T get(String sql, Map<String, Object> params);
    
    /**
     * 修改
     * @param sql SQL
     */
    public void update(String sql);
    
    /**
     * 修改
     * @param sql SQL
     * @param allParams 参数
     */
    void update(String sql, Object... allParams);
    
    /**
     * 修改（Map形式）
     * @param sql SQL
     * @param params 参数
     */
    void update(String sql, Map<String, Object> params);
    
    /**
     * 查询列表
     * @param sql SQL
     * @return 列表
     */
    public List<T> list(String sql);
    
    /**
     * 查询列表
     * @param sql SQL
     * @param allParams 参数
     * @return 列表
     */
    List<T> list(String sql, Object... allParams);

    /**
     * 查询列表（Map形式）
     * @param sql SQL
     * @param params 参数
     * @return 查询列表
     */
    List<T> list(String sql, Map<String, Object> params);

    /**
     * 分页查询
     * @param sql SQL
     * @param pageNo 第几页
     * @param pageSize 每页多少数据
     * @param allParams 参数
     * @return 查询结果
     */
    Page<T> page(String sql, int pageNo, int pageSize, Object... allParams);

    /**
     * 查询所有 数量
     * @return 所有 数量
     */
    Integer count();

    /**
     * 查询数量
     * @param sql SQL
     * @param allParams 参数
     * @return 数量
     */
    Integer count(String sql, Object... allParams);

    /**
     * 查询总和
     * @param sql SQL
     * @param allParams 参数
     * @return 总和
     */
    Long sum(String sql, Object... allParams);
}
