/*
 * Starts the captured player once preparation finishes, ignoring the player passed to onPrepared.
 */
package app.sound.player;

import android.media.MediaPlayer;

import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;

public final class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public SoundPreparedListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int type = SoundNoticeAct.defaultType;
        // MediaPlayer permits start only after preparation, so playback begins here rather than
        // earlier.
        this.player.start();
    }
}
