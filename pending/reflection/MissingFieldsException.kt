/*
 * Serialization error carrying missing field names, optionally chained to another such error.
 */
package reflection

internal class MissingFieldsException(
    val missingFields: MutableList<String>,
    message: String?,
    cause: MissingFieldsException?,
) : SerializationException(message, cause)
