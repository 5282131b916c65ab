package app.speech

/**
 * The splash screen's remote-config service, a singleton of the DI graph. SplashVM keeps it
 * without calling any member.
 */
class RemoteConfigService
