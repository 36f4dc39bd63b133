/*
 * Shows a single order-tracking screen on the watch, with a stage image and a line of text chosen
 * from a TrackerOrderStatus passed as a Serializable extra. The views are filled in only after the
 * WatchViewStub has inflated its layout. getStatusImageId maps the order status to a drawable, and
 * getStatusText maps it to a localized message, using the service method and driver name for
 * orders that are out the door.
 */
package com.bralenor.android.wear.activities;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

public class NotificationViewActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notification_view;
  }

  @Override
  protected void onAfterViews() {
    WatchViewStub stub = (WatchViewStub) getViewById(R.id.notificationViewStub);
    // WatchViewStub inflates its round or rectangular layout later, so the child views can only be
    // found and filled inside this callback.
    stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
      @Override
      public void onLayoutInflated(WatchViewStub stub) {
        ImageView image = (ImageView) stub.findViewById(R.id.notificationImageView);
        TextView edit = (TextView) stub.findViewById(R.id.notificationDescription);
        TextView title = (TextView) stub.findViewById(R.id.notificationTitle);
        // The title string is parsed as HTML, so markup in the resource is rendered rather than
        // shown literally.
        title.setText(Html.fromHtml(getString(R.string.notification_view_title)));
        Bundle bundle = getIntent().getExtras();

        // When there are extras but no status under this key, the image and text are left as
        // inflated; with no extras at all, the first-stage image and the order-placed text are
        // shown.
        if (bundle != null) {
          TrackerOrderStatus status =
              (TrackerOrderStatus) bundle.getSerializable("tracker-order-status");
          if (status != null) {
            image.setImageResource(getStatusImageId(status.getOrderStatus()));
            edit.setText(getStatusText(status));
          }
        } else {
          image.setBackgroundResource(R.drawable.bg_notification_stage_1);
          edit.setText(getString(R.string.tracker_progress_placed));
        }
      }
    });
  }

  /**
   * Returns an empty string for a null status and for any status without a case, such as
   * CANCELLED, so the text view is cleared instead of showing stale text.
   */
  private String getStatusText(TrackerOrderStatus status) {
    String statusText = "";
    if (status == null) {
      return statusText;
    }

    switch (status.getOrderStatus()) {
      case BEING_MADE:
        statusText = getString(R.string.notification_stage_prep);
        break;
      case IN_THE_OVEN:
        statusText = getString(R.string.notification_stage_bake);
        break;
      case ON_THE_RACK:
        statusText = getString(R.string.notification_stage_quality_check);
        break;
      case OUT_THE_DOOR:
        // Only delivery and carryout have messages here; any other service method leaves the text
        // empty.
        switch (status.getServiceMethod()) {
          case DELIVERY:
            String driverName = status.getDriverName();
            // A missing driver name is replaced before formatting, so an empty name becomes the
            // generic delivery-expert label instead of leaving a blank in the sentence.
            if (StringUtil.isEmpty(driverName)) {
              driverName = getString(R.string.tracker_our_delivery_expert);
            }
            statusText = String.format(getString(R.string.notification_stage_delivering), driverName);
            break;
          case CARRYOUT:
            statusText = getString(R.string.notification_stage_carryout_ready);
            break;
          default:
            break;
        }
        break;
      case COMPLETE:
        statusText = getString(R.string.notification_stage_completed);
        break;
      default:
        break;
    }
    return statusText;
  }

  /**
   * COMPLETE and CANCELLED share the completed image, and any status not listed falls back to the
   * first-stage image; for example, IN_THE_OVEN gives stage 3.
   */
  private int getStatusImageId(OrderStatus status) {
    int imageId;

    switch (status) {
      case BEING_MADE:
        imageId = R.drawable.bg_notification_stage_2;
        break;
      case IN_THE_OVEN:
        imageId = R.drawable.bg_notification_stage_3;
        break;
      case ON_THE_RACK:
        imageId = R.drawable.bg_notification_stage_4;
        break;
      case OUT_THE_DOOR:
        imageId = R.drawable.bg_notification_stage_5;
        break;
      case COMPLETE:
      case CANCELLED:
        imageId = R.drawable.bg_notification_stage_complete;
        break;
      default:
        imageId = R.drawable.bg_notification_stage_1;
        break;
    }

    return imageId;
  }

}
