/*
 * Carries one transportation entry linked to a location, read only through getters; identity rests
 * on the transportation id alone.
 */
package studio.dorvatra.reminisce.vo.transportation;

import java.util.Objects;

public class TransportationVO {
    private int transportationId;
    private int locationId;
    private String body;
    private int type;

    public int getTransportationId() {
        return transportationId;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj == null) || (getClass() != obj.getClass())) return false;
        TransportationVO transportationVO = (TransportationVO) obj;

        // Only transportationId is compared, so entries differing just in body, type or location
        // count as equal; hashCode hashes the same field to stay consistent.
        return  Objects.equals(transportationId, transportationVO.transportationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transportationId);
    }
}
