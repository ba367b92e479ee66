package unnamed;

import java.util.List;

/** The server's show limits: how many ads each ad position may show a day. */
public class ShowLimitConfig {
    public List<Item> items;

    public static class Item {
        public String adPosId;
        public int limit;
    }
}
