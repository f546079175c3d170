/*
 * Checks AccountAuthorization as a set of bits in a long, and its listing by authorization level.
 */
package com.selratra.consts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selratra.dto.AccountAuthorizationDto;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AccountAuthorizationTest {

    @Test
    void resolveMergeAndContains() {
        // 1 | 4 | 32 | 1024 is 1061; resolve is expected to keep only ID_CARD, ACCOUNT_ID and
        // RS_KJD, and merging them gives 37, so the 1024 bit, with no constant, is dropped.
        long combined = 1L | 4L | 32L | 1024L;
        List<AccountAuthorization> resolved = AccountAuthorization.resolve(combined);
        assertEquals(Arrays.asList(AccountAuthorization.ID_CARD, AccountAuthorization.ACCOUNT_ID, AccountAuthorization.RS_KJD), resolved);
        assertEquals(37L, AccountAuthorization.merge(resolved));
        // 511 sets the nine low bits, resolves to nine constants and merges back unchanged; null
        // and 0 both resolve to nothing.
        assertEquals(511L, AccountAuthorization.merge(AccountAuthorization.resolve(511L)));
        assertEquals(9, AccountAuthorization.resolve(511L).size());
        assertTrue(AccountAuthorization.resolve(null).isEmpty());
        assertEquals(0L, AccountAuthorization.merge(AccountAuthorization.resolve(0L)));

        assertTrue(AccountAuthorization.contains(37L, AccountAuthorization.RS_KJD));
        assertFalse(AccountAuthorization.contains(37L, AccountAuthorization.GZPSO_TOKEN));
    }

    @Test
    void toDtosFiltersByLevel() {
        // USER is expected to list only ID_CARD, ADMIN eight constants and null all nine; force is
        // carried as the strings YES and NO.
        List<AccountAuthorizationDto> user = AccountAuthorization.toDtos(AuthorizationLevel.USER);
        assertEquals(1, user.size());
        AccountAuthorizationDto idCard = user.get(0);
        assertEquals("ID_CARD", idCard.getType());
        assertEquals("身份证号码", idCard.getName());
        assertEquals("USER", idCard.getLevel());
        assertEquals(1L, idCard.getAuthorization());
        assertEquals("YES", idCard.getForce());

        List<AccountAuthorizationDto> admin = AccountAuthorization.toDtos(AuthorizationLevel.ADMIN);
        assertEquals(8, admin.size());
        assertEquals("GZPSO_TOKEN", admin.get(0).getType());
        assertEquals("NO", admin.get(3).getForce());

        assertEquals(9, AccountAuthorization.toDtos(null).size());
    }
}
