package unnamed;

/**
 * Stand-in for the analytics SDK's data collector (not the real one): counts the collections asked of it.
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();
    public int collections;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void collectData() {
        collections++;
    }
}
