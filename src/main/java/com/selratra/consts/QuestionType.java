/*
 * Lists three question kinds, CHECKBOX, RADIO and TEXTAREA, with the codes 0, 1 and 2 from
 * getDBValue. It declares no display label and no lookup from a code back to a constant.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 问题 类型
 */
public enum  QuestionType implements DBEnum {

    /**
     * 多选
     */
    CHECKBOX {
        @Override
        public Integer getDBValue() {
            return 0;
        }


    },
    /**
     * 单选
     */
    RADIO {
        @Override
        public Integer getDBValue() {
            return 1;
        }


    },
    /**
     * 填空
     */
    TEXTAREA {
        @Override
        public Integer getDBValue() {
            return 2;
        }


    };
}
