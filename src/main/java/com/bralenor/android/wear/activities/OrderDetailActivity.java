/*
 * Prices an order over the data client, shows the result as three swipeable detail pages, and
 * places the order on request. Once connected and paired, priceOrder sends request 17 in
 * easy-order mode or 20 with the stored historical order id; onDataResult accepts only the code
 * that matches the mode and passes it to handlePriceResponse. On success, the JSON is parsed with
 * Gson into an OrderDTO, stored in OrderPrefs, and the pages are built. The place-order page sends
 * request 21 and is animated through progress to placed. Warnings open an InformativeActivity page
 * describing the problem, and failures show a message; both finish this activity.
 */
package com.bralenor.android.wear.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralenor.android.wear.OrderPrefs;
import com.bralenor.android.wear.adapters.OrderViewPagerAdapter;
import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.fragments.OrderInfoFragment;
import com.bralenor.android.wear.fragments.PlaceOrderFragment;
import com.bralenor.android.wear.fragments.ProductDetailFragment;
import com.bralenor.android.wear.model.PageInfo;
import com.bralenor.android.wear.views.IndicatorView;
import com.bralenor.ecommerce.order.json.deserializer.PaymentDeserializer;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.vallerel.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends DataClientActivity
    implements ViewPager.OnPageChangeListener,
    PlaceOrderFragment.OnPlaceOrderListener {

  private static final String TAG = OrderDetailActivity.class.getSimpleName();
  /**
   * Read once in onAfterViews; it decides which pricing request is sent and which result code is
   * accepted.
   */
  private static final String EXTRA_EASY_ORDER =
      "extra.order.detail.activity.easy.order";
  /**
   * The string stored here is passed to ProductDetailFragment as its title.
   */
  private static final String EXTRA_BUSINESS_DATE =
      "extra.order.detail.activity.business.date";

  private ViewPager mDetailViewPager;
  private FrameLayout mIndicatorLayout;
  private IndicatorView mPageIndicatorView;
  private ProgressBar mProgressBar;
  private OrderPrefs mOrderPrefs;
  private String mFragmentTitle;
  private boolean mEasyOrder;
  /**
   * Set only by getFragments; handling result 21 and place-order clicks both use it, so they
   * depend on the detail pages having been built first.
   */
  private PlaceOrderFragment mPlaceOrderFragment;

  public static class IntentBuilder {
    private Intent mIntent;

    public IntentBuilder(Context context) {
      mIntent = new Intent(context, OrderDetailActivity.class);
    }

    public IntentBuilder easyOrder(boolean easyOrder) {
      mIntent.putExtra(EXTRA_EASY_ORDER, easyOrder);
      return this;
    }

    public IntentBuilder recentOrderBusinessData(String businessDate) {
      mIntent.putExtra(EXTRA_BUSINESS_DATE, businessDate);
      return this;
    }

    public Intent build() {
      return mIntent;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override
  protected void onAfterViews() {
    super.onAfterViews();

    mOrderPrefs = OrderPrefs.getInstance();
    mProgressBar = getViewById(R.id.progressBar);
    mDetailViewPager = getViewById(R.id.detailViewPager);
    mIndicatorLayout = getViewById(R.id.pageIndicatorLayout);

    // Defaults to false, so an Intent without this extra takes the historical-order path.
    mEasyOrder = getIntent().getBooleanExtra(EXTRA_EASY_ORDER, false);
    mFragmentTitle = getIntent().getStringExtra(EXTRA_BUSINESS_DATE);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mPageIndicatorView != null) {
      mPageIndicatorView.setSelectedIndex(position);
    }
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onConnectionSuccess() {
    // A connection without a paired device is treated the same as a failed connection: a message
    // is shown and the screen closes.
    if (isDevicePaired()) {
      priceOrder();
    } else {
      showNotConnected();
      finish();
    }
  }

  @Override
  public void onConnectionFailed() {
    super.onConnectionFailed();

    showNotConnected();
    finish();
  }

  @Override
  public void onDataResult(int requestCode, String response, ResponseStatus status,
                           ResponseErrorCode errorCode) {

    // Request 21 is the place-order request sent from onPlaceOrderClicked; its success drives the
    // placed animation, whose completion then calls onPlaceOrderAnimationCompleted.
    if (21 == requestCode) {
      switch (status) {
        case SUCCESS:
          LogUtil.d(TAG, "Received Place order result");
          mPlaceOrderFragment.animateOrderPlaced();
          break;
        case WARNING:
          // An unauthorized user gets the sign-in message; any other warning on placing is shown
          // as an unknown failure.
          if (errorCode == ResponseErrorCode.UNAUTHORIZED_USER) {
            showNotSignedIn();
          } else {
            showUnknownFailure();
          }
          finish();
          break;
        case FAILURE:
        default:
          showNoServerConnection();
          finish();
          break;
      }
    } else {
      // Pricing results are accepted only for the active mode: in easy-order mode a result for 20
      // is ignored, and otherwise a result for 17 is ignored.
      if (mEasyOrder) {
        if (17 == requestCode) {
          handlePriceResponse(response, status, errorCode);
        }
      } else if (20 == requestCode) {
        handlePriceResponse(response, status, errorCode);
      }
    }
  }

  @Override
  public void onPlaceOrderClicked() {
    if (isDevicePaired()) {
      // Progress is shown before the request goes out; the outcome arrives later in onDataResult
      // under request code 21.
      mPlaceOrderFragment.animatePlaceOrderProgress();
      requestData(21, "");
    } else {
      showNotConnected();
      finish();
    }
  }

  @Override
  public void onPlaceOrderAnimationCompleted() {
    // Closes this activity and those below it in the task that share its affinity, so the user is
    // not returned to the ordering flow after the order is placed.
    finishAffinity();
  }

  protected void handlePriceResponse(String response, ResponseStatus status,
                                     ResponseErrorCode errorCode) {
    // Success builds the pages, a warning is mapped to a specific message by error code, and a
    // failure closes the screen after a no-server message.
    switch (status) {
      case SUCCESS:
        handlePricedOrder(response);
        break;
      case WARNING:
        handleWarningResponse(errorCode);
        break;
      case FAILURE:
        showNoServerConnection();
        finish();
        break;
    }
  }

  private List<Fragment> getFragments() {
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(ProductDetailFragment.newInstance(mEasyOrder, mFragmentTitle));
    fragments.add(OrderInfoFragment.newInstance(mEasyOrder));
    // A new PlaceOrderFragment is made on each call and registered with this activity as its
    // listener, so the field always points to the page in the current adapter.
    mPlaceOrderFragment = new PlaceOrderFragment();
    mPlaceOrderFragment.setOnPlaceOrderListener(this);
    fragments.add(mPlaceOrderFragment);
    return fragments;
  }

  private void handlePricedOrder(String response) {
    OrderDTO orderDTO = parseOrderDTO(response);
    // A negative status in the parsed DTO is treated like a parse failure.
    if (orderDTO == null || orderDTO.getStatus() < 0) {
      showUnknownFailure();
      finish();
    } else {
      // The priced order is stored before showDetailFragments builds the pages.
      mOrderPrefs.setOrder(orderDTO);
      showDetailFragments();
    }
  }

  private static OrderDTO parseOrderDTO(final String json) {
    try {
      // The TypeToken captures the generic List<Payment> type, so Gson applies PaymentDeserializer
      // to every List<Payment> it meets while reading the DTO.
      Type paymentListType = new TypeToken<List<Payment>>() {
      }.getType();
      Gson gson = new GsonBuilder()
          .registerTypeAdapter(paymentListType, new PaymentDeserializer())
          .create();
      return gson.fromJson(json, OrderDTO.class);
    } catch (Exception e) {
      // Any exception, such as one thrown on malformed JSON, becomes null, which handlePricedOrder
      // reports as an unknown failure.
      return null;
    }
  }

  protected void showDetailFragments() {
    mProgressBar.setVisibility(View.GONE);
    List<Fragment> fragmentList = getFragments();
    OrderViewPagerAdapter pagerAdapter = new OrderViewPagerAdapter(this,
        getSupportFragmentManager(), fragmentList);

    mPageIndicatorView = new IndicatorView(this);
    mPageIndicatorView.setCount(fragmentList.size());
    // Existing children are cleared so that a repeated call does not stack a second indicator on
    // top of the first.
    mIndicatorLayout.removeAllViews();
    mIndicatorLayout.addView(mPageIndicatorView);

    // The pager starts on page zero, so the first dot is highlighted before any scroll callback
    // arrives.
    mPageIndicatorView.setSelectedIndex(0);
    mDetailViewPager.setAdapter(pagerAdapter);
    mDetailViewPager.setOnPageChangeListener(this);
  }

  private void priceOrder() {
    if (mEasyOrder) {
      requestData(17, null);
    } else {
      // Only the historical-order request carries a payload: the order id kept in OrderPrefs.
      requestData(20, mOrderPrefs.getHistoricalOrderId());
    }
  }

  private void handleWarningResponse(ResponseErrorCode errorCode) {
    switch (errorCode) {
      case NO_STORE_DELIVERY_ADDRESS:
        showNoStoreForDelivery();
        break;
      case STORE_CLOSED:
        showStoreClosed();
        break;
      case CARRYOUT_NOT_AVAILABLE:
        showCarryoutUnavailable();
        break;
      case DELIVERY_NOT_AVAILABLE:
        showDeliveryUnavailable();
        break;
      case CAR_SIDE_NOT_AVAILABLE:
        showCarsideUnavailable();
        break;
      case NO_HISTORICAL_ORDER:
        showNoRecentOrders();
        break;
      case NO_EASY_ORDER:
        showNoEasyOrder();
        break;
      case UNAUTHORIZED_USER:
        showNotSignedIn();
        break;
      case HISTORICAL_PAYMENT_NOT_SUPPORTED:
        LogUtil.d(TAG, "Payment not supported to reorder!");
        showUnSupportedPayment();
        break;
      case UNAUTHORIZED_TO_PLACE_ORDER:
        LogUtil.d(TAG, "Unauthorized to place order.");
        showUnAuthorizedToPlaceOrder();
        break;
      case SOME_ITEMS_UNAVAILABLE:
        showItemsUnavailable(false);
        break;
      case ALL_ITEMS_UNAVAILABLE:
        showItemsUnavailable(true);
        break;
      case CREDIT_CARD_EXPIRED:
        LogUtil.d(TAG, "Credit card expired!");
        showCreditCardExpired();
        break;
      default:
        showUnknownFailure();
        break;
    }

    // Every warning finishes this activity after its message or informative page is started,
    // including an unknown error code.
    finish();
  }

  protected void showNoEasyOrder() {
    LogUtil.d(TAG, "Showing no easy order view pages");
    // Actions become pages in the order they are added, so recent orders is offered before
    // continue-on-phone; their ids are the ones InformativeActivity.onActionClicked handles.
    PageInfo.Action recentOrderAction = new PageInfo.Action(R.drawable.ic_action_recent_order,
        getString(R.string.label_open_recent_order),
        InformativeActivity.ACTION_ID_OPEN_RECENT_ORDERS);
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(
        R.drawable.ic_go_to_phone, getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    PageInfo pageInfo = new PageInfo(getString(R.string.header_no_easy_order),
        getString(R.string.error_no_easy_order))
        .addAction(recentOrderAction)
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showNoRecentOrders() {
    LogUtil.d(TAG, "Showing no recent orders view pages");
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    PageInfo pageInfo = new PageInfo(getString(R.string.header_no_recent_orders),
        getString(R.string.error_no_recent_orders))
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showCarryoutUnavailable() {
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    // This form passes true and a drawable, which InformativeActivity uses for the icon variant of
    // the message page when the PageInfo reports its icon as visible.
    PageInfo pageInfo = new PageInfo(getString(R.string.header_carryout_unavailable),
        getString(R.string.error_carryout_unavailable), true,
        R.drawable.ic_store_closed)
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showDeliveryUnavailable() {
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    PageInfo pageInfo = new PageInfo(getString(R.string.header_delivery_unavailable),
        getString(R.string.error_delivery_unavailable), true,
        R.drawable.ic_store_closed)
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showCarsideUnavailable() {
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    PageInfo pageInfo = new PageInfo(getString(R.string.header_carside_unavailable),
        getString(R.string.error_carside_unavailable), true,
        R.drawable.ic_store_closed)
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showUnAuthorizedToPlaceOrder() {
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    PageInfo pageInfo = new PageInfo(getString(R.string.header_unauthorized_to_place_order),
        getString(R.string.error_unauthorized_to_place_order))
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }

  protected void showItemsUnavailable(boolean allItems) {
    PageInfo.Action continueOnPhoneAction = new PageInfo.Action(R.drawable.ic_go_to_phone,
        getString(R.string.label_continue_on_phone),
        InformativeActivity.ACTION_ID_OPEN_ON_PHONE);
    // With allItems true the page uses the all-items message, and with false the some-items
    // message; both share the same header, warning icon and continue-on-phone action.
    int content = allItems
        ? R.string.all_items_unavailable_message
        : R.string.some_items_unavailable_message;
    PageInfo pageInfo = new PageInfo(getString(R.string.items_unavailable_label),
        getString(content), true, R.drawable.ic_warning)
        .addAction(continueOnPhoneAction);
    navigateToInformativeActivity(pageInfo);
  }
}
