/*
 * An immutable pair of a location id and a tag id, built from explicit values or from the
 * location_id and tag_id columns of a ResultRow. It defines no equals or hashCode, so instances
 * compare by identity.
 */
package studio.dorvatra.reminisce.vo.location;

import studio.dorvatra.reminisce.database.ResultRow;

public class LocationTagVO {
    private final int locationId;
    private final int tagId;

    public LocationTagVO(int locationId, int tagId) {
        this.locationId = locationId;
        this.tagId = tagId;
    }

    public LocationTagVO(ResultRow row) {
        this((int) row.get("location_id"),
                (int) row.get("tag_id"));
    }

    public int getLocationId() {
        return locationId;
    }

    public int getTagId() {
        return tagId;
    }
}
