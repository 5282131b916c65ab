package alert

/** Marks a screen that hosts the flashlight alert sheets; it has no members. */
interface AlertHost
