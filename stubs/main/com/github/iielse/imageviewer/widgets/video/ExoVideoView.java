package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image viewer's video view, written from the app's calls: a texture view played by
 * the served ExoPlayer ({@link #exoPlayer}, made by {@link #prepare}); {@link #resume()}
 * resumes, {@link #release()} releases, and the start listeners are told when the first frame
 * shows.
 */
public class ExoVideoView extends FrameLayout {

    /** Told when the video's first frame shows. */
    public interface VideoRenderedListener {
        void onRendered(ExoVideoView view);
    }

    /** The player, while a video is prepared. */
    public SimpleExoPlayer exoPlayer;
    /** The start listeners. */
    public final List<VideoRenderedListener> startListeners = new ArrayList<>();

    private final TextureView textureView;
    private String url;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Prepares url for playing (starting at once), releasing any earlier player. */
    public void prepare(String url) {
        release();
        this.url = url;
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(textureView);
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                for (VideoRenderedListener listener : new ArrayList<>(startListeners)) {
                    listener.onRendered(ExoVideoView.this);
                }
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
        exoPlayer = player;
    }

    /** Resumes playing, preparing the last video again if its player was released. */
    public void resume() {
        if (exoPlayer == null && url != null) {
            prepare(url);
        } else if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /** Releases the player. */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
