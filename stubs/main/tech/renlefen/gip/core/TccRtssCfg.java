package tech.renlefen.gip.core;

import java.util.Map;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the speech-recognition settings of a game.
 */
public class TccRtssCfg {
    public int app_id;
    public String secret_id;
    public String secret_key;
    public String hotword_list;
    public String hotword_id;
    public Map<String, String> engine_model_type;
}
