/*
 * Shoots one intruder photo per call. takePicture finds the front camera, starts a camera thread
 * and an ImageReader, and opens the device. onOpened leads to startSession, which sets up a
 * session and sends a single still capture, and the reader's listener then writes the JPEG and
 * calls closeCamera. Camera callbacks run on the helper's own handler thread. takePicture and
 * closeCamera are both synchronized; one sets the shared fields and the other clears them. A
 * non-null thread marks a capture in progress, so later calls return until closeCamera has run.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the front camera (Camera2), previewing on the given TextureView while it
 * shoots, and saves it in PhotoStorage's folder as "selfie_<time millis>_<code>.jpg".
 */
public class Camera2Helper {
    /**
     * Preview target; its surface texture is read only when the session starts, so a view that is
     * not ready yet just means no preview.
     */
    private final TextureView textureView;
    /**
     * Non-null from the start of a capture until closeCamera, and takePicture checks it to refuse
     * overlapping calls.
     */
    private HandlerThread thread;
    private Handler handler;
    /**
     * Set in onOpened; the session and reader follow, and closeCamera releases and nulls each of
     * these four fields.
     */
    private CameraDevice camera;
    private CameraCaptureSession session;
    private ImageReader reader;

    /** The context is the screen hosting the view; takePicture gets the one it uses. */
    public Camera2Helper(TextureView textureView, Context context) {
        this.textureView = textureView;
    }

    /**
     * Opens the front camera and saves one photo named with the wrong code that was entered. Does
     * nothing without the camera permission or a front camera, or while a photo is being taken.
     */
    public synchronized void takePicture(Context context, String code) {
        // Both checks come before any thread or reader exists, so an early return leaves nothing
        // to release.
        if (thread != null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            // Takes the first camera in the manager's list that reports a front-facing lens; any
            // other front camera is not used.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Uses whatever size the map lists first for JPEG, and the reader below is created at
            // exactly that size.
            Size size = map.getOutputSizes(ImageFormat.JPEG)[0];

            // From here on the thread field is set, so every later path has to end in closeCamera
            // before the next call can run.
            thread = new HandlerThread("selfie camera");
            thread.start();
            handler = new Handler(thread.getLooper());
            // The name is fixed before the camera opens, so the time in it is when the shot was
            // requested, not when the file was written.
            File file = new File(PhotoStorage.getSelfieFolder(context),
                    "selfie_" + System.currentTimeMillis() + "_" + code + ".jpg");
            // Holds at most one image, which is enough for the single capture.
            reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
            // A successful shot ends here: the photo is written on the camera thread and then
            // everything is released.
            reader.setOnImageAvailableListener(r -> {
                saveImage(r.acquireLatestImage(), file);
                closeCamera();
            }, handler);
            // onOpened, onDisconnected and onError arrive on the camera thread; both failure
            // callbacks only release.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    startSession();
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    closeCamera();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    closeCamera();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            // Access errors, or a permission revoked after the check above, release whatever was
            // already set up.
            e.printStackTrace();
            closeCamera();
        }
    }

    /** Previews on the TextureView when its surface is ready, and captures one JPEG. */
    private void startSession() {
        try {
            // The reader surface is always an output; the preview surface is added only if the
            // view already has a texture.
            List<Surface> outputs = new ArrayList<>();
            outputs.add(reader.getSurface());
            SurfaceTexture texture = textureView.getSurfaceTexture();
            Surface preview = texture != null ? new Surface(texture) : null;
            if (preview != null) {
                outputs.add(preview);
            }
            camera.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    session = captureSession;
                    try {
                        // A repeating preview request keeps frames going to the view while the
                        // still capture runs; it is skipped when there is no preview surface.
                        if (preview != null) {
                            CaptureRequest.Builder previewRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            previewRequest.addTarget(preview);
                            session.setRepeatingRequest(previewRequest.build(), null, handler);
                        }
                        CaptureRequest.Builder stillRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        stillRequest.addTarget(reader.getSurface());
                        // Only failure is handled here; success shows up in the reader listener
                        // when the JPEG arrives.
                        session.capture(stillRequest.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
                                closeCamera();
                            }
                        }, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        e.printStackTrace();
                        closeCamera();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    closeCamera();
                }
            }, handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    private void saveImage(Image image, File file) {
        // A null image means nothing to save; the listener still closes the camera afterwards.
        if (image == null) {
            return;
        }
        // A JPEG image has one plane holding the compressed bytes, which are copied out so the
        // image can be closed before the file write.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();
        // A write error only loses this photo; nothing is retried.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Releases the camera, the capture session and the camera thread. */
    public synchronized void closeCamera() {
        // Release order is session, device, reader, then thread. Each field is nulled, so repeated
        // calls, such as from several failure callbacks, do nothing more.
        if (session != null) {
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
        if (thread != null) {
            // quitSafely lets messages already queued run before the looper stops; clearing the
            // field is what lets the next takePicture through.
            thread.quitSafely();
            thread = null;
        }
    }
}
