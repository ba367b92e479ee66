package unnamed;

/**
 * Process-wide settings read often: the service that tells the report delay (none unless one is set) and
 * whether debug records are kept (in debuggable builds).
 */
public class FastStore {

    public TaskService taskService;

    public TaskService getTaskService() {
        return taskService;
    }

    public boolean isRecordEnabled() {
        return AppContext.isDebug();
    }
}
