/*
 * Robolectric tests cover intruder selfies: photos taken on wrong codes at the pattern check
 * screen, and the selfie list screen reached from settings. The two shadows in @Config make
 * camera2 produce a frame. StillCapture posts a canvas to each target surface of a capture
 * request, and JpegImage makes the resulting image expose one three-byte plane. As a result, each
 * saved photo is three bytes long. awaitPhotos polls PhotoStorage because photos are written by
 * the camera thread. The second test places empty files itself, with chosen times and codes, and
 * checks ordering, the entry count setting and emptying.
 */
package com.zensaro.my_lock.ui.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;
import com.zensaro.my_lock.ui.settings.SetttingFragment;
import com.zensaro.my_lock.view_widget.PatternLockView;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.camera.AppPrefs;
import app.camera.PhotoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** Photos of wrong codes on the check screen, and the intruder selfie screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {IntruderSelfieTest.StillCapture.class, IntruderSelfieTest.JpegImage.class})
public class IntruderSelfieTest {
    // Used for permissions, the camera service and the PhotoStorage folders.
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's capture does nothing: here a still capture puts one frame on its targets. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class StillCapture extends ShadowCameraCaptureSessionImpl {
        /**
         * Locking and posting a canvas on each target surface is what puts one frame into the
         * ImageReader behind it. The returned 1 is the capture sequence id.
         */
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            for (Surface surface : request.getTargets()) {
                surface.unlockCanvasAndPost(surface.lockCanvas(null));
            }
            return 1;
        }
    }

    /** The frame an ImageReader hands out, as a three-byte JPEG plane. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Only the buffer bears on the assertions: each photo is expected to be exactly three
         * bytes.
         */
        @Implementation
        protected Image.Plane[] getPlanes() {
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    // A fresh three-byte buffer each call, so every photo file written from it has
                    // length 3.
                    return ByteBuffer.wrap(new byte[]{1, 2, 3});
                }
            }};
        }
    }

    /** Waits (up to 5 s) for the camera thread to have written the given number of photos. */
    private File[] awaitPhotos(int count) throws InterruptedException {
        // Tries up to 501 times with a 10 ms sleep between tries, roughly 5 s in all. Empty files
        // are not counted, so a file created but not yet filled does not end the wait.
        for (int i = 0; ; i++) {
            File[] photos = PhotoStorage.getIntruderSelfies(app);
            int written = 0;
            for (File photo : photos) {
                written += photo.length() > 0 ? 1 : 0;
            }
            // Returns at the limit even when short of count, leaving the caller's length assertion
            // to fail with the real number.
            if (written >= count || i == 500) {
                return photos;
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void everyThirdWrongCodeOnTheCheckScreenSavesAPhotoNamedWithTimeAndCode() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A front-facing camera with id "1" is registered, offering a 4x4 JPEG output so the
        // capture has a size to use.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowFront = Shadow.extract(front);
        shadowFront.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowFront.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21 /* BLOB: JPEG */, new Size(4, 4)).build());
        ((ShadowCameraManager) Shadow.extract(app.getSystemService(Context.CAMERA_SERVICE))).addCamera("1", front);
        // The stored code differs from the drawn cells 0, 3, 6, 7, so every draw below is wrong.
        AppPrefs.setPatternCode("0124");
        // The key is used as it stands, including its trailing space.
        AppPrefs.putBoolean("intruder selfie ", true);

        PasswordActivity check = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app, PasswordActivity.class).setAction("action check pattern code")).setup().get();
        Screens.idle();
        PatternLockView pattern = check.findViewById(R.id.pattern_code);
        // Lower bound for the timestamp embedded in each file name.
        long start = System.currentTimeMillis();
        // The digit group is the time. 0367 is the wrong code just drawn, recorded in the name.
        Pattern name = Pattern.compile("selfie_(\\d+)_0367\\.jpg");
        // Integer division gives 0, 0, 1, 1, 1, 2 expected photos for wrong = 1 to 6, so one photo
        // is taken on every third wrong code.
        for (int wrong = 1; wrong <= 6; wrong++) {
            Screens.draw(pattern, 0, 3, 6, 7);
            // Lets the main looper run two seconds of delayed work after each draw before photos
            // are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            File[] photos = awaitPhotos(wrong / 3);
            assertEquals(wrong / 3, photos.length);
            for (File photo : photos) {
                Matcher matcher = name.matcher(photo.getName());
                assertTrue(photo.getName(), matcher.matches());
                long time = Long.parseLong(matcher.group(1));
                // The embedded time must fall between the start of the test and now.
                assertTrue(time >= start && time <= System.currentTimeMillis());
                assertEquals(3, photo.length());
            }
        }
        // Six wrong codes do not close the check screen.
        assertFalse(check.isFinishing());
    }

    // Creates an empty file named like a camera photo and dates it to time. createNewFile fails on
    // an existing name, so each call needs a fresh time and code.
    private File place(long time, String code) throws Exception {
        File photo = new File(PhotoStorage.getSelfieFolder(app), "selfie_" + time + "_" + code + ".jpg");
        assertTrue(photo.createNewFile());
        assertTrue(photo.setLastModified(time));
        return photo;
    }

    @Test
    public void selfieScreenListsNewestFirstSetsTheCountEmptiesAndOpensOne() throws Exception {
        // Storage permissions are granted too, so the switch below turns on with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        settings.findViewById(R.id.ln_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The row opens the screen only while the switch is on.
        settings.findViewById(R.id.func_intruder_selfie).performClick();
        Screens.idle();
        assertTrue(Screens.navigationShown(settings) instanceof SetttingFragment);
        // With all permissions already held, the switch is checked at once.
        settings.findViewById(R.id.sc_intruder_selfie).performClick();
        assertTrue(((CompoundButton) settings.findViewById(R.id.sc_intruder_selfie)).isChecked());
        settings.findViewById(R.id.func_intruder_selfie).performClick();
        Screens.idle();
        View screen = Screens.navigationShown(settings).requireView();
        assertTrue(Screens.navigationShown(settings) instanceof IntruderSelfieFragment);
        RecyclerView list = screen.findViewById(R.id.rcv_data);
        // An empty folder shows tv_nodata and hides the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Files are placed out of order. Relative to the first, the 2222 file is 600000 ms later
        // and the 3333 file is 300000 ms later, so 2222 is the newest.
        place(1700000000000L, "1111");
        File newest = place(1700000600000L, "2222");
        place(1700000300000L, "3333");
        // Pausing and resuming is how the test gets the open screen to show files placed after it
        // appeared.
        controller.pause().resume();
        Screens.idle();
        assertEquals(3, list.getChildCount());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Expected order is newest first: 2222, then 3333, then 1111.
        long[] times = {1700000600000L, 1700000300000L, 1700000000000L};
        String[] codes = {"2222", "3333", "1111"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // Each row shows the file's time in the default locale with this pattern, and the code
            // through pin_incorrect.
            assertEquals(format.format(new Date(times[i])), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
            assertEquals(settings.getString(R.string.pin_incorrect, codes[i]), ((TextView) row.findViewById(R.id.tv_pin)).getText().toString());
        }

        // Tapping the newest row opens it in a viewer.
        list.getChildAt(0).performClick();
        Intent view = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the provider whose authority is the package name plus
        // ".provider", with read permission granted on the intent.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", newest), view.getData());
        assertEquals("image/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The screen's menu sits in the settings screen's action bar.
        Menu menu = ((Toolbar) settings.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.performIdentifierAction(R.id.action_incorrect_password, 0);
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView counts = dialog.findViewById(R.id.rcv_data);
        // With nothing saved, row 2 is ticked for the default of 3 entries, so row i stands for i
        // + 1. Picking row 1 saves 2.
        assertTrue(((CompoundButton) counts.getChildAt(2).findViewById(R.id.rd_select)).isChecked()); // 3 times
        counts.getChildAt(1).findViewById(R.id.rd_select).performClick();
        dialog.findViewById(R.id.tv_positive).performClick();
        Screens.idle();
        // The default of 3 is returned only if no value was saved, so reading 2 proves the save.
        assertEquals(2, AppPrefs.getInt("intruder selfie entries", 3));

        // Emptying deletes every photo, and the screen falls back to the no-data view.
        menu.performIdentifierAction(R.id.action_empty, 0);
        Screens.idle();
        assertEquals(0, PhotoStorage.getIntruderSelfies(app).length);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
