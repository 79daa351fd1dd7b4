/*
 * A kotlinx.serialization serializer that writes a java.sql.Timestamp as a string primitive and
 * reads it back. It prints each value to standard output on the way.
 */
package studio.dorvatra.reminisce.util;

import java.sql.Timestamp;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public class TimestampSerializer implements KSerializer<Timestamp> {
    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("Timestamp", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public Timestamp deserialize(@NotNull Decoder decoder) {
        String s = decoder.decodeString();
        System.out.println("Decoded timestamp: " + s);
        // Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and throws
        // IllegalArgumentException on any other. The text that toString writes, such as 2020-01-02
        // 03:04:05.0, parses back to the same value.
        return Timestamp.valueOf(s);
    }

    @Override
    public void serialize(@NotNull Encoder encoder, Timestamp timestamp) {
        // timestamp must not be null, since toString is called on it directly.
        String s = timestamp.toString();
        System.out.println("Encoded timestamp: " + s);
        encoder.encodeString(s);
    }
}
