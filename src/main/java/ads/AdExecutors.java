/*
 * Three TaskExecutor choices that differ only in the thread where a Runnable runs; preferred
 * builds a new main-looper Handler on every call.
 */
package ads;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class AdExecutors {
    /** Runs tasks on the main thread. */
    public static final TaskExecutor preferred = r -> new Handler(Looper.getMainLooper()).post(r);
    /** Runs tasks on the shared background pool. */
    public static final TaskExecutor alternate = AsyncTask.THREAD_POOL_EXECUTOR::execute;
    /** Runs tasks on the calling thread. */
    public static final TaskExecutor standard = Runnable::run;
}
