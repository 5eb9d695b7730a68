/*
 * WorkManager worker that, on each run, logs a line and pushes Event(100) into the events flow of
 * the shared EventBus, then reports success.
 */
package anc.feature.daycare.view.internal

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.event.Event
import app.event.EventBus
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class KioskPeriodicWorker(context: Context, parameters: WorkerParameters) :
        Worker(context, parameters) {
    override fun doWork(): Result {
        Log.i("KioskWorkManager", "Periodic working")
        // Publish event 100 on the event bus and wait until it is delivered
        runBlocking(EmptyCoroutineContext) {
            EventBus.get().events.emit(Event(100))
        }
        // Success is returned only after emit returns; an exception thrown by emit leaves doWork
        // without a result and propagates to WorkManager.
        return Result.success()
    }
}
