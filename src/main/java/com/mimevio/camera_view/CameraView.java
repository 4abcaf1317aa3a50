/*
 * Shows a live camera preview inside a frame layout and saves photos taken from it. The layout's
 * TextureView reports its surface back here: when the surface becomes available the default camera
 * is opened and previews onto it, and when it is destroyed the camera is released. takePicture
 * uses the camera opened in that window, writes the JPEG to the app's files directory, restarts
 * the preview and then passes the file path to the listener, if one is set.
 */
package com.mimevio.camera_view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends FrameLayout implements TextureView.SurfaceTextureListener {
  public interface OnCaptureListener {
    void onCapture(String path);
  }

  private Camera camera;
  private OnCaptureListener listener;

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.camera_view, this);
    ((TextureView) findViewById(R.id.texture_view)).setSurfaceTextureListener(this);
  }

  public void setOnCaptureListener(OnCaptureListener listener) {
    this.listener = listener;
  }

  public void takePicture() {
    camera.takePicture(null, null, (data, cam) -> {
      // Every capture writes to the same file name, so each new picture replaces the last one.
      File file = new File(getContext().getFilesDir(), "picture.jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(data);
      } catch (IOException e) {
        // A failed write is rethrown unchecked, so the preview is not restarted and the listener
        // is not told.
        throw new RuntimeException(e);
      }
      // The camera stops its preview when it takes a picture, so it is restarted here to allow
      // further captures.
      cam.startPreview();
      if (listener != null) {
        listener.onCapture(file.getPath());
      }
    });
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // Camera.open() with no argument opens the first back-facing camera.
    camera = Camera.open();
    try {
      camera.setPreviewTexture(surface);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    camera.startPreview();
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    camera.release();
    camera = null;
    // Returning true lets the TextureView release the surface itself.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
