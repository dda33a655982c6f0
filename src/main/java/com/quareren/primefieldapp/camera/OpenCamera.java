package com.quareren.primefieldapp.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.activities.CollectionCallingDetail;
import com.quareren.primefieldapp.activities.FinanceDetail;
import com.quareren.primefieldapp.activities.TataCollectionDetail;
import com.quareren.primefieldapp.activities.TataSkyDetail;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.FileManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The "App Camera": shows the back camera preview, takes a picture, saves it as a JPEG in the
 * app's image folder and hands its path ("Url") to the detail screen of the signed-in company
 * type through onActivityResultOpenCamera(2, RESULT_OK, data). Back closes it with no picture.
 */
public class OpenCamera extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "OpenCamera";
    private static final int REQUEST_CAMERA = 2;

    Camera camera;
    int cameraId = -1;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    boolean isSurfaceCreated = false;
    boolean isTakingPicture = false;
    Button captureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_camera);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            FrameLayout previewLayout = (FrameLayout) findViewById(R.id.open_camera_preview);
            surfaceView = new SurfaceView(this);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            previewLayout.addView(surfaceView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            captureBtn = (Button) findViewById(R.id.open_camera_capture_btn);
            captureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePicture();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            cameraId = findBackCamera();
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
            if (camera == null) {
                Toast.makeText(this, "Camera not available.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            setCameraOrientation();
            if (isSurfaceCreated) {
                startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
            Toast.makeText(this, "Camera not available.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private int findBackCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Turns the preview and the saved JPEG to the screen's orientation.
     */
    private void setCameraOrientation() {
        if (cameraId < 0) {
            // no camera info to turn by
            return;
        }
        try {
            int degrees = 0;
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(result);

            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(result);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPreview() {
        try {
            if (camera != null && surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera = null;
        isTakingPicture = false;
    }

    private void takePicture() {
        if (camera == null || isTakingPicture) {
            return;
        }
        try {
            isTakingPicture = true;
            camera.takePicture(null, null, pictureCallback);
        } catch (Exception e) {
            e.printStackTrace();
            isTakingPicture = false;
            Toast.makeText(this, "Unable to take picture, please try again.", Toast.LENGTH_LONG).show();
        }
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            String path = saveImage(data);
            if (path == null) {
                isTakingPicture = false;
                Toast.makeText(OpenCamera.this, "Unable to save picture, please try again.", Toast.LENGTH_LONG).show();
                startPreview();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("Url", path);
            sendToDetail(intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private String saveImage(byte[] data) {
        if (data == null) {
            return null;
        }
        FileOutputStream outputStream = null;
        try {
            FileManager fileManager = new FileManager(this);
            File photo = new File(fileManager.getDirUserImageName(), "IMG_" + System.currentTimeMillis() + ".jpg");
            outputStream = new FileOutputStream(photo);
            outputStream.write(data);
            outputStream.flush();
            outputStream.close();
            outputStream = null;
            // scale down and turn upright like the device camera's pictures
            FileManager.compressImage(this, photo.getAbsolutePath());
            Log.i(TAG, "Image saved : " + photo.getAbsolutePath());
            return photo.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendToDetail(Intent intent) {
        try {
            switch (SettingPreference.getCompanyType(this)) {
                case 1:
                    if (TataSkyDetail.getInstance() != null) {
                        TataSkyDetail.getInstance().onActivityResultOpenCamera(REQUEST_CAMERA, RESULT_OK, intent);
                    }
                    break;
                case 2:
                    if (TataCollectionDetail.getInstance() != null) {
                        TataCollectionDetail.getInstance().onActivityResultOpenCamera(REQUEST_CAMERA, RESULT_OK, intent);
                    }
                    break;
                case 3:
                    if (FinanceDetail.getInstance() != null) {
                        FinanceDetail.getInstance().onActivityResultOpenCamera(REQUEST_CAMERA, RESULT_OK, intent);
                    }
                    break;
                case 4:
                    if (CollectionCallingDetail.getInstance() != null) {
                        CollectionCallingDetail.getInstance().onActivityResultOpenCamera(REQUEST_CAMERA, RESULT_OK, intent);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceCreated = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // preview was not running
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceCreated = false;
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
