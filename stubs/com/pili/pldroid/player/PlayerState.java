package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PlayerState (not served by any registry here): the states the
 * silent engine (com.qiniu.qplayer.mediaEngine.MediaPlayer) goes through. COMPLETED and DESTROYED
 * are final for the state changes the engine reports later (player.ChangeStateTask); only a new
 * command (setDataSource, prepareAsync, start, seekTo) leaves COMPLETED.
 */
public enum PlayerState {
    /** No source, a new source not yet prepared, or stopped. */
    IDLE,
    PREPARED,
    PLAYING,
    PAUSED,
    COMPLETED,
    ERROR,
    /** Released: nothing is reported any more. */
    DESTROYED
}
