package com.base.common.view.videoPhotoView;

import com.base.common.base.app.BaseApplication;
import com.netease.nimlib.o.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j;

import java.io.File;

import executor.CallbackExecutors;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * One object serves two roles. It emits the file for source, and it transforms IM messages using
 * the same source.
 */
public final class FileDownloadSource implements FlowableOnSubscribe, f.a {
    public final String source;

    public FileDownloadSource(String str) {
        this.source = str;
    }

    // Downloads the file behind the source through Glide and emits it
    public void subscribe(FlowableEmitter flowableEmitter) {
        String src = this.source;
        Throwable th = null;
        try {
            BaseApplication app = BaseApplication.Companion.getInstance();
            com.bumptech.glide.sasuvalumer_2<File> request = com.bumptech.glide.safrclvymer_2.saveibgomer(app)
                    .safrclvymer(app).sanczibemer().saiacffmmer(src);
            com.bumptech.glide.request.samswcjwmer_2 future = new com.bumptech.glide.request.samswcjwmer_2<>(Integer.MIN_VALUE,
                    Integer.MIN_VALUE);
            request.sagxrfezmer(future, future, request, CallbackExecutors.direct);
            // Any exception thrown by the request or by onNext/onComplete is caught below and
            // reported through onError.
            flowableEmitter.onNext(future.get());
            flowableEmitter.onComplete();
            th = null;
        } catch (Throwable e) {
            th = e;
        } finally {
            if (th != null) {
                // The error is dropped if the subscriber has already cancelled.
                if (!flowableEmitter.isCancelled()) {
                    flowableEmitter.onError(th);
                }
            }
        }
    }

    @Override // com.netease.nimlib.o.f.a
    public Object transform(Object obj) {
        // obj must be an IMMessage, or the cast throws.
        return j.saveibgomer(this.source, (IMMessage) obj);
    }
}
