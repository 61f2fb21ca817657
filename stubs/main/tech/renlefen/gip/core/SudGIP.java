package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: loads a game. The game does not run here: the app gets a game whose view is empty
 * (see {@link ISudFSTAPP}); nothing is loaded without an activity.
 */
public class SudGIP {
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        if (model == null || model.activity == null) {
            return null;
        }
        return new ISudFSTAPP(model.activity);
    }
}
