package com.bytedance.realx.video;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a texture buffer; the call the app makes into its internal step does nothing here.
 */
public class TextureBufferImpl {
    public static void saveibgomer(TextureBufferImpl buffer, int value) {
    }
}
