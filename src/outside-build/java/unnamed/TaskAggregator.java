/*
 * Starts every task source, waits for all of the resulting futures, then combines their results
 * with the given input on the supplied executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskAggregator<T> {
    public final Executor executor;
    public final Set<TaskSource<? extends TaskResult<T>>> tasks;

    public final FutureResult<T> executeAll(T input) {
        ArrayList futures = new ArrayList(this.tasks.size());
        for (TaskSource<? extends TaskResult<T>> source : this.tasks) {
            FutureResult<? extends TaskResult<T>> future = source.start();
            // When the timing flag is on, the clock reading taken right after start is handed to
            // TimingListener with its source; that listener runs on the default executor, not
            // this.executor.
            if (FeatureFlags.timingFlag.get().booleanValue()) {
                long startTime = SdkServices.instance.clock.now();
                future.addListener(new TimingListener(source, startTime), AppExecutors.defaultExecutor);
            }
            futures.add(future);
        }
        return FutureUtils.whenAll(futures).call(new ResultCombiner(futures, input, 1), this.executor);
    }

    public TaskAggregator(Executor executor, Set<TaskSource<? extends TaskResult<T>>> tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }
}
