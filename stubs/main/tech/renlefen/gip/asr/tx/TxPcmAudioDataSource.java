package tech.renlefen.gip.asr.tx;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the PCM source the game's speech recognition writes audio into and the recogniser
 * reads from (16-bit little-endian samples).
 */
public class TxPcmAudioDataSource implements PcmAudioDataSource {
    private final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    private volatile boolean stopped;
    private byte[] current;
    private int offset;

    public void write(byte[] data) {
        if (!stopped && data != null && data.length > 0) {
            chunks.offer(data);
        }
    }

    @Override
    public void start() {
        stopped = false;
    }

    @Override
    public void stop() {
        stopped = true;
        chunks.clear();
    }

    @Override
    public int read(short[] buffer, int length) {
        int count = 0;
        while (count < length && !stopped) {
            if (current == null || offset + 1 >= current.length) {
                current = chunks.poll();
                offset = 0;
                if (current == null) {
                    break;
                }
            }
            buffer[count++] = (short) ((current[offset] & 0xff) | (current[offset + 1] << 8));
            offset += 2;
        }
        return count;
    }
}
