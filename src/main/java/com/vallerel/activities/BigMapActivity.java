/*
 * Shows one store on a full-screen map and offers a tap-to-navigate dialog. onCreate reads the
 * store position from intent extras as integer microdegrees and stores it in the pt field. It then
 * builds a StoreLocations overlay, which reads pt, and centers the map on the overlay's computed
 * center. The doCenter, doSatViewClick and doStreetViewClick handlers change the same MapView. A
 * tap on the marker opens a dialog showing the "info" extra, with a navigation button added only
 * when some installed app can handle the navigation intent.
 */
package com.vallerel.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bralenor.utils.FontManager;
import com.vallerel.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BigMapActivity extends MapActivity
{
   private MapView myMapView;
   /**
    * Store position read by the StoreLocations constructor through the outer instance, so it must
    * be set before that overlay is built.
    */
   private GeoPoint pt = null;
   private Drawable marker = null;
   /**
    * Stays null until onCreate has centered the map, which is why doCenter checks it.
    */
   private GeoPoint centerPt = null;
   
   public void onCreate(Bundle savedInstanceState) 
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.big_map_activity);
      FontManager.applyDominosFont(this);
      myMapView = (MapView)findViewById(R.id.mapview);
      myMapView.setBuiltInZoomControls(true);
      myMapView.setSatellite(false);
      // Extras are microdegrees (degrees × 1E6, the unit GeoPoint takes); a missing extra becomes
      // 0, putting the marker at latitude 0, longitude 0.
      int lat = getIntent().getIntExtra("lat", 0);
      int lng = getIntent().getIntExtra("long", 0);
      pt = new GeoPoint(lat, lng);
      marker = getResources().getDrawable(R.drawable.logobaritem);
      // Anchors the image's bottom-center on the point: a 40×50 image gets bounds
      // (-20,-50)-(20,0). onTouchEvent rebuilds this same rectangle for hit testing, so both must
      // change together.
      marker.setBounds(-marker.getIntrinsicWidth()/2, -marker.getIntrinsicHeight(), marker.getIntrinsicWidth()/2, 0);
      StoreLocations storeLocations = new StoreLocations(marker);
      myMapView.getOverlays().add(storeLocations);
      
      // This local shadows the pt field; with the overlay's single item it is the same position as
      // pt.
      GeoPoint pt = storeLocations.getCenterPt();
      MapController mc = myMapView.getController();
      centerPt = pt;
      mc.setCenter(pt);
      mc.setZoom(16);
   }
   
   @Override
   public void finish()
   {
      super.finish();
      // Runs after super.finish() so the closing transition slides the screen out to the right.
      overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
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
      // Satellite and street view are set as opposites so only one map mode is on at a time.
      myMapView.setSatellite(true);
      myMapView.setStreetView(false);
   }
   
   public void doStreetViewClick(View view)
   {
      myMapView.setStreetView(true);
      myMapView.setSatellite(false);
   }
   
  
   
   protected boolean isLocationDisplayed() 
   {
      return false;
   }
   
   protected boolean isRouteDisplayed() 
   {
      return false;
   }
   
   /**
    * Overlay holding the single store item; it also caches its center and shows the info dialog
    * when the marker is tapped.
    */
   class StoreLocations extends ItemizedOverlay
   {
      private ArrayList<OverlayItem> locations = new ArrayList<OverlayItem>();
      private GeoPoint center = null;
      
      public StoreLocations(Drawable marker) 
      {
         super(marker);
         // The item must be added before populate(), which calls size() and createItem() to build
         // the overlay's internal item list.
         locations.add(new OverlayItem(pt, "Domino's Pizza", "Domino's Pizza"));
         populate();
      }
      
      public GeoPoint getCenterPt()
      {
         if(center == null)
         {
            // The edges start at opposite extremes in microdegrees, so the first point replaces
            // all four.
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
            // Midpoint of the bounding box, cached for later calls. Example: one point at
            // 40000000, -75000000 makes north = south and east = west, so the center is that
            // point. An empty list would give 0,0.
            center = new GeoPoint(((northEdge + southEdge) / 2), ((westEdge + eastEdge) / 2));
         }
         return(center);
      }
      
      public void draw(android.graphics.Canvas canvas, MapView mapView, boolean shadow)
      {
         // Every pass is drawn with shadow false, whatever flag the map passes.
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
         // Acts only on finger-up, so a drag that ends on the marker also opens the dialog.
         if(event.getAction() == MotionEvent.ACTION_UP)
         {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(BigMapActivity.this);
            alertbox.setIcon(R.drawable.logobaritem);
            String addressString = getIntent().getStringExtra("info");
            alertbox.setMessage(addressString);
            alertbox.setTitle(R.string.address_info);
            alertbox.setNeutralButton(R.string._ok, new DialogInterface.OnClickListener()
            {
               public void onClick(DialogInterface arg0, int arg1) 
               {
                  arg0.dismiss();
               }
            });
            // The address text is encoded before it is joined to the URI.
            final Intent navigate = new Intent(android.content.Intent.ACTION_VIEW, 
                  Uri.parse("google.navigation:q="+Uri.encode(addressString)));
            PackageManager pm = getPackageManager();
            // The Navigate button is added only if at least one activity resolves the intent; the
            // chooser then lets the user pick one.
            List<ResolveInfo> acts = pm.queryIntentActivities(navigate, 0);
            if(acts.size() > 0)
            {
               alertbox.setPositiveButton("Navigate", new DialogInterface.OnClickListener()
               {
                  public void onClick(DialogInterface arg0, int arg1) 
                  {
                     Intent intent = Intent.createChooser(navigate, "Navigation");
                     startActivity(intent);
                  }
               });
            }
            Iterator<OverlayItem> iter = locations.iterator();
            while (iter.hasNext())
            {
               GeoPoint pt = iter.next().getPoint();
               // Example: a 40×50 marker projected to pixel (200,300) gives the hit box
               // (180,250)-(220,300).
               hitTestRecr.set(-marker.getIntrinsicWidth()/2, -marker.getIntrinsicHeight(), marker.getIntrinsicWidth()/2, 0);
               mapView.getProjection().toPixels(pt, coord);
               hitTestRecr.offset(coord.x, coord.y);
               if (hitTestRecr.contains(event.getX(), event.getY()))
               {
                  alertbox.show();
               }
            }
         }
         // Returning false lets the MapView keep handling the event for panning and zooming.
         return(false);
      }
   }
}
