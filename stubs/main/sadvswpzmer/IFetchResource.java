package sadvswpzmer;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Part of the plain VAP player stand-in: the source of a video's mixed-in images and texts, under
 * the package the app uses: fetch an image, fetch a text, release the resources.
 */
public interface IFetchResource {
    void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result);

    void fetchText(Resource resource, Function1<? super String, Unit> result);

    void releaseResource(ArrayList<Resource> resources);
}
