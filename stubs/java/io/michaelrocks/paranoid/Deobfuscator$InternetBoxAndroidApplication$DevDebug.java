// Stand-in for the class the paranoid plugin generates at build time (not in the tree, not served):
// it decodes nothing. Each id gives its own number as text, so VoiceAssistantAuthRetrofitHelper
// compiles and runs against the voice-assistant stand-in without the hidden strings.
package io.michaelrocks.paranoid;

public class Deobfuscator$InternetBoxAndroidApplication$DevDebug {

    public static String getString(long id) {
        return Long.toString(id);
    }
}
