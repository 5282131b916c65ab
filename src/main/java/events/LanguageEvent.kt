package events

/** Sticky event: the language screen's top native ad has been loaded. */
class LanguageEvent
