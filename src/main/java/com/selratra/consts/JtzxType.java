/*
 * Four types stored as 0 to 3 through getDBValue in declaration order; the enum defines no way to
 * map stored numbers back.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum JtzxType implements DBEnum {
    LANDWAY {
        public Integer getDBValue() {
            return 0;
        }
    },
    RAILWAY {
        public Integer getDBValue() {
            return 1;
        }
    },
    ARIWAY {
        public Integer getDBValue() {
            return 2;
        }
    },
    WATERWAY {
        public Integer getDBValue() {
            return 3;
        }
    };
}
