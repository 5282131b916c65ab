/*
 * Creates named, non-daemon, maximum-priority threads; each factory instance takes the next pool
 * number, and each thread it makes takes that factory's next thread number.
 */
package lottie;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;
    public final AtomicInteger threadNumber;
    public final String namePrefix;

    public LottieThreadFactory() {
        this.threadNumber = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        group = securityManager == null
                ?
                Thread.currentThread().getThreadGroup()
                :
                securityManager.getThreadGroup();
        // For example, the first factory built names its threads "lottie-1-thread-1",
        // "lottie-1-thread-2" and so on, while the second factory starts at "lottie-2-thread-1".
        namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the stack size to the runtime.
        Thread thread = new Thread(
                group,
                runnable,
                namePrefix + threadNumber.getAndIncrement(),
                0L);
        thread.setDaemon(false);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
