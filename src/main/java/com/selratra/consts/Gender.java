/*
 * Three gender values stored as 0, 1 and 2 through getDBValue, with SECRET as 0; this enum defines
 * no reverse lookup.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum Gender implements DBEnum {
    SECRET {
        public Integer getDBValue() {
            return 0;
        }
    },
    MAN {
        public Integer getDBValue() {
            return 1;
        }
    },
    WOMAN {
        public Integer getDBValue() {
            return 2;
        }
    };
}
