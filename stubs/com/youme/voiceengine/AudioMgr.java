// Stand-in for the YouMe voice engine's AudioMgr: puts the audio system into call (communication) mode.
package com.youme.voiceengine;

import android.content.Context;
import android.media.AudioManager;

import com.youme.voiceengine.mgr.YouMeManager;

public class AudioMgr {

    public static void setVoiceModeYouMeCoutum() {
        Context context = YouMeManager.getContext();
        if (context != null) ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
}
