/*
 * Four app types stored as 0 to 3 through getDBValue, in declaration order. getByDBValue maps
 * those numbers back, returns null for any other and throws on null input because it unboxes the
 * argument.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum AppType implements DBEnum {
    PSO {
        public Integer getDBValue() {
            return 0;
        }
    },
    PDD {
        public Integer getDBValue() {
            return 1;
        }
    },
    CITY {
        public Integer getDBValue() {
            return 2;
        }
    },
    THIRD {
        public Integer getDBValue() {
            return 3;
        }
    };

    public static AppType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return PSO; }
        if(dbValue == 1) { return PDD; }
        if(dbValue == 2) { return CITY; }
        if(dbValue == 3) { return THIRD; }
        return null;
    }
}
