/*
 * ENABLE is stored as 0 and DISABLE as 1 through getDBValue; this enum defines no reverse lookup.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum EnableOrDisable implements DBEnum {
    ENABLE {
        public Integer getDBValue() {
            return 0;
        }
    },
    DISABLE {
        public Integer getDBValue() {
            return 1;
        }
    };
}
