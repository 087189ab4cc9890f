/*
 * A search screen that reruns a placemark search on every edit of the search box, lists the
 * results, and returns directions data to the caller when one is tapped. A tap first asks for the
 * device's current location; on success the result carries both a source and a destination, and on
 * failure only the destination. Only placemark and tag results produce a destination, so any other
 * result type leaves the screen open. Search pages arrive through the SearchX listener and are
 * appended to the adapter, which each new search clears first.
 */
package valronor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.LocationRequest;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianLocationManager;
import com.valrorio.meridian.maps.directions.DirectionsDestination;
import com.valrorio.meridian.maps.directions.DirectionsSource;
import com.valrorio.meridian.search.LocalSearch;
import com.valrorio.meridian.search.LocalSearchResponse;
import com.valrorio.meridian.search.LocalSearchResult;
import com.valrorio.meridian.search.SearchResponse;
import com.valrorio.meridian.search.SearchResult;
import com.valrorio.meridian.tags.TagBeacon;
import com.valrorio.meridian.util.Strings;
import com.ixrodex.CxTrackingFirebase;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.databinding.V6PageMarkSearchBinding;

import valronor.hook.SearchResponseX;
import valronor.hook.SearchX;

public class MarkSearchActivity extends BaseActivity implements MeridianLocationManager.LocationUpdateListener, LocalSearch.LocalSearchListener, SearchX.SearchListener {
    /**
     * The log tag is taken from MeridianActivity's class name.
     */
    private final String TAG = MeridianActivity.class.getName();

    V6PageMarkSearchBinding binding;

    /**
     * The most recent search, cancelled before the next one starts.
     */
    private SearchX searchQuery;
    private PlaceAdapter placeAdapter;

    /**
     * The LocationRequest which determines the current location of the device before switching to directions view.
     */
    private LocationRequest mRequest;

    /**
     * A plain explicit intent with no extras; the screen needs no input.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MarkSearchActivity.class);
        return intent;
    }


    /**
     * The location listener callbacks do nothing; the location used for directions comes from the
     * one-shot request made in onItemClick.
     */
    @Override
    public void onLocationUpdate(MeridianLocation location) {

    }

    @Override
    public void onLocationError(Throwable e) {

    }

    @Override
    public void onEnableWiFiRequest() {

    }

    @Override
    public void onEnableBluetoothRequest() {

    }

    @Override
    public void onEnableGPSRequest() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.cyrozo.ixrodex.R.layout.v6_page_mark_search);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a fresh search and cancels the one before it.
                findNearby(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.recylerView.setLayoutManager(new LinearLayoutManager(this));
        placeAdapter = new PlaceAdapter(this) {
            @Override
            public void onItemClick(SearchResult result) {
                showLoading(false);
                // Kept in mRequest so that onPause can cancel it while it is still pending.
                mRequest = LocationRequest.requestCurrentLocation(IxroDex.getContext(), MeridianActivity.Companion.getAppKey(), new LocationRequest.LocationRequestListener() {
                    @Override
                    public void onResult(MeridianLocation mLocation) {
                        closeLoading();
                        // The source is the device's current map and its point on that map.
                        DirectionsSource source = DirectionsSource.forMapPoint(mLocation.getMapKey(), mLocation.getPoint());
                        DirectionsDestination destination = null;
                        // Placemarks resolve to their key; tags become a point on the tag's map
                        // under the same app key.
                        if (result.getType() == SearchResult.ResultType.PLACEMARK) {
                            destination = DirectionsDestination.forPlacemarkKey(result.getPlacemark().getKey());
                        } else if (result.getType() == SearchResult.ResultType.TAG) {
                            TagBeacon dest = result.getTag();
                            destination = DirectionsDestination.forMapPoint(EditorKey.forMap(dest.getMapId(), MeridianActivity.Companion.getAppKey()), dest.getLocation().getPoint());
                        }
                        // Other result types leave destination null, so the loading indicator
                        // closes but nothing is returned.
                        if (destination != null) {
                            // Uses the same keys as startWithoutSource, plus the source.
                            Intent data = new Intent()
                                    .putExtra("meridian.AppKey", MeridianActivity.Companion.getAppKey())
                                    .putExtra("meridian.Placemark", result.getPlacemark())
                                    .putExtra("meridian.DirectionsSource", source)
                                    .putExtra("meridian.DirectionsDestination", destination);
                            setResult(RESULT_OK,data);
                            finish();
                        }
                    }

                    @Override
                    public void onError(LocationRequest.ErrorType errorType) {
                        // without a current location, return only the destination
                        closeLoading();
                        startWithoutSource(result);
                    }
                });
            }
        };

        binding.recylerView.setAdapter(placeAdapter);
    }

    /**
     * Applies the same destination rules as the tap handler but returns no DirectionsSource extra,
     * for when the current location could not be found.
     */
    private void startWithoutSource(SearchResult result) {
        DirectionsDestination destination = null;
        if (result.getType() == SearchResult.ResultType.PLACEMARK) {
            destination = DirectionsDestination.forPlacemarkKey(result.getPlacemark().getKey());
        } else if (result.getType() == SearchResult.ResultType.TAG) {
            TagBeacon dest = result.getTag();
            destination = DirectionsDestination.forMapPoint(EditorKey.forMap(dest.getMapId(), MeridianActivity.Companion.getAppKey()), dest.getLocation().getPoint());
        }

        if (destination != null) {
            Intent intent = new Intent().putExtra("meridian.AppKey", MeridianActivity.Companion.getAppKey()).putExtra("meridian.Placemark", result.getPlacemark()).putExtra("meridian.DirectionsDestination", destination);
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Starts a new SearchX for the typed text and replaces any search still running.
     */
    private void findNearby(String key) {
        if (searchQuery != null) {
            searchQuery.cancel();
        }
        String query = key;

        // Every keyword is tracked, including the empty one sent when the box is cleared.
        CxTrackingFirebase.INSTANCE.cxTracking("map_search_keywords").name(key).submit();
        // For example, "cafe" becomes "cafe AND kind=placemark", and SearchX.start then appends "
        // AND (kind=placemark OR kind=assetBeacon OR kind=map)", so only placemarks match; empty
        // text gives "kind=placemark" before the same suffix.
        if (Strings.isNullOrEmpty(query)) {
            query = "kind=placemark";
        } else {
            query += " AND kind=placemark";
        }
        // A limit of 10 stays within the 20 that SearchX warns about; build throws if the app key
        // is null or the editor token is unset.
        searchQuery = new SearchX.Builder()
                .setQuery(query)
                .setLimit(10).setApp(MeridianActivity.Companion.getAppKey())
                .setListener(MarkSearchActivity.this).build();

        // Results from the previous search are removed before the new one begins, because pages
        // are only ever appended.
        placeAdapter.clear();
        placeAdapter.notifyDataSetChanged();
        searchQuery.start();
    }

    @Override
    public void onSearchComplete(LocalSearchResponse response) {
        for (LocalSearchResult result : response.getResults()) {
            Log.i(TAG, String.format("%s is %f seconds away", result.getPlacemark().getName(), result.getTime() / 1000.0));
        }
    }

    @Override
    public void onSearchComplete() {

    }

    /**
     * Applies the same list and hint handling to the SDK's plain SearchResponse.
     */
    public void onSearchResult(SearchResponse response) {
        placeAdapter.addAll(response.getResults());
        if (response.getResults().size() > 0) {
            binding.tips.setVisibility(View.GONE);
        } else {
            binding.tips.setVisibility(View.VISIBLE);
        }
        placeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchResult(SearchResponseX response) {
        placeAdapter.addAll(response.getResults());
        placeAdapter.addAllX(response.getResultsX());
        if (response.getResults().size() > 0) {
            binding.tips.setVisibility(View.GONE);
        } else {
            binding.tips.setVisibility(View.VISIBLE);
        }
        placeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchError(Throwable e) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a location request that is still running when the screen leaves the foreground.
        if (mRequest != null && mRequest.isRunning()) {
            mRequest.cancel();
        }

    }


}
