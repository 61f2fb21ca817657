package sadvswpzmer;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Part of the plain VAP player stand-in: the source of a video's mixed-in images and texts, under
 * the package the app uses. Callers name its three members either way (fetch an image
 * {@code saveibgomer}/{@code fetchImage}, fetch a text {@code safrclvymer}/{@code fetchText}, release
 * {@code sagnbrlamer}/{@code releaseResource}); each pair defaults to the other, so an implementation
 * gives one of each pair.
 */
public interface saveibgomer_2 {
    default void saveibgomer(Resource info, Function1<? super Bitmap, Unit> callback) {
        fetchImage(info, callback);
    }

    default void safrclvymer(Resource info, Function1<? super String, Unit> callback) {
        fetchText(info, callback);
    }

    @SuppressWarnings("unchecked")
    default void sagnbrlamer(ArrayList<?> list) {
        releaseResource((ArrayList<Resource>) list);
    }

    default void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result) {
        saveibgomer(resource, result);
    }

    default void fetchText(Resource resource, Function1<? super String, Unit> result) {
        safrclvymer(resource, result);
    }

    default void releaseResource(ArrayList<Resource> resources) {
        sagnbrlamer(resources);
    }
}
