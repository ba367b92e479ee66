package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's MMKV stores by id. */
public class MmkvProvider {

    public static MMKV get(String id) {
        return MMKV.mmkvWithID(id);
    }
}
