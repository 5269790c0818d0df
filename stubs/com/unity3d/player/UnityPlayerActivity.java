// Stand-in for the Unity engine's activity: not the engine. It shows the player view and hands
// key events to the game, which takes them.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        UnityPlayer.currentActivity = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the event without forwarding it; Unity's activity passes it to the player.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }
}
