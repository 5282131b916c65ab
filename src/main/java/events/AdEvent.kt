package events

/** Sticky event: the shared native ad (native_all) has been loaded and screens may show it. */
class AdEvent
