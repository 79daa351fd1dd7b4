/*
 * An immutable category value, marked @Serializable, that is built either from explicit values or
 * from a ResultRow by column name. Its fields are public final and also exposed through getters.
 */
package studio.dorvatra.reminisce.vo.category;

import java.sql.Timestamp;
import java.util.Objects;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import studio.dorvatra.reminisce.database.ResultRow;

@Serializable
public class CategoryVO {
    public final int id;
    public final int userId;
    public final int sortOrder;
    public final @NotNull String title;
    public final @NotNull Boolean isDeleted;
    public final @NotNull Timestamp createdAt;

    public CategoryVO(int id, int userId, int sortOrder, @NotNull String title, @NotNull Boolean isDeleted, @NotNull Timestamp createdAt) {
        this.id = id;
        this.userId = userId;
        this.sortOrder = sortOrder;
        this.title = title;
        this.isDeleted = isDeleted;
        this.createdAt = createdAt;
    }

    /**
     * Each column is cast directly. A null in _id, user_id or sort_order throws
     * NullPointerException when the int cast unboxes it, and a column of another type throws
     * ClassCastException. The isDeleted field is filled from the is_withdrawn column, not from a
     * column of its own name.
     */
    public CategoryVO(@NotNull ResultRow row) {
        this((int) row.get("_id"),
                (int) row.get("user_id"),
                (int) row.get("sort_order"),
                (String) row.get("title"),
                (Boolean) row.get("is_withdrawn"),
                (Timestamp) row.get("created_at"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CategoryVO that = (CategoryVO) o;
        // The fields that hashCode hashes decide equality; isDeleted and createdAt are ignored.
        return id == that.id && userId == that.userId && sortOrder == that.sortOrder && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, sortOrder, title);
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public @NotNull String getTitle() {
        return title;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public @NotNull Timestamp getCreatedAt() {
        return createdAt;
    }
}
