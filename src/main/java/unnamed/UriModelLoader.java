/*
 * Glide model loader for http and https Uris that rewrites each Uri as a GlideUrl and hands
 * loading to a GlideUrl loader. StreamFactory wires it up by asking the registry for the
 * GlideUrl-to-InputStream loader, so network fetching stays with that loader.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Fixed, read-only set; the lookup is case-sensitive, so a scheme such as "HTTP" is not handled.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
    new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public UriModelLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // A Uri with no scheme gives null, which the set does not contain, so it is declined.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData<Data> buildLoadData(
    @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Passes the Uri's full string unchanged, and width, height and options go to the delegate as
    // given.
    GlideUrl glideUrl = new GlideUrl(uri.toString());
    return urlLoader.buildLoadData(glideUrl, width, height, options);
  }

  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
      // Reuses whatever GlideUrl loader the registry holds instead of building its own.
      return new UriModelLoader<>(factory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {}

  }
}
