/*
 * Checks that TimestampSerializer writes a Timestamp as a JSON string holding its toString form,
 * reads that back to an equal value, and rejects other text formats.
 */
package studio.dorvatra.reminisce.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Timestamp;

import kotlinx.serialization.json.Json;

import org.junit.jupiter.api.Test;

class TimestampSerializerTest {
    private final TimestampSerializer serializer = new TimestampSerializer();

    @Test
    void encodesAsToStringAndDecodesBack() {
        Timestamp timestamp = Timestamp.valueOf("2026-03-01 09:30:15.25");
        String json = Json.Default.encodeToString(serializer, timestamp);
        // The expected JSON is Timestamp.toString in quotes, with the fractional .25 kept.
        assertEquals("\"" + timestamp + "\"", json);
        assertEquals(timestamp, Json.Default.decodeFromString(serializer, json));
    }

    @Test
    void rejectsAnotherFormat() {
        // ISO-8601 text with a T and a Z does not match that form, so decoding must throw.
        assertThrows(IllegalArgumentException.class, () -> Json.Default.decodeFromString(serializer, "\"2026-03-01T09:30:15Z\""));
    }
}
