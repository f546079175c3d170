/*
 * ALL is stored as 0 and NONE as 9 through getDBValue. getByDBValue maps only those two numbers
 * back, returning null otherwise and throwing on null input.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum OperationRoleType implements DBEnum {
    ALL {
        public Integer getDBValue() {
            return 0;
        }
    },
    NONE {
        public Integer getDBValue() {
            return 9;
        }
    },;

    public static OperationRoleType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return OperationRoleType.ALL; }
        if(dbValue == 9) { return OperationRoleType.NONE; }
        return null;
    }
}
