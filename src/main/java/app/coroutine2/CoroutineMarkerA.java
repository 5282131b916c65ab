/*
 * Empty interface extending Kotlin's mapped marker; it declares no members.
 */
package app.coroutine2;

public interface CoroutineMarkerA extends kotlin.jvm.internal.markers.KMappedMarker {}
