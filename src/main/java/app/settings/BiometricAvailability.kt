package app.settings

/**
 * Whether the device can show the unlock prompt, and why not when it cannot.
 */
enum class BiometricAvailability { AVAILABLE, NO_HARDWARE, NOT_ENROLLED, UNAVAILABLE }
