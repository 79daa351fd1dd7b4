/*
 * Prints each row of eight tables to standard output. For each table it selects a column list
 * through TestDatabase.select on one shared connection, wraps each ResultRow in the matching VO
 * and prints one line from the VO's getters. The names passed to select become the ResultRow keys,
 * so each list must spell the columns exactly as the VO constructor looks them up. Timestamps go
 * through the json helper, and every other value is joined in by string concatenation.
 */
package studio.dorvatra.reminisce;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.Nullable;

import studio.dorvatra.reminisce.database.ResultRow;
import studio.dorvatra.reminisce.database.TestDatabase;
import studio.dorvatra.reminisce.util.TimestampSerializer;
import studio.dorvatra.reminisce.vo.category.CategoryVO;
import studio.dorvatra.reminisce.vo.friend.FriendVO;
import studio.dorvatra.reminisce.vo.image.ImageVO;
import studio.dorvatra.reminisce.vo.location.LocationTagVO;
import studio.dorvatra.reminisce.vo.location.LocationVO;
import studio.dorvatra.reminisce.vo.location_friend.LocationFriendVO;
import studio.dorvatra.reminisce.vo.tag.TagVO;
import studio.dorvatra.reminisce.vo.user.UserVO;

/**
 * Reads every table through ResultRow into its VOs and prints one line a record, with the
 * timestamps encoded by TimestampSerializer.
 */
public class Example {
    /**
     * One serializer instance, reused for every timestamp printed.
     */
    private static final TimestampSerializer TIMESTAMP = new TimestampSerializer();

    /**
     * Null timestamps, such as withdrawn_at for a user who has not withdrawn, print as the bare
     * word null and never reach the serializer. A non-null one prints as its toString wrapped in
     * double quotes, as TimestampSerializerTest checks.
     */
    private static String json(@Nullable Timestamp timestamp) {
        return timestamp == null ? "null" : Json.Default.encodeToString(TIMESTAMP, timestamp);
    }

    public static void main(String[] args) throws SQLException {
        // Try-with-resources closes the connection after the last table, or as soon as any query
        // throws.
        try (Connection connection = TestDatabase.connect()) {
            // select splits this list on ", " exactly, so each name must be separated by a comma
            // and one space or the keys will not match.
            for (ResultRow row : TestDatabase.select(connection,
                    "_id, email, password, nickname, is_withdrawn, created_at, withdrawn_at", "FROM user")) {
                UserVO user = new UserVO(row);
                System.out.println("user " + user.getId() + " " + user.getEmail() + " password=" + user.getPassword()
                        + " nickname=" + user.getNickname() + " withdrawn=" + user.getWithdrawn()
                        + " created_at=" + json(user.getCreatedAt()) + " withdrawn_at=" + json(user.getWithdrawnAt()));
            }
            // The row's is_withdrawn value comes back through getDeleted, which is how CategoryVO
            // exposes it.
            for (ResultRow row : TestDatabase.select(connection,
                    "_id, user_id, sort_order, title, is_withdrawn, created_at", "FROM category")) {
                CategoryVO category = new CategoryVO(row);
                System.out.println("category " + category.getId() + " user=" + category.getUserId()
                        + " sort_order=" + category.getSortOrder() + " title=" + category.getTitle()
                        + " deleted=" + category.getDeleted() + " created_at=" + json(category.getCreatedAt()));
            }
            // The first part must end in ", " so the joined list still splits between longitude
            // and title.
            for (ResultRow row : TestDatabase.select(connection, "_id, category_id, marker_emoji, latitude, longitude, "
                    + "title, body, visited_at, is_withdrawn, created_at, last_modified_at", "FROM location")) {
                LocationVO location = new LocationVO(row);
                // visited_at is held as a plain string, so it is printed directly rather than
                // through json.
                System.out.println("location " + location.getId() + " category=" + location.getCategoryId()
                        + " marker=" + location.getMarkerEmoji() + " at=" + location.getLatitude() + "," + location.getLongitude()
                        + " title=" + location.getTitle() + " body=" + location.getBody() + " visited_at=" + location.getVisitedAt()
                        + " created_at=" + json(location.getCreatedAt()) + " last_modified_at=" + json(location.getLastModifiedAt()));
            }
            // The link tables have no _id, so each record is identified only by its pair of ids.
            for (ResultRow row : TestDatabase.select(connection, "location_id, tag_id", "FROM location_tag")) {
                LocationTagVO link = new LocationTagVO(row);
                System.out.println("location_tag location=" + link.getLocationId() + " tag=" + link.getTagId());
            }
            for (ResultRow row : TestDatabase.select(connection, "location_id, opponent_id", "FROM location_friend")) {
                LocationFriendVO link = new LocationFriendVO(row);
                System.out.println("location_friend location=" + link.getLocationId() + " opponent=" + link.getOpponentId());
            }
            for (ResultRow row : TestDatabase.select(connection, "_id, user_id, body, created_at", "FROM tag")) {
                TagVO tag = new TagVO(row);
                System.out.println("tag " + tag.getId() + " user=" + tag.getUserId() + " body=" + tag.getBody()
                        + " created_at=" + json(tag.getCreatedAt()));
            }
            for (ResultRow row : TestDatabase.select(connection, "user_id, opponent_id, requested_at, nickname", "FROM friend")) {
                FriendVO friend = new FriendVO(row);
                System.out.println("friend user=" + friend.getUserId() + " opponent=" + friend.getOpponentId()
                        + " nickname=" + friend.getNickname() + " requested_at=" + json(friend.getRequestedAt()));
            }
            // `index` is backquoted because INDEX is a reserved word in SQL. ResultRow keeps the
            // backquotes in the key, so ImageVO has to look the value up under that spelling.
            for (ResultRow row : TestDatabase.select(connection, "location_id, `index`, extension", "FROM image")) {
                ImageVO image = new ImageVO(row);
                System.out.println("image location=" + image.getLocationId() + " index=" + image.getIndex()
                        + " extension=" + image.getExtension());
            }
        }
    }
}
