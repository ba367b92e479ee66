/*
 * Fills the launching CleanerADStartActivity's routing fields from its Intent when ARouter injects
 * it. It first looks up the serialization service, then reads a Uri extra. For each of the three
 * string fields, it keeps the field's current value when the Intent has no extras bundle or lacks
 * the key.
 */
package com.lorvaria.cleaner.launch.common;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CleanerADStartActivity$$ARouter$$Autowired
  implements ISyringe
{
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target)
  {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanerADStartActivity activity = (CleanerADStartActivity) target;
    // getParcelableExtra has no default argument, so routeUri is set to null when the extra is
    // absent, replacing any value set beforehand.
    activity.routeUri = (Uri) activity.getIntent().getParcelableExtra(StringDecoder.decode(""));
    activity.routePath = activity.getIntent().getExtras() == null ? activity.routePath
        : activity.getIntent().getExtras().getString(StringDecoder.decode(""), activity.routePath);
    activity.routeFrom = activity.getIntent().getExtras() == null ? activity.routeFrom
        : activity.getIntent().getExtras().getString(StringDecoder.decode(""), activity.routeFrom);
    activity.routeExtra = activity.getIntent().getExtras() == null ? activity.routeExtra
        : activity.getIntent().getExtras().getString(StringDecoder.decode(""), activity.routeExtra);
  }
}
