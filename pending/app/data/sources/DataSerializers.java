/*
 * Exposes the shared ItemSerializer instance as a kotlinx serialization KSerializer.
 */
package app.data.sources;

import kotlinx.serialization.KSerializer;

public final class DataSerializers {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
