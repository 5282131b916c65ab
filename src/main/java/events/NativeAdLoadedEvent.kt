package events

/** Sticky event: the home screen's native ad (native_home) has been loaded. */
class NativeAdLoadedEvent
