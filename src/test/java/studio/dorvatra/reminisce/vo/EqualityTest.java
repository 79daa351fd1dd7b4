/*
 * Checks, for five VO types, that two records built from the same arguments are equal and hash
 * alike, and that changing one argument makes them unequal.
 */
package studio.dorvatra.reminisce.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import studio.dorvatra.reminisce.vo.category.CategoryVO;
import studio.dorvatra.reminisce.vo.friend.FriendVO;
import studio.dorvatra.reminisce.vo.image.ImageVO;
import studio.dorvatra.reminisce.vo.location.LocationVO;
import studio.dorvatra.reminisce.vo.location_friend.LocationFriendVO;

/**
 * Equal records hash alike, and each field that hashCode hashes also decides equals.
 */
class EqualityTest {
    private static final Timestamp AT = Timestamp.valueOf("2026-03-01 09:30:00");

    /**
     * same must equal record and share its hash, while differing must not equal it. The hashes of
     * unequal records are not compared, since they may collide.
     */
    private static void assertRule(Object record, Object same, Object differing) {
        assertEquals(record, same);
        assertEquals(record.hashCode(), same.hashCode());
        assertNotEquals(record, differing);
    }

    @Test
    void equalsComparesTheHashedFields() {
        assertRule(new CategoryVO(1, 2, 0, "Seoul", false, AT), new CategoryVO(1, 2, 0, "Seoul", false, AT),
                new CategoryVO(1, 2, 0, "Busan", false, AT));
        // Only the nickname differs here, and a null nickname must still make the records unequal.
        assertRule(new FriendVO(1, 2, AT, "Min"), new FriendVO(1, 2, AT, "Min"), new FriendVO(1, 2, AT, null));
        assertRule(new ImageVO(1, 0, "jpg"), new ImageVO(1, 0, "jpg"), new ImageVO(1, 1, "jpg"));
        // Only the latitude differs, 37.5 against 37.6, so the double fields take part in equals.
        assertRule(new LocationVO(1, 2, null, 37.5, 127.0, "Park", "Walk", "2026-02-28", false, AT, null),
                new LocationVO(1, 2, null, 37.5, 127.0, "Park", "Walk", "2026-02-28", false, AT, null),
                new LocationVO(1, 2, null, 37.6, 127.0, "Park", "Walk", "2026-02-28", false, AT, null));
        // Swapping location_id from 1 to 2 with the same opponent must break equality.
        assertRule(new LocationFriendVO(1, 5), new LocationFriendVO(1, 5), new LocationFriendVO(2, 5));
    }
}
