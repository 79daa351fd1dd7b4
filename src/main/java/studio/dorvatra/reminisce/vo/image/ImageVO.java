/*
 * An immutable value for one image, identified by locationId and index and carrying a file
 * extension. It is built from explicit values or from a ResultRow.
 */
package studio.dorvatra.reminisce.vo.image;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import studio.dorvatra.reminisce.database.ResultRow;

public class ImageVO {
    final int locationId;
    final int index;
    final @NotNull String extension;

    public ImageVO(int locationId, int index, @NotNull String extension) {
        this.locationId = locationId;
        this.index = index;
        this.extension = extension;
    }

    public ImageVO(@NotNull ResultRow row) {
        // The index column is fetched with the backquoted key `index`, not the bare name index. A
        // null location_id or index throws NullPointerException when it is unboxed.
        this((int) row.get("location_id"),
                (int) row.get("`index`"),
                (String) row.get("extension"));
    }

    public int getLocationId() {
        return locationId;
    }

    public int getIndex() {
        return index;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ImageVO imageVO = (ImageVO) o;
        // locationId, index and extension decide equality, as they decide the hash.
        return locationId == imageVO.locationId && index == imageVO.index && Objects.equals(extension, imageVO.extension);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, index, extension);
    }
}
