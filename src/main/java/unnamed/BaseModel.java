package unnamed;

import java.io.Serializable;

/** Base of the app's JSON beans. */
public class BaseModel implements Serializable {
}
