/*
 * Lists the states of a requirement: collecting opinions, in review, passed, rejected, in
 * development, online, and deleted. Each state has an integer code from getDBValue and a Chinese
 * label from getName, and getByDBValue maps a code back to its constant. The codes 0 to 5 follow
 * declaration order.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 需求状态
 *
 */
public enum  RequirementStatus implements DBEnum {
    /**
     * 征集意见中
     */
    COLLECT {
        @Override
        public Integer getDBValue() {
            return 0;
        }

        @Override
        public String getName() {
            return "征集意见中";
        }
    },
    /**
     * 评审中
     */
    REVIEW {
        @Override
        public Integer getDBValue() {
            return 1;
        }

        @Override
        public String getName() {
            return "评审中";
        }
    },
    /**
     * 评审通过
     */
    PASS {
        @Override
        public Integer getDBValue() {
            return 2;
        }

        @Override
        public String getName() {
            return "评审通过";
        }
    },
    /**
     *评审未通过
     */
    REJECT {
        @Override
        public Integer getDBValue() {
            return 3;
        }

        @Override
        public String getName() {
            return "未通过";
        }
    },

    /**
     * 开发中
     */
    DEVELOP {
        @Override
        public Integer getDBValue() {
            return 4;
        }

        @Override
        public String getName() {
            return "开发中";
        }
    },
    /**
     * 已上线
     */
    ONLINE {
        @Override
        public Integer getDBValue() {
            return 5;
        }

        @Override
        public String getName() {
            return "已上线";
        }
    },
    /**
     * 删除
     */
    DELETE {
        @Override
        public Integer getDBValue() {
            // DELETE uses 9 rather than the next value 6, which leaves 6 to 8 unassigned.
            // getByDBValue returns null for those codes.
            return 9;
        }

        @Override
        public String getName() {
            return "已删除";
        }
    };

    /**
     * Abstract, so every state has to define its label.
     */
    public abstract String getName();

    /**
     * Tests each known code in turn with ==, which unboxes the Integer, so a null argument throws
     * NullPointerException instead of returning null. For example, 4 fails the first four tests
     * and returns DEVELOP.
     */
    public static RequirementStatus getByDBValue(Integer value){
        if(value == 0){
            return COLLECT;
        }
        if(value == 1){
            return REVIEW;
        }
        if(value == 2){
            return PASS;
        }
        if(value == 3){
            return REJECT;
        }
        if(value == 4){
            return DEVELOP;
        }
        if(value == 5){
            return ONLINE;
        }
        if(value == 9){
            return DELETE;
        }
        // Reached for any code other than 0 to 5 and 9, such as 6 or -1, so callers must be ready
        // for null.
        return null;
    }
}
