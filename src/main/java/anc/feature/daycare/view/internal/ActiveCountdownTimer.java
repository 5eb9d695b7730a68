/*
 * Counts down from a fixed duration on the main thread by posting message 1 to a Handler,
 * publishing the milliseconds left to tickLiveData on each tick and running doOnFinish once no
 * time is left. restart sets the finish time and resumes; pause removes queued ticks. cancel, also
 * run on ON_DESTROY of the owner's lifecycle, pauses and unregisters the observer. The handler
 * reads the paused flag under this object's lock, the same lock that cancel and restart take.
 */
package anc.feature.daycare.view.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveCountdownTimer implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final long durationMillis;
    public long finishTimeMillis;
    public final long intervalMillis;
    public final Function0<Unit> doOnFinish;
    public final MutableLiveData<Long> tickLiveData;
    public final Handler handler;
    public boolean paused;

    /**
     * lifecycleOwner must be a ComponentActivity for the observer registration in this
     * constructor, and its lifecycle must be a LifecycleRegistry for cancel.
     */
    public ActiveCountdownTimer(LifecycleOwner lifecycleOwner, long durationMillis, long intervalMillis, Function0<Unit> doOnFinish) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
        this.doOnFinish = doOnFinish;
        // The first value is durationMillis / intervalMillis, for example 60000 / 1000 = 60, so
        // intervalMillis must not be zero; later ticks post milliseconds left instead.
        this.tickLiveData = new MutableLiveData<Long>(durationMillis / intervalMillis);
        ((ComponentActivity) lifecycleOwner).getLifecycle().addObserver(this);
        Looper looper = Looper.getMainLooper();
        this.handler = this.handler(this, looper);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final synchronized void cancel() {
        this.pause();
        LifecycleRegistry registry = (LifecycleRegistry) this.lifecycleOwner.getLifecycle();
        registry.removeObserver(this);
    }

    private final void tick() {
        CharSequence timing = "ActiveCountdownTimer";
        if(!this.paused) {
            long millisLeft = this.finishTimeMillis - SystemClock.elapsedRealtime();
            // finishTimeMillis is set only by resetFinishTime, so resuming without restart first
            // leaves it at 0, and this branch runs doOnFinish at once.
            if(millisLeft <= 0) {
                this.doOnFinish.invoke();
            }
            else {
                long lastTickStart = SystemClock.elapsedRealtime();
                Log.i(((String)timing), Intrinsics.stringPlus("Tick ", millisLeft / 1000));
                this.tickLiveData.postValue(millisLeft);
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                // The next delay subtracts the time this tick took. With a 1000 ms interval, 5300
                // ms left and a 2 ms tick, the delay is 998. With 400 ms left it is 400 - 2 = 398,
                // floored at 0 in that branch. A negative interval-based result gets whole
                // intervals added, so -1500 becomes 500.
                long delay = millisLeft < this.intervalMillis ? millisLeft - lastTickDuration >= 0 ? millisLeft - lastTickDuration : 0 : this.intervalMillis - lastTickDuration;
                while(delay < 0) {
                    delay += this.intervalMillis;
                }
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1), delay);
            }
        }
    }

    private final Handler handler(final ActiveCountdownTimer timer, Looper looper) {
        return new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                synchronized(ActiveCountdownTimer.this) {
                    boolean paused = timer.paused;
                    if(!paused) {
                        timer.tick();
                    }
                }
            }
        };
    }

    public final void resetFinishTime() {
        this.finishTimeMillis = SystemClock.elapsedRealtime() + this.durationMillis;
    }

    public final synchronized void restart() {
        this.resetFinishTime();
        this.resume();
    }

    public final void pause() {
        this.paused = true;
        this.handler.removeMessages(1);
    }

    public final void resume() {
        this.paused = false;
        if(this.durationMillis <= 0) {
            this.doOnFinish.invoke();
        }
        else {
            this.handler.sendMessage(this.handler.obtainMessage(1));
        }
    }
}
