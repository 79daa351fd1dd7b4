/*
 * An immutable location value holding a latitude and longitude, a title and body, an optional
 * marker emoji, a categoryId, a visitedAt string, a withdrawn flag, and creation and modification
 * timestamps. It is built either from explicit values or from a ResultRow by column name, and
 * equals and hashCode agree on the same seven fields.
 */
package studio.dorvatra.reminisce.vo.location;

import java.sql.Timestamp;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import studio.dorvatra.reminisce.database.ResultRow;

public class LocationVO {
    final int id;
    final int categoryId;
    final @Nullable String markerEmoji;
    final double latitude;
    final double longitude;
    final @NotNull String title;
    final @NotNull String body;
    /**
     * visitedAt keeps the raw string from the visited_at column and is never parsed into a date
     * here.
     */
    final @NotNull String visitedAt;
    /**
     * isWithdrawn is boxed and carries no nullness annotation, so it can hold a null taken from
     * the row.
     */
    final Boolean isWithdrawn;
    final @NotNull Timestamp createdAt;
    final @Nullable Timestamp lastModifiedAt;

    public LocationVO(int id, int categoryId, @Nullable String markerEmoji, double latitude, double longitude, @NotNull String title, @NotNull String body, @NotNull String visitedAt, Boolean isWithdrawn, @NotNull Timestamp createdAt, @Nullable Timestamp lastModifiedAt) {
        this.id = id;
        this.categoryId = categoryId;
        this.markerEmoji = markerEmoji;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.body = body;
        this.visitedAt = visitedAt;
        this.isWithdrawn = isWithdrawn;
        this.createdAt = createdAt;
        this.lastModifiedAt = lastModifiedAt;
    }

    /**
     * The int casts for _id and category_id throw NullPointerException on null columns. The String
     * and Timestamp casts pass null through, so markerEmoji and lastModifiedAt keep a null column
     * as null.
     */
    public LocationVO(@NotNull ResultRow row) {
        // The latitude and longitude casts need the row to hold Double values; another numeric
        // type throws ClassCastException.
        this((int) row.get("_id"),
                (int) row.get("category_id"),
                (String) row.get("marker_emoji"),
                (double) row.get("latitude"),
                (double) row.get("longitude"),
                (String) row.get("title"),
                (String) row.get("body"),
                (String) row.get("visited_at"),
                (Boolean) row.get("is_withdrawn"),
                (Timestamp) row.get("created_at"),
                (Timestamp) row.get("last_modified_at"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LocationVO that = (LocationVO) o;
        // The fields that hashCode hashes decide equality; visitedAt, isWithdrawn and timestamps
        // are ignored.
        return id == that.id && categoryId == that.categoryId && Objects.equals(markerEmoji, that.markerEmoji)
                && Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                && Objects.equals(title, that.title) && Objects.equals(body, that.body);
    }

    @Override
    public int hashCode() {
        // latitude and longitude are boxed to Double here, and Double.hashCode works from the bit
        // pattern. For example, 0.0 and -0.0 give different hashes, which is consistent with
        // equals.
        return Objects.hash(id, categoryId, markerEmoji, latitude, longitude, title, body);
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public @Nullable String getMarkerEmoji() {
        return markerEmoji;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public @NotNull String getTitle() {
        return title;
    }

    public @NotNull String getBody() {
        return body;
    }

    public @NotNull String getVisitedAt() {
        return visitedAt;
    }

    /**
     * Unboxes isWithdrawn, so a null value throws NullPointerException here.
     */
    public boolean isWithdrawn() {
        return isWithdrawn;
    }

    public @NotNull Timestamp getCreatedAt() {
        return createdAt;
    }

    public @Nullable Timestamp getLastModifiedAt() {
        return lastModifiedAt;
    }
}
