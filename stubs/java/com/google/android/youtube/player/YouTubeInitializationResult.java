/*
 * Plain stand-in for the YouTube Android Player API (a video player, not rebuilt here): only the
 * members that the app calls. It plays nothing; the player view shows the id of the cued video.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
