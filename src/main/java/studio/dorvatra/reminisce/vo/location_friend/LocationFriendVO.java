/*
 * An immutable pair of a location id and an opponent id, built from explicit values or from a
 * ResultRow. Equality and hashing use both ids, so each pair counts once as a set element or map
 * key.
 */
package studio.dorvatra.reminisce.vo.location_friend;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import studio.dorvatra.reminisce.database.ResultRow;

public class LocationFriendVO {
    final int locationId;
    final int opponentId;

    public LocationFriendVO(int locationId, int opponentId) {
        this.locationId = locationId;
        this.opponentId = opponentId;
    }

    public LocationFriendVO(@NotNull ResultRow row) {
        // A null location_id or opponent_id throws NullPointerException when the int cast unboxes
        // it.
        this((int) row.get("location_id"),
                (int) row.get("opponent_id"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LocationFriendVO locationFriendVO = (LocationFriendVO) o;
        // The (locationId, opponentId) pair decides equality.
        return locationId == locationFriendVO.locationId && opponentId == locationFriendVO.opponentId;
    }

    @Override
    public int hashCode() {
        // The order of the pair counts: locationId 3 with opponentId 5 is not equal to locationId
        // 5 with opponentId 3.
        return Objects.hash(locationId, opponentId);
    }

    public int getOpponentId() {
        return opponentId;
    }

    public int getLocationId() {
        return locationId;
    }
}
