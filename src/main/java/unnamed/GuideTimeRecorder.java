package unnamed;

/** Remembers when the home feed-ad guide last went on to the main page. */
public class GuideTimeRecorder {

    private static final GuideTimeRecorder INSTANCE = new GuideTimeRecorder();

    public static GuideTimeRecorder getInstance() {
        return INSTANCE;
    }

    public void setLastGuideTime(long time) {
        FlagStore.putLong("last_guide_time", time);
    }
}
