/*
 * Shows a store's number, address and hours from intent extras, geocodes the address on a
 * background thread, and marks the result on a small map. The worker thread fills addressList and
 * then posts to uiCallback, which runs on the main thread. That handler sets lat, lng and pt,
 * builds a StoreLocations overlay that reads pt, and centers the map, or shows an error view when
 * no address was found. From there the user can open BigMapActivity with the geocoded coordinates,
 * call the store, or start a carryout order. Each lifecycle step and content change is posted as
 * an ActivityLifecycleEvents event on the app-wide bus.
 */
package com.vallerel.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.App;
import com.bralenor.activities.MainActivity_;
import com.bralenor.bus.events.ActivityLifecycleEvents;
import com.bralenor.menu.model.LabsAddress;
import com.bralenor.sdk.services.analytics.AnalyticsService;
import com.bralenor.utils.FontManager;
import com.bralenor.utils.LanguageUtils;
import com.vallerel.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class StoreProfileActivity extends MapActivity
{
   /**
    * Created in onCreate before findLocation starts the worker thread that uses it.
    */
   private Geocoder geocoder = null;
   /**
    * Written by the geocoding thread and read by uiCallback; null means every attempt failed.
    */
   private List<Address> addressList = null;
   private MapView myMapView;
   private GeoPoint pt = null;
   /**
    * Holds the launch extras; later read by expandMap, openMainMenu and the overlay's dialog.
    */
   private Bundle bundle = null;
   private Drawable marker = null;
   private String phoneNumber;
   private String storeNumber;
   private String address;
   private String deliveryHoursStr;
   private String carryoutHoursStr;
   /**
    * Microdegree coordinates set only by uiCallback; until geocoding succeeds they stay 0, and
    * expandMap passes them to BigMapActivity as they are.
    */
   private int lat;
   private int lng;
   private LinearLayout mapBusy;
   
   /**
    * Stays null until geocoding succeeds, so doCenter does nothing before then.
    */
   private GeoPoint centerPt = null;
   
   @Bean
   protected AnalyticsService analyticsService;

   /**
    * Created in a field initializer during construction on the main thread, so its messages run
    * there and it can change views. The message content is ignored; only addressList matters.
    */
   private Handler uiCallback = new Handler()
   {
      public void handleMessage(Message msg)
      {
         // An empty result from the geocoder is handled the same way as failure: the error view is
         // shown.
         if (addressList != null && addressList.size() > 0)
         {
            mapBusy.setVisibility(View.GONE);
            // Degrees × 1E6, truncated toward zero by the cast; e.g. 40.7127761 becomes 40712776.
            lat = (int)(addressList.get(0).getLatitude() * 1E6);
            lng = (int)(addressList.get(0).getLongitude() * 1E6);
            pt = new GeoPoint(lat, lng);
            marker = getResources().getDrawable(R.drawable.logobaritem);
            marker.setBounds(-marker.getIntrinsicWidth()/2, -marker.getIntrinsicHeight(), marker.getIntrinsicWidth()/2, 0);
            // pt must be assigned before this line, because the StoreLocations constructor reads
            // it.
            StoreLocations storeLocations = new StoreLocations(marker);
            myMapView.getOverlays().add(storeLocations);
            GeoPoint pt = storeLocations.getCenterPt();
            MapController mc = myMapView.getController();
            centerPt = pt;
            mc.setCenter(pt);
            mc.setZoom(17);
         }
         else
         {
            findViewById(R.id.mapError).setVisibility(View.VISIBLE);
         }
      }
  };
  
  @Override
  public void onBackPressed() {
      // Posted before super.onBackPressed(), which finishes the activity.
      App.getInstance().bus.post(new ActivityLifecycleEvents.BackButtonEvent(this));
      super.onBackPressed();
  }
  
  @Override
  public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Posted after content is set, so listeners can already find this layout's views.
      App.getInstance().bus.post(new ActivityLifecycleEvents.SetContentEvent(this));
 }

 @Override
  public void setContentView(View view) {
      super.setContentView(view);
      App.getInstance().bus.post(new ActivityLifecycleEvents.SetContentEvent(this));
 }
  
   public void onCreate(Bundle savedInstanceState) 
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.store_profile);
      FontManager.applyDominosFont(this);
      // This local shadows the storeNumber field; the field is reached through this.storeNumber.
      TextView storeNumber = getTextView(R.id.storeNumber);
      TextView storeAddress = getTextView(R.id.address);
      TextView titleText = getTextView(R.id.titleText);
      titleText.setText(this.getResources().getString(R.string.title_store_profile));
      TextView storeInfoLink = getTextView(R.id.store_info_link);
      
      
      mapBusy = (LinearLayout)findViewById(R.id.mapBusy);
      myMapView = (MapView)findViewById(R.id.mapview);
      myMapView.setSatellite(false);
      bundle = new Bundle();
      // getExtras() replaces the empty Bundle created on the line above; every later
      // bundle.getString assumes the activity was started with extras.
      bundle = getIntent().getExtras();
      this.storeNumber = bundle.getString("storeNumber");
      address = bundle.getString("address");
      // Appends to whatever text the layout already has in this view, rather than replacing it.
      storeNumber.append(this.storeNumber);
      storeAddress.setText(address);
      

      // The layout decides the display: if it has the info link, hours are kept in fields for the
      // popup; otherwise they go straight into inline views.
      if(storeInfoLink != null)
      {
         deliveryHoursStr = updateHours(bundle.getString("deliveryHours"));
         carryoutHoursStr = updateHours(bundle.getString("carryoutHours"));
         storeInfoLink.setText(Html.fromHtml("<u>" + getString(R.string.store_info_link_text) + "</u>"));
         storeInfoLink.setOnClickListener(new View.OnClickListener()
         {
          public void onClick(View view){
             showStoreInfoDialog();
          }
         });
      }
      else
      {
         TextView deliveryHours = getTextView(R.id.deliveryHours);
         TextView carryoutHours = getTextView(R.id.carryoutHours);
         deliveryHours.setText(updateHours(bundle.getString("deliveryHours")));
         carryoutHours.setText(updateHours(bundle.getString("carryoutHours")));
         
      }
      
      
      
      phoneNumber = bundle.getString("phone");
      HashMap<String, String> customData = new HashMap<String, String>();
      customData.put("WT.cg_s", "Store Details");
      customData.put("WT.conv", "Store Details");
      customData.put("WT.site", "Dominos Android");
      // Page-view analytics sent once for each onCreate.
      analyticsService.publishEvent("/search/results/store_details", "Store Details", "view", customData, "Search");
      
      geocoder = new Geocoder(this);
      String locationName = bundle.getString("address");
      // Runs off the main thread; the map appears later, through uiCallback.
      findLocation(locationName);
      // Posted last, after the views, analytics and geocoding thread are set up.
      App.getInstance().bus.post(new ActivityLifecycleEvents.CreateEvent(this));
   }
   /**
    * Builds a titleless, cancelable popup with a transparent background from the values kept in
    * onCreate. The call link reuses callStore.
    */
   private void showStoreInfoDialog(){
      final Dialog dialog = new Dialog(this);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.store_info_popup);
         dialog.setCancelable(true);
         dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
         TextView titleText = (TextView)dialog.findViewById(R.id.titleText);
         TextView storeNumberText = (TextView)dialog.findViewById(R.id.storeNumber);
         TextView storeAddressText = (TextView)dialog.findViewById(R.id.address);
         TextView deliveryHours = (TextView)dialog.findViewById(R.id.deliveryHours);
         TextView carryoutHours = (TextView)dialog.findViewById(R.id.carryoutHours);
         TextView callStoreLink = (TextView)dialog.findViewById(R.id.call_store_link);
         Button closeButton = (Button)dialog.findViewById(R.id.store_info_popup_close);
         
         FontManager.applyDominosFont(titleText);
         FontManager.applyDominosFont(storeNumberText);
         FontManager.applyDominosFont(storeAddressText);
         FontManager.applyDominosFont(deliveryHours);
         FontManager.applyDominosFont(carryoutHours);
         FontManager.applyDominosFont(callStoreLink);
         FontManager.applyDominosFont((TextView)dialog.findViewById(R.id.deliveryHoursLabel));
         FontManager.applyDominosFont((TextView)dialog.findViewById(R.id.carryoutHoursLabel));
         storeNumberText.append(storeNumber);
         storeAddressText.setText(address);
         deliveryHours.setText(deliveryHoursStr);
         carryoutHours.setText(carryoutHoursStr);
         closeButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
               dialog.dismiss();
            }
         });
         callStoreLink.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
               callStore(v);   
            }
         });
         dialog.show();
   }
   /**
    * Returns the text unchanged unless the app language is "es" (any case). In that case
    * LanguageUtils rewrites the hours text for Spanish.
    */
   private String updateHours(String hours)
   {
      if(App.getInstance().getLangSetting().equalsIgnoreCase("es"))
      {
         LanguageUtils langUtils = new LanguageUtils();
         hours = langUtils.replaceStoreHoursInSpanish(hours);
      }
      return hours;
   }
 @Override
 public void onResume() {
   super.onResume();

   App.getInstance().bus.post(new ActivityLifecycleEvents.ResumeEvent(this));
 }
   
   public void callStore(View v)
   {
      // ACTION_CALL places the call directly rather than opening the dialer, which needs the
      // CALL_PHONE permission.
      Uri uri = Uri.parse("tel:"+phoneNumber);
      Intent i = new Intent(Intent.ACTION_CALL, uri);
      startActivity(i);
      HashMap<String, String> customData = new HashMap<String, String>();
      customData.put("WT.cg_s", "Store Details");
      customData.put("WT.conv", "Click to Call");
      customData.put("WT.site", "Dominos Android");
      customData.put("WT.z_mystore", storeNumber);
      // The analytics event is sent after the call activity is started, and includes the store
      // number.
      analyticsService.publishEvent("/search/results/store_details/click_to_call", "Click to Call", "click", customData);

   }
   
   public void expandMap(View v)
   {
      // Passes the geocoded microdegree coordinates and an "info" string made of the address and
      // phone on two lines; BigMapActivity shows that string in its tap dialog.
      final Intent intent = new Intent(StoreProfileActivity.this, BigMapActivity.class);
      intent.putExtra("lat", lat);
      intent.putExtra("long", lng);
      String info = bundle.getString("address");
      info += "\n"+bundle.getString("phone");
      intent.putExtra("info", info);
      startActivity(intent);
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
   }
   
   public void goOrder(View v)
   {
      // Each flag defaults to true when missing, so an intent without them goes straight to the
      // menu.
      boolean isCarryoutAvail = getIntent().getBooleanExtra("carryoutAvail", true);
      boolean isStoreOpen = getIntent().getBooleanExtra("storeOpen", true);
      boolean isStoreOnline = getIntent().getBooleanExtra("storeOnline", true);
      if(isCarryoutAvail && isStoreOpen && isStoreOnline){
         openMainMenu();
      }
      else
      {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setIcon(R.drawable.logobaritem);
         // Message choice: offline but open gets the offline text; closed gets the closed text
         // whether online or not; the remaining case (open, online, carryout unavailable) gets the
         // carryout text.
         if(!isStoreOnline && isStoreOpen){
         builder.setTitle(this.getString(R.string.store_offline_dialog_title));
         builder.setMessage(this.getString(R.string.store_offline_closed_wanring));
         }
         else if(!isStoreOpen){
            builder.setTitle(this.getString(R.string.store_closed_dialog_title));
            builder.setMessage(this.getString(R.string.store_closed_dialog_message));
         }
         else
         {
            builder.setTitle(this.getString(R.string.store_carryout_closed_title));
            builder.setMessage(this.getString(R.string.store_carryout_closed_warning));
         }
         // Continue still opens the menu after the warning; Cancel only closes the dialog.
         builder.setPositiveButton(R.string._continue, new DialogInterface.OnClickListener()
         {
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
               openMainMenu();
               
            }
         
         });
         builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
         {
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
            }
         });
         builder.show();
      }
      
   }
   /**
    * Saves the carryout address, store id and order mode, then starts the main activity with the
    * same store and address and finishes this screen.
    */
   private void openMainMenu(){
      SharedPreferences.Editor editor = App.editor();
      editor.putString("carryoutAddress", bundle.getString("address"));
      editor.putString("carryoutStoreId", bundle.getString("storeNumber"));
      editor.putString("orderMode", "carryout");
      // commit() writes synchronously, so the values are stored before the main activity starts.
      editor.commit();
      LabsAddress address = LabsAddress.fromAddressDescription(bundle.getString("address"));
      MainActivity_.intent(this)
        .storeId(bundle.getString("storeNumber"))
        .serviceMethod("Carryout")
        .address(address)
        .start();
      finish();
   }
   private TextView getTextView(int id)
   {
      return (TextView)this.findViewById(id);
   }
   
   /**
    * Makes up to five geocoding attempts with up to five results each, and retries only on
    * IOException. It stops at the first call that returns, even if that result is empty.
    */
   private void findLocation(final String locationName) 
   {
      Thread thrd = new Thread()
      {
         public void run()
         {
            // Reset so that a run where every attempt throws leaves null for the handler to see.
            addressList = null;
            for(int i = 0; i < 5; i++) //retry up to 5 times on I/O errors
            {
               try
               {
                  addressList = geocoder.getFromLocationName(locationName, 5);
                  break;
               } 
               catch (IOException e)
               {
               }
            }
            // Sent whether or not geocoding succeeded; uiCallback tells the cases apart by looking
            // at addressList.
            uiCallback.sendEmptyMessage(1);
         }
      };
      thrd.start();
   }
   
   
   
   public void doCenter(View view)
   {
      if(centerPt != null)
      {
         MapController mc = myMapView.getController();
         mc.animateTo(centerPt);
      }
   }
   
   public void doSatViewClick(View view)
   {
      myMapView.setSatellite(true);
   }
   
   public void doStreetViewClick(View view)
   {
      myMapView.setSatellite(false);
     
   }
   
   /**
    * Same single-item overlay as in BigMapActivity, except its tap dialog is titled with the
    * "info" extra.
    */
   class StoreLocations extends ItemizedOverlay
   {
      private ArrayList<OverlayItem> locations = new ArrayList<OverlayItem>();
      private GeoPoint center = null;
      
      public StoreLocations(Drawable marker) 
      {
         super(marker);
         // Reads the outer pt, which uiCallback sets just before building this overlay.
         locations.add(new OverlayItem(pt, "Domino's Pizza", "Domino's Pizza"));
         populate();
      }
      
      public GeoPoint getCenterPt()
      {
         if(center == null)
         {
            int northEdge = -90000000;
            int southEdge = 90000000;
            int eastEdge = -180000000;
            int westEdge = 180000000;
            
            // Loop through the grid points to find the east edge, west edge,
            // north edge, etc.
            Iterator<OverlayItem> iter = locations.iterator();
            while (iter.hasNext())
            {
               GeoPoint pt = iter.next().getPoint();
               if (pt.getLatitudeE6() > northEdge)
               {
                  northEdge = pt.getLatitudeE6();
               }
               if (pt.getLatitudeE6() < southEdge)
               {
                  southEdge = pt.getLatitudeE6();
               }
               if (pt.getLongitudeE6() > eastEdge)
               {
                  eastEdge = pt.getLongitudeE6();
               }
               if (pt.getLongitudeE6() < westEdge)
               {
                  westEdge = pt.getLongitudeE6();
               }
            }
            // Midpoint of the bounding box, cached after the first call; with one item it is the
            // store point itself. E.g. edges 40000000/40000000 and -75000000/-75000000 give
            // 40000000, -75000000.
            center = new GeoPoint(((northEdge + southEdge) / 2), ((westEdge + eastEdge) / 2));
         }
         return(center);
      }
      
      public void draw(android.graphics.Canvas canvas, MapView mapView, boolean shadow)
      {
         super.draw(canvas, mapView, false);
      }
    
      @Override
      protected OverlayItem createItem(int i) 
      {
         return locations.get(i);
      }

      @Override
      public int size() 
      {
         return locations.size();
      }
      
      @Override
      public boolean onTouchEvent(MotionEvent event, MapView mapView) 
      {
         RectF hitTestRecr = new RectF();
         Point coord = new Point();
         if(event.getAction() == MotionEvent.ACTION_UP)
         {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(StoreProfileActivity.this);
            alertbox.setIcon(R.drawable.logobaritem);
            // Uses the launch extra "info" as the title; if that extra is missing, the title is
            // null.
            alertbox.setTitle(bundle.getString("info"));
                        alertbox.setNeutralButton(R.string._ok, new DialogInterface.OnClickListener()
            {
               // The body is empty because AlertDialog buttons close the dialog on their own.
               public void onClick(DialogInterface arg0, int arg1) 
               {
               }
            });
            
            Iterator<OverlayItem> iter = locations.iterator();
            while (iter.hasNext())
            {
               GeoPoint pt = iter.next().getPoint();
               // Same rectangle as the marker bounds set in uiCallback, shifted to the marker's
               // projected pixel position.
               hitTestRecr.set(-marker.getIntrinsicWidth()/2, -marker.getIntrinsicHeight(), marker.getIntrinsicWidth()/2, 0);
               mapView.getProjection().toPixels(pt, coord);
               hitTestRecr.offset(coord.x, coord.y);
               if (hitTestRecr.contains(event.getX(), event.getY()))
               {
                  alertbox.show();
               }
            }
         }
         // Returning false lets the map keep handling the gesture.
         return(false);
      }
   }

   @Override protected boolean isLocationDisplayed() {
      return false;
   }

   @Override protected boolean isRouteDisplayed() {
      return false;
   }

   @Override
   public void finish()
   {
      super.finish();
   }

   @Override
   protected void onDestroy() {
     // Posted before super.onDestroy(), while the activity is still whole.
     App.getInstance().bus.post(new ActivityLifecycleEvents.DestroyEvent(this));
     super.onDestroy();
   }
}
