/*
 * Glide target that places a loaded bitmap into one ImageView of a RemoteViews and then re-posts
 * the notification so the change shows. The shorter constructors chain down to the full one,
 * defaulting the tag to null and the size to Integer.MIN_VALUE, which Glide treats as the original
 * image size. A ready resource and a cleared load both go through updateImage, and every update
 * ends in a NotificationManager.notify with the same tag and id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Preconditions;

/** A target for loading {@link Bitmap}s into custom notifications.*/
public class NotificationTarget extends CustomTarget<Bitmap> {
  /**
   * Changes to these views reach the screen only when sendNotification posts the notification
   * again.
   */
  public final RemoteViews remoteViews;
  public final Context context;
  public final Notification notification;
  /**
   * Together with tag, this identifies the notification; posting with the same pair replaces the
   * one already shown.
   */
  public final int notificationId;
  public final String tag;
  public final int viewId;

  /** @param context      Any context.
   * @param viewId       The id of the ImageView in
   *                     <code>remoteViews</code> which will load the {@link android.graphics.Bitmap}*/
  public NotificationTarget(
    Context context,
    int viewId,
    RemoteViews remoteViews,
    Notification notification,
    int notificationId
  ) {
    this(context, viewId, remoteViews, notification, notificationId, null /*notificationTag*/);
  }

  public NotificationTarget(
    Context context,
    int viewId,
    RemoteViews remoteViews,
    Notification notification,
    int notificationId,
    String tag
  ) {
    // Integer.MIN_VALUE for both sides equals Glide's SIZE_ORIGINAL, so the bitmap is requested at
    // full size.
    this(context, Integer.MIN_VALUE, Integer.MIN_VALUE, viewId, remoteViews, notification, notificationId, tag);
  }

  public NotificationTarget(
    Context context,
    int width,
    int height,
    int viewId,
    RemoteViews remoteViews,
    Notification notification,
    int notificationId,
    String tag
  ) {
    super(width, height);
    // Each check throws a NullPointerException with its message, so a bad argument fails at
    // construction and not at the first update.
    Preconditions.checkNotNull(context, "Context must not be null!");
    this.context = context;
    Preconditions.checkNotNull(notification, "Notification object can not be null!");
    this.notification = notification;
    Preconditions.checkNotNull(remoteViews, "RemoteViews object can not be null!");
    this.remoteViews = remoteViews;
    this.viewId = viewId;
    this.notificationId = notificationId;
    this.tag = tag;
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Clearing puts a null bitmap into the view, which empties the image, and still re-posts the
    // notification.
    updateImage(null);
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation)
  {
    updateImage(resource);
  }

  public final void updateImage(@Nullable Bitmap resource)
  {
    remoteViews.setImageViewBitmap(viewId, resource);
    // Posted even when the bitmap is null, so clearing and loading both refresh what is shown.
    sendNotification();
  }

  public final void sendNotification() {
    NotificationManager manager =
      (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Fails fast when the system service lookup returns null.
    Preconditions.checkNotNull(manager);
    // A null tag posts by id alone.
    manager.notify(tag, notificationId, notification);
  }
}
