/*
 * Checks that each VO's ResultRow constructor maps its columns to the right getters. It covers
 * NULL columns, the password replaced by a fixed text, is_withdrawn surfacing as the category's
 * deleted flag, and the backquoted image index key. Each test inserts its rows with ids from
 * 900001 up, reads them back with single, and compares either field by field or against a VO built
 * directly with the expected values.
 */
package studio.dorvatra.reminisce.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import studio.dorvatra.reminisce.database.ResultRow;
import studio.dorvatra.reminisce.database.TestDatabase;
import studio.dorvatra.reminisce.vo.category.CategoryVO;
import studio.dorvatra.reminisce.vo.friend.FriendVO;
import studio.dorvatra.reminisce.vo.image.ImageVO;
import studio.dorvatra.reminisce.vo.location.LocationTagVO;
import studio.dorvatra.reminisce.vo.location.LocationVO;
import studio.dorvatra.reminisce.vo.location_friend.LocationFriendVO;
import studio.dorvatra.reminisce.vo.tag.TagVO;
import studio.dorvatra.reminisce.vo.user.UserVO;

/**
 * Reads rows that each test inserts into MariaDB through ResultRow into the VOs. Every test runs in
 * a transaction that is rolled back, so rows inserted by hand are left alone.
 */
class RowReadingTest {
    private static final Timestamp CREATED_AT = Timestamp.valueOf("2026-03-01 09:30:00");

    private Connection connection;

    /**
     * Each test gets a fresh connection, so nothing inserted in one test is visible to another.
     */
    @BeforeEach
    void begin() throws SQLException {
        connection = TestDatabase.connect();
        // With autocommit off, every insert stays in the open transaction until rollBack discards
        // it.
        connection.setAutoCommit(false);
    }

    @AfterEach
    void rollBack() throws SQLException {
        // The rollback must come before close, so the inserted rows are undone on this connection
        // rather than left to however the driver treats an open transaction at close.
        connection.rollback();
        connection.close();
    }

    private void insert(String sql, Object... params) throws SQLException {
        TestDatabase.update(connection, sql, params);
    }

    /**
     * Fails the test unless exactly one row matches. A leftover row with the same id would show up
     * here instead of being silently read.
     */
    private ResultRow single(String columns, String rest, Object... params) throws SQLException {
        List<ResultRow> rows = TestDatabase.select(connection, columns, rest, params);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    void userHasMaskedPasswordAndNullWithdrawnAt() throws SQLException {
        // VALUES is positional, so the seven parameters must follow the table's column order. The
        // final null is bound through setObject, and the test expects withdrawn_at to read back as
        // null.
        insert("INSERT INTO user VALUES (?, ?, ?, ?, ?, ?, ?)", 900001, "ann@example.com", "secret", "Ann", false, CREATED_AT, null);
        UserVO user = new UserVO(single("_id, email, password, nickname, is_withdrawn, created_at, withdrawn_at",
                "FROM user WHERE _id = ?", 900001));
        assertEquals(900001, user.getId());
        assertEquals("ann@example.com", user.getEmail());
        // The stored password was "secret", but the VO is expected to return the fixed text
        // MASKED.
        assertEquals("MASKED", user.getPassword());
        assertEquals("Ann", user.getNickname());
        assertEquals(false, user.getWithdrawn());
        assertEquals(CREATED_AT, user.getCreatedAt());
        assertNull(user.getWithdrawnAt());
    }

    @Test
    void categoryFillsIsDeletedFromIsWithdrawn() throws SQLException {
        insert("INSERT INTO category VALUES (?, ?, ?, ?, ?, ?)", 900002, 900001, 3, "Seoul", true, CREATED_AT);
        CategoryVO category = new CategoryVO(single("_id, user_id, sort_order, title, is_withdrawn, created_at",
                "FROM category WHERE _id = ?", 900002));
        // The fifth constructor argument, true, is the deleted flag, so equality also checks that
        // is_withdrawn was copied into it.
        assertEquals(new CategoryVO(900002, 900001, 3, "Seoul", true, CREATED_AT), category);
        assertTrue(category.getDeleted());
        assertEquals(CREATED_AT, category.getCreatedAt());
    }

    @Test
    void locationKeepsCoordinatesAndVisitedAtWithNullMarkerAndModification() throws SQLException {
        // Both marker_emoji and last_modified_at are inserted as NULL, and visited_at is passed as
        // a string.
        insert("INSERT INTO location VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                900003, 900002, null, 37.5665, 126.978, "City Hall", "Rainy", "2026-02-28", false, CREATED_AT, null);
        LocationVO location = new LocationVO(single("_id, category_id, marker_emoji, latitude, longitude, title, body, "
                + "visited_at, is_withdrawn, created_at, last_modified_at", "FROM location WHERE _id = ?", 900003));
        assertEquals(new LocationVO(900003, 900002, null, 37.5665, 126.978, "City Hall", "Rainy", "2026-02-28",
                false, CREATED_AT, null), location);
        assertNull(location.getMarkerEmoji());
        assertNull(location.getLastModifiedAt());
        assertEquals("2026-02-28", location.getVisitedAt());
        // The location exposes is_withdrawn under isWithdrawn, unlike the category's getDeleted.
        assertFalse(location.isWithdrawn());
    }

    @Test
    void locationLinksPairLocationWithTagAndOpponent() throws SQLException {
        // Both links point at location 900003, which is not inserted in this transaction. The test
        // reads the link rows back by location_id alone.
        insert("INSERT INTO location_tag VALUES (?, ?)", 900003, 900004);
        insert("INSERT INTO location_friend VALUES (?, ?)", 900003, 900005);
        LocationTagVO tagLink = new LocationTagVO(single("location_id, tag_id", "FROM location_tag WHERE location_id = ?", 900003));
        assertEquals(900003, tagLink.getLocationId());
        assertEquals(900004, tagLink.getTagId());
        LocationFriendVO friendLink = new LocationFriendVO(single("location_id, opponent_id",
                "FROM location_friend WHERE location_id = ?", 900003));
        assertEquals(new LocationFriendVO(900003, 900005), friendLink);
    }

    @Test
    void tag() throws SQLException {
        insert("INSERT INTO tag VALUES (?, ?, ?, ?)", 900004, 900001, "coffee", CREATED_AT);
        TagVO tag = new TagVO(single("_id, user_id, body, created_at", "FROM tag WHERE _id = ?", 900004));
        assertEquals(new TagVO(900004, 900001, "coffee", CREATED_AT), tag);
        assertEquals(CREATED_AT, tag.getCreatedAt());
    }

    @Test
    void friendNicknameMayBeNull() throws SQLException {
        // The nickname is inserted as NULL, and the FriendVO must keep it null rather than turning
        // it into a string.
        insert("INSERT INTO friend VALUES (?, ?, ?, ?)", 900001, 900005, CREATED_AT, null);
        FriendVO friend = new FriendVO(single("user_id, opponent_id, requested_at, nickname",
                "FROM friend WHERE user_id = ?", 900001));
        assertEquals(new FriendVO(900001, 900005, CREATED_AT, null), friend);
        assertEquals(CREATED_AT, friend.getRequestedAt());
        assertNull(friend.getNickname());
    }

    @Test
    void imageReadsBackquotedIndexColumn() throws SQLException {
        insert("INSERT INTO image VALUES (?, ?, ?)", 900003, 2, "jpg");
        // The column list holds `index` with backquotes, so the row is keyed under that spelling
        // and getIndex must read it the same way.
        ImageVO image = new ImageVO(single("location_id, `index`, extension", "FROM image WHERE location_id = ?", 900003));
        assertEquals(900003, image.getLocationId());
        assertEquals(2, image.getIndex());
        assertEquals("jpg", image.getExtension());
    }
}
