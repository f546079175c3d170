/*
 * Checks the integer-coded enums: each code maps back to the very same constant, an unused code
 * maps to null, codes are distinct within each enum, and sample constants keep their expected
 * code, display name and, for ElementType, service bean id.
 */
package com.selratra.consts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selratra.dao.DBEnum;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class CodedEnumTest {

    /**
     * Looks each constant up by its own code and requires the identical instance, with the
     * constant's name as the failure message; unknown must be a code that no constant uses, and
     * its lookup must give null.
     */
    private static <E extends Enum<E>> void roundTrip(E[] constants, Function<E, Integer> code, Function<Integer, E> byCode, int unknown) {
        for (E constant : constants) {
            assertSame(constant, byCode.apply(code.apply(constant)), constant.name());
        }
        assertNull(byCode.apply(unknown));
    }

    @Test
    void getByDBValueReversesTheCode() {
        roundTrip(AccountType.values(), AccountType::getDBValue, AccountType::getByDBValue, 2);
        roundTrip(ActiveType.values(), ActiveType::getDBValue, ActiveType::getByDBValue, 3);
        roundTrip(AppStatus.values(), AppStatus::getDBValue, AppStatus::getByDBValue, 6);
        roundTrip(AppType.values(), AppType::getDBValue, AppType::getByDBValue, 4);
        // CertificationAuditType reads its code through getValue instead of getDBValue.
        roundTrip(CertificationAuditType.values(), CertificationAuditType::getValue, CertificationAuditType::getByDBValue, 2);
        roundTrip(CertificationStatus.values(), CertificationStatus::getDBValue, CertificationStatus::getByDBValue, 4);
        roundTrip(ElementType.values(), ElementType::getDBValue, ElementType::getByDBValue, 9);
        roundTrip(MessageTargetType.values(), MessageTargetType::getDBValue, MessageTargetType::getByDBValue, 1);
        roundTrip(OperationRoleType.values(), OperationRoleType::getDBValue, OperationRoleType::getByDBValue, 1);
        roundTrip(RequirementStatus.values(), RequirementStatus::getDBValue, RequirementStatus::getByDBValue, 6);
        roundTrip(RoleType.values(), RoleType::getDBValue, RoleType::getByDBValue, 3);

        // AppStatus.DELETE is 9 while 6 is unused, and ElementType.CITY_CHANNEL is 99 while 9 is
        // unused, so codes need not be contiguous.
        assertEquals(9, AppStatus.DELETE.getDBValue());
        assertEquals("删除", AppStatus.DELETE.getName());
        assertEquals("已删除", RequirementStatus.DELETE.getName());
        assertEquals("政务用户", AccountType.GOV.getName());
        assertEquals("APP 授权", OperationType.APP_GRANT.getName());
        assertEquals(99, ElementType.CITY_CHANNEL.getDBValue());
    }

    @Test
    void eachEnumStoresDistinctCodes() {
        // Every listed enum is cast to DBEnum, so a listed type that does not implement it throws
        // ClassCastException.
        Class<?>[] types = {AccountType.class, ActiveType.class, AppStatus.class, AppType.class, CertificationStatus.class,
                ElementType.class, EnableOrDisable.class, Gender.class, JtzxType.class, Marriage.class, MessageTargetType.class,
                OperationRoleType.class, OperationType.class, QuestionType.class, RequirementStatus.class, RoleType.class,
                SendStatus.class, YesOrNo.class};
        for (Class<?> type : types) {
            Set<Integer> codes = new HashSet<>();
            for (Object constant : type.getEnumConstants()) {
                codes.add(((DBEnum) constant).getDBValue());
            }
            // A repeated code collapses in the set, which makes its size smaller than the constant
            // count; the simple name marks the failing enum.
            assertEquals(type.getEnumConstants().length, codes.size(), type.getSimpleName());
        }
        // YES and DISABLE share code 1, so codes only need to be distinct within one enum.
        assertEquals(1, YesOrNo.YES.getDBValue());
        assertEquals(1, EnableOrDisable.DISABLE.getDBValue());
        assertEquals(31, OperationType.WEB_VIEW_DELETE.getDBValue());
    }

    @Test
    void elementTypeNamesItsServiceBean() {
        assertEquals("appService", ElementType.APP.getServiceBeanId());
        assertEquals("imgButtonGroupService", ElementType.IMG_BUTTON_GROUP.getServiceBeanId());
        assertEquals("webViewService", ElementType.WEB_VIEW.getServiceBeanId());
        // PAGE and CITY_CHANNEL are expected to have no service bean id.
        assertNull(ElementType.PAGE.getServiceBeanId());
        assertNull(ElementType.CITY_CHANNEL.getServiceBeanId());
        assertEquals("图片按钮分组", ElementType.IMG_BUTTON_GROUP.getName());
    }
}
