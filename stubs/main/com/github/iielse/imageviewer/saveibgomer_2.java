package com.github.iielse.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * Stand-in for the image viewer's shared action model, written from the app's calls: the actions
 * (a name and an argument, such as "dismiss") posted to the open viewer.
 */
public class saveibgomer_2 extends ViewModel {

    /** The action stream; {@link #sacooselmer} posts one (null clears it). */
    public static class Actions extends MutableLiveData<Pair<String, Object>> {
        public void sacooselmer(Pair<String, Object> action) {
            setValue(action);
        }
    }

    public final Actions saeqsudxmer = new Actions();
}
