package app.coroutine2;

/**
 * Declares nothing; CoroutineMarkerB and CoroutineMarkerE build on this interface.
 */
public interface CoroutineMarkerA extends a {}
