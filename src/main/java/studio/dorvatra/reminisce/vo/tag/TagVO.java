/*
 * An immutable tag value holding an id, a userId, a text body and a creation time. It is built
 * either from explicit values or from a ResultRow by column name.
 */
package studio.dorvatra.reminisce.vo.tag;

import java.sql.Timestamp;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import studio.dorvatra.reminisce.database.ResultRow;

public class TagVO {
    final int id;
    final int userId;
    final @NotNull String body;
    final @NotNull Timestamp createdAt;

    public TagVO(int id, int userId, @NotNull String body, @NotNull Timestamp createdAt) {
        this.id = id;
        this.userId = userId;
        this.body = body;
        this.createdAt = createdAt;
    }

    public TagVO(@NotNull ResultRow row) {
        // A null _id or user_id throws NullPointerException when the int cast unboxes it, and a
        // column of another type throws ClassCastException.
        this((int) row.get("_id"),
                (int) row.get("user_id"),
                (String) row.get("body"),
                (Timestamp) row.get("created_at"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TagVO tagVO = (TagVO) o;
        // createdAt is left out here just as it is left out of hashCode. Two tags with the same
        // id, userId and body but different creation times are therefore equal.
        return id == tagVO.id && userId == tagVO.userId && Objects.equals(body, tagVO.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, body);
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public @NotNull String getBody() {
        return body;
    }

    public @NotNull Timestamp getCreatedAt() {
        return createdAt;
    }
}
