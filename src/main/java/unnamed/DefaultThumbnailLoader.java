package unnamed;

/** The loader for files of no special type. */
public class DefaultThumbnailLoader extends ThumbnailLoader {
}
