package app.function;

/** Marker interface without members. */
public interface CoroutineMarker2 extends kotlin.Function {}
