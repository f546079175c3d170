/*
 * Four marital states stored as 0 to 3 through getDBValue, with SECRET as 0; the enum defines no
 * reverse lookup from stored numbers.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum Marriage implements DBEnum {
    SECRET {
        public Integer getDBValue() {
            return 0;
        }
    },
    SINGLE {
        public Integer getDBValue() {
            return 1;
        }
    },
    MARRIED {
        public Integer getDBValue() {
            return 2;
        }
    },
    DIVORCED {
        public Integer getDBValue() {
            return 3;
        }
    };
}
