package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's AVOptions (not served by any registry here). The real options tune
 * the decoder and the network (timeouts, hardware decoding, cache); the silent engine has neither,
 * so it only keeps the options object it was given (MediaPlayer.mAVOptions).
 */
public class AVOptions {
}
