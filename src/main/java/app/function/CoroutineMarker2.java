package app.function;

/** Marker interface without members. */
public interface CoroutineMarker2 extends m3.a {}
