/*
 * Checks that a view's scanner window has a size and fits inside a pause-capable preview, then
 * binds a CameraX preview and a barcode image analysis to a lifecycle owner. startScanner waits up
 * to a timeout for layout, offsets the scanner window by the viewfinder's position relative to the
 * preview, builds a BarcodeAnalyzer from the preview size and that window, and binds both use
 * cases through a camera provider that is cached across calls. pause and resume flip the
 * analyzer's flag and the preview's pause state, so they have no effect on analysis until
 * startScanner has set analysisConfig. release unbinds all use cases but keeps the cached
 * provider.
 */
package anc.foundation.scanner

import anc.foundation.scanner.widget.PausePreviewView

import android.content.Context
import android.graphics.RectF
import android.os.Vibrator
import android.util.Size
import android.view.View

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner

import app.camera.CameraFutureRunnable
import app.camera.CameraLifecycleObserver
import app.camera.CancelFutureOnError
import app.scanner.BarcodeAnalyzer
import app.scanner.measure.ScannerMeasurements
import app.scanner.convert.ScanImageConverter
import app.scanner.convert.render.YuvJpegConverter
import app.scanner.convert.render.RenderScriptImageConverter
import app.view.layout.LayoutChangeOnce
import app.view.layout.ResumeWithView
import app.camera.scanner.ScannerWindowProvider

import java.util.concurrent.Executors


import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Barcode scanner implementation using CameraX.
 *
 * Before scanning starts, [BarcodeScannerImpl] checks that the scanner window of the viewFinder
 * lies within the preview.
 */
class BarcodeScannerImpl<T> (
  private val context: Context,
  private val viewFinder: T,
  private val previewView: PausePreviewView,
  private val lifecycleOwner: LifecycleOwner,
): CameraLifecycleObserver where T: View, T: ScannerWindowProvider {

  private val vibrator by lazy { context.getSystemService<Vibrator>() }
  private var cameraProvider: ProcessCameraProvider? = null
  /**
   * Null until startScanner builds it; pause and resume go through it with safe calls, so before
   * that they only touch the preview.
   */
  var analysisConfig: BarcodeAnalyzer? = null
  private var preview: Preview? = null
  private var camera: Camera? = null

  /**
   * The selector in startScanner requires this lens, so binding targets the front camera only.
   */
  private val lensFacing = CameraSelector.LENS_FACING_FRONT

  /**
   * Returns true if both the scanner window and the preview have non-zero sizes.
   *
   * If the sizes are not valid right away, waits (with a timeout) for the viewFinder to be
   * laid out and checks the sizes again.
   */
  private suspend fun checkViewSizesValidity(viewFinder: T, previewView: PausePreviewView): Boolean {
    // Fast path: if the sizes are already non-zero, the method returns without waiting for layout.
    if (viewFinder.scannerWindowRectInLocalCoordinates.hasValidSize(previewView)) return true

    // If no layout completes within VIEW_LAYOUT_TIMEOUT_MS, this is null and the method returns
    // false.
    val previewLaidOut = withTimeoutOrNull(VIEW_LAYOUT_TIMEOUT_MS) {
      suspendCancellableCoroutine<View> { continuation ->
        if (ViewCompat.isLaidOut(viewFinder) && !viewFinder.isLayoutRequested) {
          // The view is already laid out, so the continuation is resumed from a posted runnable
          // rather than waiting for another layout pass.
          viewFinder.post(ResumeWithView(continuation, viewFinder))
        } else {
          val layoutListener = LayoutChangeOnce(viewFinder, continuation)
          // When the wait is cancelled, for example by the timeout, the listener is detached so it
          // does not stay on the view.
          continuation.invokeOnCancellation { viewFinder.removeOnLayoutChangeListener(layoutListener) }
          viewFinder.addOnLayoutChangeListener(layoutListener)
        }
      }
    }
    // Sizes are checked again after layout, because a completed layout can still leave a zero
    // width or height.
    return previewLaidOut != null &&
      viewFinder.scannerWindowRectInLocalCoordinates.hasValidSize(previewView)
  }

  private fun createImageAnalysis(analyzer: BarcodeAnalyzer): ImageAnalysis {
    val imageAnalysis = ImageAnalysis.Builder()
      .setTargetResolution(Size(TARGET_PREVIEW_WIDTH, TARGET_PREVIEW_HEIGHT))
      .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
      .build()
    // A new single-thread executor is created on each call, so frames are analysed one at a time
    // off the main thread.
    val executorService = Executors.newSingleThreadExecutor()
    imageAnalysis.setAnalyzer(executorService, analyzer);
    return imageAnalysis
  }

  /**
   * Optionally suspends, until camera provider is initialized and returns it.
   * Caches successfully initialized provider for subsequent calls.
   *
   * A cached provider has [ProcessCameraProvider.unbindAll] called on it before it is returned,
   * so it can be bound again right away.
   */
  private suspend fun initCameraProvider(): ProcessCameraProvider {
    val cameraProvider = this.cameraProvider

    if (cameraProvider != null) {
      // Unbinding the cached provider lets startScanner bind the new use cases without conflicting
      // with earlier ones.
      cameraProvider.unbindAll()
    } else {
      this.cameraProvider = suspendCancellableCoroutine { cancellableContinuation ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cancellableContinuation.invokeOnCancellation(CancelFutureOnError(cameraProviderFuture))
        // The listener runs on the main executor and resumes the continuation once the future
        // completes.
        cameraProviderFuture.addListener(
          CameraFutureRunnable(cancellableContinuation, cameraProviderFuture),
          ContextCompat.getMainExecutor(context))
      }
    }

    // Non-null here: it was either already cached or just assigned above.
    return this.cameraProvider!!
  }

  suspend fun startScanner() {
    // Scanning does not start unless both the window and the preview have non-zero sizes after
    // layout.
    if (!checkViewSizesValidity(viewFinder, previewView)) {
      throw IllegalArgumentException("Can't initialize barcode scanner: " +
          "ViewFinder size ${viewFinder.scannerWindowRectInLocalCoordinates} " +
          "or Preview size (${previewView.width}x${previewView.height}) was invalid")
    }

    val cameraSelector = CameraSelector.Builder()
      .requireLensFacing(lensFacing)
      .build()

    val imageConverter = ScanImageConverter(RenderScriptImageConverter(context),
      YuvJpegConverter())

    // Scanner window in the coordinates of the preview's parent.
    val windowLeft = (viewFinder.left - previewView.left) +
        viewFinder.scannerWindowRectInLocalCoordinates.left
    // Example: viewFinder.top 100, previewView.top 40 and a local window top of 20 give windowTop
    // = 60 + 20 = 80.
    val windowTop = (viewFinder.top - previewView.top) +
        viewFinder.scannerWindowRectInLocalCoordinates.top
    val scannerWindow = RectF(
      windowLeft,
      windowTop,
      viewFinder.scannerWindowRectInLocalCoordinates.width() + windowLeft,
      viewFinder.scannerWindowRectInLocalCoordinates.height() + windowTop)
    val previewSize = Size(previewView.width, previewView.height)
    // Only the right and bottom edges are compared with the preview; the left and top edges are
    // not checked.
    if (scannerWindow.right > previewView.right || scannerWindow.bottom > previewView.bottom) {
      throw IllegalStateException("Scanner window should be within preview view. Preview: (" +
          "${previewView.left}, ${previewView.top}, ${previewView.right}, ${previewView.bottom}. " +
          "Scanner window: ($scannerWindow)")
    }

    analysisConfig = BarcodeAnalyzer(
      ScannerMeasurements(previewSize, scannerWindow),
      imageConverter)

    val imageAnalysis = createImageAnalysis(analysisConfig!!)

    preview = Preview.Builder()
      .setTargetResolution(Size(TARGET_PREVIEW_WIDTH, TARGET_PREVIEW_HEIGHT))
      .build()
      .apply {
        setSurfaceProvider(previewView.previewView.surfaceProvider)
      }

    // On the first call this suspends until the provider is ready; later calls unbind the cached
    // provider instead.
    val cameraProvider = initCameraProvider()
    // Binding to lifecycleOwner makes the camera open and close with that owner's lifecycle.
    camera = cameraProvider.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      preview!!,
      imageAnalysis)
  }

  override fun pause() {
    // Frames keep arriving at the analyzer; only its flag changes, along with freezing the
    // preview.
    analysisConfig?.analysisEnabled = false
    previewView.setPause(true)
  }

  override fun resume() {
    analysisConfig?.analysisEnabled = true
    previewView.setPause(false)
  }

  private fun RectF.hasValidSize(previewView: PausePreviewView): Boolean {
    return width() > 0 && height() > 0
        && previewView.width > 0 && previewView.height > 0
  }

  override fun release() {
    cameraProvider?.unbindAll()
  }

  private companion object {
    /**
     * The width and height are used as the target resolution for both the preview and the
     * analysis.
     */
    const val TARGET_PREVIEW_WIDTH = 960
    const val TARGET_PREVIEW_HEIGHT = 1280
    const val VIEW_LAYOUT_TIMEOUT_MS = 2000L
  }
}
