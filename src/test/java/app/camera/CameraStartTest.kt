package app.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kiosk scanner waits for the camera provider; a camera that fails to start must end that wait. */
class CameraStartTest {

    @Test
    fun aCameraThatFailsToStartEndsTheScannersWaitWithTheFailure() {
        val failed = Futures.immediateFailedFuture<ProcessCameraProvider>(RuntimeException("no camera"))
        val error = runCatching {
            runBlocking {
                withTimeout(5000) {
                    // The provider's listener runs on another thread, as on the camera's executor.
                    suspendCancellableCoroutine { waiting -> Thread(CameraFutureRunnable(waiting, failed)).start() }
                }
            }
        }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
        assertEquals("Camera initialization failed.", error?.message)
    }
}
