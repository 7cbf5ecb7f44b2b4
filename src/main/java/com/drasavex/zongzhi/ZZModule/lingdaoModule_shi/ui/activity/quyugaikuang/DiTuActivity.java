/*
 * Shows a map screen. onCreate inflates the layout, binds the map view and calls init. init sets
 * the map type, zoom controls and a fixed start centre, then starts device-location tracking
 * through the inner MyOverlay. If a location fix already exists at that moment, init drops a
 * clickable marker on it that opens RuHuCaiJiActivity; otherwise this code adds no marker.
 * onDestroy turns tracking off before the activity is torn down. addPolygon draws filled squares
 * whose size comes from SPANLON and SPANLAT.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MyLocationOverlay;
import com.tianditu.android.maps.overlay.MarkerOverlay;
import com.tianditu.android.maps.overlay.PolygonOverlay;
import com.tianditu.android.maps.renderoption.DrawableOption;
import com.tianditu.android.maps.renderoption.PlaneOption;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;

public class DiTuActivity extends CommonWithToolbarActivity {
    @BindView(R.id.main_mapview)
    MapView mMapView;

    /**
     * Width and height, in degrees, of the square that addPolygon builds; addPolygon multiplies
     * each corner by 1,000,000 to get GeoPoint's integer units.
     */
    final double SPANLON = 0.02;
    final double SPANLAT = 0.02;

    MyOverlay mMyLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_qygk_dtlayout);
        // Binding must run after setContentView so that main_mapview exists; init then relies on
        // mMapView being non-null.
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("信息查看");
        setSupportActionBar(toolbar);
        //初始化图层
        init();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void init() {
        mMapView.setMapType(1);
        mMapView.setBuiltInZoomControls(true);
        MapController mMapCtrl = mMapView.getController();


        // GeoPoint takes latitude first and then longitude, each as an integer in millionths of a
        // degree, matching the E6 getters used below.
        mMapCtrl.setCenter(new GeoPoint(39915000, 116404000));
        mMapCtrl.setZoom(19);

        mMapView.setLogoPos(1);
        mMapView.setBuiltInZoomControls(true);

        mMyLocation = new MyOverlay(this, mMapView);
        mMyLocation.enableMyLocation();//显示
        mMyLocation.setGpsFollow(true);//是否定位


        // A fix may not exist yet right after tracking is enabled; a null result ends init with no
        // marker placed.
        GeoPoint myPoint = mMyLocation.getMyLocation();
        if (myPoint == null) {
            return;
        }
        int longitude1 = myPoint.getLongitudeE6();
        int latitude = myPoint.getLatitudeE6();
        // MarkerOverlay
        final MarkerOverlay markerOverlay = new MarkerOverlay();
        GeoPoint pos = new GeoPoint(latitude, longitude1);

        DrawableOption option = new DrawableOption();
        option.setAnchor(0.5f, 1.0f); // 设置覆盖物对锚点
        markerOverlay.setOption(option);

        markerOverlay.setPosition(pos);
        markerOverlay.setIcon(this.getResources().getDrawable(R.mipmap.rhcj_fw));
        markerOverlay.setTitle("Marker");
        markerOverlay.setClickListener(new MarkerOverlay.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(MarkerOverlay marker) {
                // Tapping the marker opens RuHuCaiJiActivity.
                startActivity(RuHuCaiJiActivity.class);
                return false;
            }
        });
        mMapView.addOverlay(markerOverlay);


    }

    @Override
    protected void onDestroy() {
        // Tracking is stopped only if init created the overlay; the null check covers an activity
        // destroyed before init ran.
        if (mMyLocation != null) {
            mMyLocation.disableMyLocation();
        }
        super.onDestroy();
    }

    /**
     * Builds a square with its south-west corner at (lat, lon), listing the corners anticlockwise.
     * For example, lat 30.0 and lon 120.0 give corners near (30000000, 120000000), (30000000,
     * 120020000), (30020000, 120020000) and (30020000, 120000000). The int casts truncate toward
     * zero, so a product such as 120019999.99 becomes 120019999. Each of the three loop passes
     * adds an overlay with the same corners and style.
     */
    void addPolygon(double lon, double lat){
        for(int i=0;i<3;i++) {
            ArrayList<GeoPoint> geoList = new ArrayList();
            geoList.add(new GeoPoint((int) (lat * 1000000), (int) (lon * 1000000)));
            geoList.add(new GeoPoint((int) (lat * 1000000), (int) ((lon + SPANLON) * 1000000)));
            geoList.add(new GeoPoint((int) ((lat + SPANLAT) * 1000000), (int) ((lon + SPANLON) * 1000000)));
            geoList.add(new GeoPoint((int) ((lat + SPANLAT) * 1000000), (int) (lon * 1000000)));
            PlaneOption planeOp = new PlaneOption();
            planeOp.setStrokeColor(getResources().getColor(R.color.white));
            planeOp.setFillColor(Color.rgb(113, 59, 125));
            planeOp.setStrokeWidth(5);
            PolygonOverlay polygonOverlay = new PolygonOverlay();
            polygonOverlay.setOption(planeOp);
            polygonOverlay.setPoints(geoList);
            mMapView.addOverlay(polygonOverlay);
        }
    }

    public  class MyOverlay extends MyLocationOverlay {

        public MyOverlay(DiTuActivity context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public void onLocationChanged(Location location) {
            // Keeps the base overlay's own location handling.
            super.onLocationChanged(location);

            double lon = location.getLongitude();
            double lat = location.getLatitude();
        }
    }
}
