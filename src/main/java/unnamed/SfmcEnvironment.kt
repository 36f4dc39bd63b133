package unnamed

/**
 * The Marketing Cloud app the push registration goes to. Its keys are not part of the source, so push stays off
 * (the application logs the environment name instead of configuring the SDK).
 */
enum class SfmcEnvironment(@JvmField val applicationId: String, @JvmField val accessToken: String?) {
    PROD("", null),
}
