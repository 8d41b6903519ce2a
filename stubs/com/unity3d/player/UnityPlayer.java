package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: it logs, under the tag "Unity", each
 * message that the engine would hand to the game's scripts.
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
