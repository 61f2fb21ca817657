/*
 * Runnable that, when run, asks the stored server to start preview on the stored device with the
 * stored capture listener; it holds no other state.
 */
package com.ss.android.ttvecamera;

/**
 * Camera 任务。
 */
public final class CameraServerTask implements Runnable {
  public final CameraDevice.CaptureCallback listener;
  public final DeviceInfo device;
  public final TECameraServer server;

  public CameraServerTask(TECameraServer server, DeviceInfo device,
                          CameraDevice.CaptureCallback listener) {
    this.server = server;
    this.device = device;
    this.listener = listener;
  }

  @Override
  public final void run() {
    server.startPreview(device, listener);
  }
}
