package com.bralenor.pizzapoints.tensorflow;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.PreferenceProvider;

import org.tensorflow.lite.Interpreter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Base of the Pizza Points scan screen (P4PPizzaScanFragment): shows the back camera's preview on
 * the layout's TextureView (R.id.texture), runs the pizza model on preview frames and freezes the
 * preview once mCameraFreezeConsecutiveImages frames in a row score at least mCameraFreezeThreshold
 * percent; the host (a CameraListener) then gets the frozen frame. The model is the newest one
 * ModelUpdateWorker downloaded (KEY_P4P_MODEL_VERSION) or else the bundled asset; without a usable
 * model the subclass's enableCloudFallback runs instead.
 */
public abstract class TensorFlowFragment extends Fragment {

    /**
     * Implemented by the host activity: the frozen frame (shown, and the copy to upload) or the
     * scan's timeout.
     */
    public interface CameraListener {
        void onPizzaFound(Bitmap pizzaFoundImage, Bitmap imageToUpload);

        void onPizzaScanTimeOut();
    }

    private static final String TAG = "TensorFlowFragment";
    private static final String KEY_MODEL_VERSION = "KEY_P4P_MODEL_VERSION";
    private static final int BUNDLED_MODEL_VERSION = 6;
    private static final String MODEL_FILE_NAME = "v%s.tflite";
    private static final int INPUT_SIZE = 224;
    private static final int UPLOAD_SIZE = 640;
    private static final long FRAME_INTERVAL_MS = 250;

    protected MobileAppSession mSession;
    protected TextureView textureView;
    protected CameraListener mCameraListener;
    /** Percent (0-100) a frame must score to count as pizza. */
    protected int mCameraFreezeThreshold;
    /** Frames in a row that must count as pizza before the preview freezes. */
    protected int mCameraFreezeConsecutiveImages;

    private Interpreter mInterpreter;
    private Camera mCamera;
    private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
    private int mConsecutiveHits;
    private boolean mFrozen;

    private final Runnable mFrameRunnable = this::classifyFrame;

    protected abstract void onAfterViews(Bundle savedInstanceState);

    protected abstract void enableCloudFallback();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CameraListener) {
            mCameraListener = (CameraListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSession = Factory.INSTANCE.getAppManager().getSession();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textureView = view.findViewById(R.id.texture);
        onAfterViews(savedInstanceState);
        mInterpreter = loadInterpreter(requireContext());
        if (mInterpreter == null) {
            enableCloudFallback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFrozen || textureView == null) {
            return;
        }
        if (textureView.isAvailable()) {
            startCamera(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    startCamera(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    stopCamera();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mInterpreter != null) {
            mInterpreter.close();
            mInterpreter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mCameraListener = null;
        super.onDetach();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        return (T) getView().findViewById(id);
    }

    private void startCamera(SurfaceTexture surface) {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            mCamera.setPreviewTexture(surface);
            mCamera.startPreview();
        } catch (Exception e) {
            LogUtil.e(TAG, "Camera could not be opened", e);
            return;
        }
        mConsecutiveHits = 0;
        if (mInterpreter != null) {
            mFrameHandler.postDelayed(mFrameRunnable, FRAME_INTERVAL_MS);
        }
    }

    private void stopCamera() {
        mFrameHandler.removeCallbacks(mFrameRunnable);
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Scores the current preview frame; after enough hits in a row the preview stops on that frame
     * and the host gets it, otherwise the next frame is scheduled.
     */
    private void classifyFrame() {
        if (mFrozen || mInterpreter == null || textureView == null || !textureView.isAvailable()) {
            return;
        }
        Bitmap frame = textureView.getBitmap(INPUT_SIZE, INPUT_SIZE);
        if (frame != null && scorePercent(frame) >= mCameraFreezeThreshold) {
            mConsecutiveHits++;
        } else {
            mConsecutiveHits = 0;
        }
        if (mConsecutiveHits >= Math.max(1, mCameraFreezeConsecutiveImages)) {
            mFrozen = true;
            Bitmap pizzaFoundImage = textureView.getBitmap();
            stopCamera();
            if (mCameraListener != null && pizzaFoundImage != null) {
                mCameraListener.onPizzaFound(pizzaFoundImage, scaleForUpload(pizzaFoundImage));
            }
            return;
        }
        mFrameHandler.postDelayed(mFrameRunnable, FRAME_INTERVAL_MS);
    }

    /**
     * Runs the model on one INPUT_SIZE square frame (RGB scaled to 0..1); output is
     * [not pizza, pizza].
     */
    protected int scorePercent(Bitmap frame) {
        float[][][][] input = new float[1][INPUT_SIZE][INPUT_SIZE][3];
        int[] pixels = new int[INPUT_SIZE * INPUT_SIZE];
        frame.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE);
        for (int i = 0; i < pixels.length; i++) {
            float[] rgb = input[0][i / INPUT_SIZE][i % INPUT_SIZE];
            rgb[0] = Color.red(pixels[i]) / 255f;
            rgb[1] = Color.green(pixels[i]) / 255f;
            rgb[2] = Color.blue(pixels[i]) / 255f;
        }
        float[][] output = new float[1][2];
        mInterpreter.run(input, output);
        return Math.round(output[0][1] * 100);
    }

    private static Bitmap scaleForUpload(Bitmap image) {
        int longest = Math.max(image.getWidth(), image.getHeight());
        if (longest <= UPLOAD_SIZE) {
            return image;
        }
        float scale = (float) UPLOAD_SIZE / longest;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), true);
    }

    /**
     * The downloaded model when its version is newer than the bundled one and its file is there,
     * else the bundled asset; null when neither can be read.
     */
    private static Interpreter loadInterpreter(Context context) {
        int version = PreferenceProvider.getPreferencesHelper().getIntegerValue(KEY_MODEL_VERSION, 0);
        File downloaded = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                String.format(MODEL_FILE_NAME, version));
        try {
            if (version > BUNDLED_MODEL_VERSION && downloaded.isFile()) {
                return new Interpreter(downloaded);
            }
            try (AssetFileDescriptor fd = context.getAssets().openFd(String.format(MODEL_FILE_NAME, BUNDLED_MODEL_VERSION));
                 FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                ByteBuffer model = in.getChannel().map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
                return new Interpreter(model);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "No pizza model", e);
            return null;
        }
    }
}
