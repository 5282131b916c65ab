/*
 * Empty interface that only extends CoroutineMarkerA, adding no members.
 */
package app.coroutine2;

public interface CoroutineMarkerB extends CoroutineMarkerA {}
