// Stand-in for the YouMe voice engine's EglBase: only the shared-context handle the renderers are initialised with.
package com.youme.voiceengine.video;

public class EglBase {

    public static class Context {
    }

    public static Context createContext(Object sharedContext) {
        return new Context();
    }
}
