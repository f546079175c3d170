/*
 * Defines nine account authorizations, each with a distinct power-of-two value from 1 to 256, a
 * level, a display name and a yes/no force flag, so any set of them fits in one Long bitmask.
 * merge ORs a list into that mask, and resolve and contains test the mask with AND. toDtos turns
 * the constants, filtered by level if one is given, into DTOs. For lists without repeats, resolve
 * undoes merge: merge of [ID_CARD, RS_INFO] gives 129, and resolve(129) returns those two in
 * declaration order.
 */
package com.selratra.consts;

import com.selratra.dto.AccountAuthorizationDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户权限，一个账户可有多个权限，使用二进制方式维护
 */
public enum AccountAuthorization {
    /**
     * Each constant overrides the four abstract getters below. A new constant needs a value bit
     * that no other constant uses, or merged masks can no longer tell the two apart.
     */
    ID_CARD {
        public Long getValue() {
            return 1L;
        }
        // ID_CARD is the only constant at USER level; the other eight are ADMIN.
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.USER;
        }
        public String getName() {
            return "身份证号码";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    GZPSO_TOKEN {
        public Long getValue() {
            return 2L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "贵州省办事大厅接口访问令牌";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    ACCOUNT_ID {
        public Long getValue() {
            return 4L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "账户ID";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    ID_CARD_ADMIN {
        public Long getValue() {
            return 8L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "管理员授权的用户身份证信息";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    WEAK_ACCOUNT_ID {
        public Long getValue() {
            return 16L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "非必须获取账户ID";
        }
        // The only constant whose force flag is NO.
        public YesOrNo getForce() {
            return YesOrNo.NO;
        }
    },
    RS_KJD {
        public Long getValue() {
            return 32L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "人社卡进度";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    RS_KZT {
        public Long getValue() {
            return 64L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "人社卡状态";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    RS_INFO {
        public Long getValue() {
            return 128L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "人社用户和保险信息";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    },
    RS_YLBX {
        public Long getValue() {
            return 256L;
        }
        public AuthorizationLevel getLevel() {
            return AuthorizationLevel.ADMIN;
        }
        public String getName() {
            return "人社养老保险";
        }
        public YesOrNo getForce() {
            return YesOrNo.YES;
        }
    };

    /** 值 */
    abstract public Long getValue();
    /** 级别 */
    abstract public AuthorizationLevel getLevel();
    /** 名字 */
    abstract public String getName();
    /** 必要性 */
    abstract public YesOrNo getForce();

    /** 从所有合并之后的值进行解析 */
    public static List<AccountAuthorization> resolve(Long accountAuthorization) {
        // A new list is built on each call and filled in declaration order, whatever order the
        // bits were merged in.
        List<AccountAuthorization> result = new ArrayList<AccountAuthorization>();
        // A null mask yields an empty list rather than null.
        if(null == accountAuthorization) { return result; }
        // Each check keeps a constant only when its whole bit is set. For mask 13 (binary 1101)
        // this adds ID_CARD (1), ACCOUNT_ID (4) and ID_CARD_ADMIN (8) and skips GZPSO_TOKEN (2).
        // Bits above 256 match no check and are ignored.
        if((accountAuthorization&ID_CARD.getValue()) == ID_CARD.getValue()) {
            result.add(ID_CARD);
        }
        if((accountAuthorization&GZPSO_TOKEN.getValue()) == GZPSO_TOKEN.getValue()) {
            result.add(GZPSO_TOKEN);
        }
        if((accountAuthorization&ACCOUNT_ID.getValue()) == ACCOUNT_ID.getValue()) {
            result.add(ACCOUNT_ID);
        }
        if((accountAuthorization&ID_CARD_ADMIN.getValue()) == ID_CARD_ADMIN.getValue()) {
            result.add(ID_CARD_ADMIN);
        }
        if((accountAuthorization&WEAK_ACCOUNT_ID.getValue()) == WEAK_ACCOUNT_ID.getValue()) {
            result.add(WEAK_ACCOUNT_ID);
        }
        if((accountAuthorization&RS_KJD.getValue()) == RS_KJD.getValue()) {
            result.add(RS_KJD);
        }
        if((accountAuthorization&RS_KZT.getValue()) == RS_KZT.getValue()) {
            result.add(RS_KZT);
        }
        if((accountAuthorization&RS_INFO.getValue()) == RS_INFO.getValue()) {
            result.add(RS_INFO);
        }
        if((accountAuthorization&RS_YLBX.getValue()) == RS_YLBX.getValue()) {
            result.add(RS_YLBX);
        }
        return result;
    }

    /** 将列出的授权合并为最终的数字结果 */
    public static Long merge(List<AccountAuthorization> accountAuthorizations) {
        // Starting at 0 means an empty list merges to 0; the list itself must be non-null for the
        // loop. OR is idempotent, so duplicates change nothing: [ACCOUNT_ID, ACCOUNT_ID, RS_KZT]
        // gives 4 | 64 = 68.
        Long result = 0L;
        for(AccountAuthorization accountAuthorization: accountAuthorizations) {
            result = result | accountAuthorization.getValue();
        }
        return result;
    }

    /** 判断是否包含某个授权 */
    public static boolean contains(Long all, AccountAuthorization accountAuthorization) {
        // Applies the same bit test as resolve to one constant. contains(68, RS_KZT) is true
        // because 68 & 64 = 64, while contains(68, ID_CARD) is false. all must be non-null, since
        // & unboxes it.
        return (all & accountAuthorization.getValue()) == accountAuthorization.getValue();
    }

    /** 返回DTO */
    public static List<AccountAuthorizationDto> toDtos(AuthorizationLevel level) {
        // Walks values() in declaration order, so the DTOs come out in that order.
        AccountAuthorization[] values = AccountAuthorization.values();
        List<AccountAuthorizationDto> dtos = new ArrayList<AccountAuthorizationDto>(values.length);
        for(int i = 0; i < values.length; i++) {
            AccountAuthorization accountAuthorization = values[i];
            // A null level turns off filtering and returns all nine. USER returns only ID_CARD,
            // and ADMIN returns the other eight.
            if(null == level || level.equals(accountAuthorization.getLevel())) {
                // Each DTO gets the constant's name(), its display name, its level and force as
                // enum names, and its bit value.
                dtos.add(new AccountAuthorizationDto(
                        accountAuthorization.name(),
                        accountAuthorization.getName(),
                        accountAuthorization.getLevel().name(),
                        accountAuthorization.getValue(),
                        accountAuthorization.getForce().name()
                ));
            }
        }
        return dtos;
    }
}
