package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis use case (device camera, stubs/README): keeps the analyzer
 * the app sets, and hands it the frames the camera stand-in (ProcessCameraProvider) delivers.
 * Only the members the app calls, plus deliver() for the camera stand-in.
 */
public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
        super(null);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Runs the analyzer on its executor with one frame; false when no analyzer is set. */
    public boolean deliver(ImageProxy frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (executor == null || analyzer == null) {
            return false;
        }
        executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return null;
    }

    /** Receives the camera frames; the frame must be closed when done. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
