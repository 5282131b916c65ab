package app.function;

/** Marker interface without members. */
public interface CoroutineMarker extends kotlin.Function {}
