/*
 * Three active types stored as 0, 1 and 2 through getDBValue. getByDBValue reverses the mapping,
 * returns null for other numbers and unboxes its argument, so null input throws.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum ActiveType implements DBEnum {
    DAILY {
        public Integer getDBValue() {
            return 0;
        }
    },
    WEEKLY {
        public Integer getDBValue() {
            return 1;
        }
    },
    MONTHLY {
        public Integer getDBValue() {
            return 2;
        }
    };

    public static ActiveType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return DAILY; }
        if(dbValue == 1) { return WEEKLY; }
        if(dbValue == 2) { return MONTHLY; }
        return null;
    }
}
