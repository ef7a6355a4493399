/*
 * Runnable whose type field picks the work to do; INSTANCE uses type 1, which, like every value
 * other than 0, initialises the file log directory.
 */
package router;

import com.brivitro.framework.zmas.logger.FileLogManager;

import java.util.Objects;

import miniapp.MiniAppManager;

public final class RunnableTask implements Runnable {

    public static final RunnableTask INSTANCE = new RunnableTask(1);

    // 决定run()执行哪一项任务
    public final int type;

    public RunnableTask(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Objects.requireNonNull(MiniAppManager.getInstance());
                throw null;
            default:
                FileLogManager.initLogDir();
        }
    }
}
