/*
 * Carries one page of a query result: the page number and size fixed at construction, and the
 * rows, which stay null until setData is called.
 */
package com.selratra.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询结果
 *
 * @param <T> Model
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 2364961432547018893L;

    private int pageNo; //第几页
    private int pageSize; //每页多少数据
    private List<T> data; //该页数据

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
