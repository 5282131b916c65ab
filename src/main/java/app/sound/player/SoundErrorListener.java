/*
 * MediaPlayer error listener that handles nothing; returning false makes MediaPlayer call its
 * completion listener.
 */
package app.sound.player;

import android.media.MediaPlayer;

import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;

public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int type = SoundNoticeAct.defaultType;
        return false;
    }
}
