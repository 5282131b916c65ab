/*
 * Empty interface extending Kotlin's mapped marker; it declares no members.
 */
package app.coroutine2;

public interface CoroutineMarkerC extends kotlin.jvm.internal.markers.KMappedMarker {}
