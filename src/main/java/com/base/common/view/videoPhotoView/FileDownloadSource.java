/*
 * Holds one source string and uses it two ways. As a Flowable source, it fetches the file at that
 * address through Glide and emits it once. As a transform, it passes the source and an IMMessage
 * to j.saveibgomer and returns the result.
 */
package com.base.common.view.videoPhotoView;

import com.base.common.base.app.BaseApplication;
import com.netease.nimlib.o.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class FileDownloadSource implements FlowableOnSubscribe<File>, f.a {
    public final String source;

    public FileDownloadSource(String str) {
        this.source = str;
    }

    // Downloads the file behind the source through Glide and emits it
    public void subscribe(FlowableEmitter<File> flowableEmitter) {
        String src = this.source;
        Throwable th = null;
        try {
            BaseApplication app = BaseApplication.Companion.getInstance();
            // SIZE_ORIGINAL keeps the download at its original size, and get() blocks the
            // subscribing thread until Glide finishes or fails.
            FutureTarget<File> future = Glide.with(app).downloadOnly().load(src)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            flowableEmitter.onNext(future.get());
            flowableEmitter.onComplete();
            th = null;
        } catch (Throwable e) {
            th = e;
        } finally {
            if (th != null) {
                // Any failure, including one thrown by get(), is sent as onError only while the
                // subscriber has not cancelled.
                if (!flowableEmitter.isCancelled()) {
                    flowableEmitter.onError(th);
                }
            }
        }
    }

    @Override // com.netease.nimlib.o.f.a
    public Object transform(Object obj) {
        return j.saveibgomer(this.source, (IMMessage) obj);
    }
}
