/*
 * Keeps a live set of tracked tags for one location by streaming asset updates over gRPC from the
 * tags host on port 50051. A Builder collects subscriptions (location, map, label, zone, tag MAC)
 * that must all share one location key. startUpdatingTags turns them into one trackAssets request
 * plus getAllAssets snapshots for location and map subscriptions. All of these feed one observer,
 * which merges UPDATE and DELETE events into the shared beacon list and notifies listeners. The
 * channel, cancellable context and cancelling flag are shared by restart, stop and dispose; the
 * flag tells onError that an error came from a deliberate cancel. getAllAssetsAsync is a separate
 * one-shot snapshot on its own channel, shut down when the call completes.
 */
package com.valrorio.meridian.tags;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.TrackingGrpc;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Sku;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.requests.TagsRequest;
import com.valrorio.meridian.trackProto;
import com.valrorio.meridian.util.Strings;

import io.grpc.Context;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagStream {

    private final static MeridianLogger log = MeridianLogger.forTag("TagStream").andFeature(MeridianLogger.Feature.TAGS);

    /**
     * The one location every subscription targets, as enforced by Builder.checkAppKey; its id is
     * the location id for MAC, label and map requests.
     */
    private final EditorKey appKey;

    /**
     * Known tags, read and written only under synchronized(beacons) in onNext; lookups use
     * indexOf, so matching depends on TagBeacon.equals.
     */
    private final List<TagBeacon> beacons = new ArrayList<>();
    private final ArrayList<Subscription> subscriptions = new ArrayList<>();
    private final ArrayList<Listener> listeners = new ArrayList<>();

    /**
     * A null channel means no stream is running; stop and dispose both test it before cancelling.
     */
    private ManagedChannel channel = null;
    private Context.CancellableContext cancellableContext;
    /**
     * Set just before a deliberate cancel so the observer's onError skips logging; one suppressed
     * error resets it, and so does opening a new stream.
     */
    private boolean cancelling;

    /**
     * The constructor copies the builder's list into its own, so later builder calls do not change
     * this stream; a null listener leaves the stream with no listeners.
     */
    private TagStream(EditorKey appKey, ArrayList<Subscription> subscriptions, Listener listener) {
        this.appKey = appKey;
        if (subscriptions != null) {
            this.subscriptions.addAll(subscriptions);
        }
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Tears down any running stream, opens a fresh channel, sends every subscription as one
     * trackAssets call and starts snapshot calls; failures are logged, never thrown.
     */
    private void restartStream() {
        try {
            if (channel != null) {
                // The flag is raised before cancel so the old call's cancellation error is not
                // logged.
                cancelling = true;
                if (cancellableContext != null) {
                    cancellableContext.cancel(null);
                }
                channel.shutdown();
                channel = null;
                cancellableContext = null;
            }

            channel = ManagedChannelBuilder.forAddress(Meridian.getShared().getTagsBaseUri().getHost(), 50051).build();
            final TrackingGrpc.TrackingStub stub = TrackingGrpc.newStub(channel);

            // One observer serves trackAssets and every getAllAssets call, so snapshot and live
            // events merge into the same beacon list.
            final StreamObserver<trackProto.AssetUpdateList> observer = new StreamObserver<trackProto.AssetUpdateList>() {
                @Override
                public void onNext(trackProto.AssetUpdateList updateList) {
                    try {
                        // Each batch is split into updates and removals so every listener gets at
                        // most one call of each kind per batch.
                        List<TagBeacon> updates = new ArrayList<>(1);
                        List<TagBeacon> removals = new ArrayList<>(1);

                        for (trackProto.AssetUpdate assetUpdate : updateList.getAssetUpdatesList()) {
                            if (assetUpdate.getEventType() == trackProto.AssetUpdate.EventType.UPDATE) {
                                // A fresh beacon is built only to find a match; a known tag is
                                // updated in place, so listeners keep receiving the same
                                // instances.
                                TagBeacon beacon = TagBeacon.fromAssetUpdate(assetUpdate);
                                synchronized (beacons) {
                                    int index = beacons.indexOf(beacon);
                                    if (index >= 0) {
                                        beacon = beacons.get(index);
                                        beacon.updateFromAssetUpdate(assetUpdate);
                                    } else {
                                        beacons.add(beacon);
                                    }
                                    updates.add(beacon);
                                }

                            } else if (assetUpdate.getEventType() == trackProto.AssetUpdate.EventType.DELETE) {
                                // A DELETE for a tag not in the list adds nothing to removals and
                                // is otherwise ignored.
                                TagBeacon beacon = TagBeacon.fromAssetUpdate(assetUpdate);
                                synchronized (beacons) {
                                    int index = beacons.indexOf(beacon);
                                    if (index >= 0) {
                                        beacon = beacons.get(index);
                                        beacons.remove(index);
                                        removals.add(beacon);
                                    }
                                }

                            } else {
                                log.w("Unknown event type %s", assetUpdate.getEventType());
                            }
                        }
                        // Listeners are called outside the beacons lock and from gRPC's callback
                        // thread; updates go out before removals, and empty lists are skipped.
                        if (!listeners.isEmpty()) {
                            for (Listener listener : listeners) {
                                if (updates.size() > 0) {
                                    listener.onTagsUpdated(updates);
                                }
                                if (removals.size() > 0) {
                                    listener.onTagsRemoved(removals);
                                }
                            }
                        }
                    } catch (Exception e) {
                        log.e("Error handling asset updates", e);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // A suppressed error clears the flag, so only the first error after a
                    // deliberate cancel is hidden.
                    if (!cancelling) {
                        log.e("Error occurred (" + Meridian.getShared().getTagsBaseUri().getHost() + ")", t);
                    } else {
                        cancelling = false;
                    }
                }

                @Override
                public void onCompleted() {

                }
            };

            // The same headers go on trackAssets and every getAllAssets call of this stream.
            final TrackingGrpc.TrackingStub stubWithHeaders = MetadataUtils.attachHeaders(stub, buildMetadata());

            // Collects one AssetRequest per subscription; resource type values used are 0
            // location, 1 MAC, 2 map, 3 label and 4 zone.
            final trackProto.AssetRequestList.Builder builder = trackProto.AssetRequestList.newBuilder();
            for (Subscription subscription : subscriptions) {
                if (subscription instanceof TagMacSubscription) {
                    trackProto.AssetRequest requestList = trackProto.AssetRequest.newBuilder()
                            .setLocationId(appKey.getId())
                            .setResourceTypeValue(1)
                            .addResourceIds(((TagMacSubscription) subscription).mac)
                            .build();
                    // check to see if the tag is currently at the location

                    TagsRequest request = new TagsRequest.Builder()
                            .setAppKey(appKey)
                            .setTagMac(((TagMacSubscription) subscription).mac)
                            .setListener(new MeridianRequest.PageListener<List<TagBeacon>>() {
                                @Override
                                public void onResponse(List<TagBeacon> forwards) {
                                    // This one-off lookup reports the tag only when its first
                                    // result has a location and point, and those beacons are not
                                    // added to the beacons list.
                                    if (forwards.size() > 0) {
                                        if (forwards.get(0).getLocation() != null && forwards.get(0).getLocation().getPoint() != null) {
                                            for (Listener listener : listeners) {
                                                listener.onTagsUpdated(forwards);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onComplete() {

                                }
                            })
                            .build();
                    // Sent before trackAssets starts, so this lookup runs alongside the stream.
                    request.sendRequest();
                    builder.addAssetRequests(requestList);
                }

                if (subscription instanceof TagLabelSubscription) {
                    trackProto.AssetRequest requestList = trackProto.AssetRequest.newBuilder()
                            .setLocationId(appKey.getId())
                            .setResourceTypeValue(3)
                            .addResourceIds(((TagLabelSubscription) subscription).label)
                            .build();
                    builder.addAssetRequests(requestList);
                }

                // A map subscription also asks for a snapshot filtered by floor, using the map
                // key's id as the floor id.
                if (subscription instanceof MapKeySubscription) {
                    trackProto.AssetRequest requestList = trackProto.AssetRequest.newBuilder()
                            .setLocationId(appKey.getId())
                            .addResourceIds(((MapKeySubscription) subscription).key.getId())
                            .setResourceTypeValue(2)
                            .build();

                    trackProto.AllAssetRequest allAssetRequest = trackProto.AllAssetRequest.newBuilder()
                            .setLocationId(appKey.getId())
                            .setFloorId(((MapKeySubscription) subscription).key.getId())
                            .build();

                    stubWithHeaders.getAllAssets(allAssetRequest, observer);

                    builder.addAssetRequests(requestList);
                }

                // The location key's id serves as both location id and resource id; its snapshot
                // has no floor filter.
                if (subscription instanceof AppKeySubscription) {
                    trackProto.AssetRequest requestList = trackProto.AssetRequest.newBuilder()
                            .setLocationId(((AppKeySubscription) subscription).key.getId())
                            .addResourceIds(((AppKeySubscription) subscription).key.getId())
                            .setResourceTypeValue(0)
                            .build();

                    trackProto.AllAssetRequest allAssetRequest = trackProto.AllAssetRequest.newBuilder()
                            .setLocationId(((AppKeySubscription) subscription).key.getId())
                            .build();

                    builder.addAssetRequests(requestList);

                    stubWithHeaders.getAllAssets(allAssetRequest, observer);
                }

                // The location id comes from the key passed to addZone, and the zone id is the
                // resource.
                if (subscription instanceof ZoneSubscription) {
                    trackProto.AssetRequest requestList = trackProto.AssetRequest.newBuilder()
                            .setLocationId(((ZoneSubscription) subscription).zoneKey.getId())
                            .addResourceIds(((ZoneSubscription) subscription).zoneId)
                            .setResourceTypeValue(4)
                            .build();
                    builder.addAssetRequests(requestList);
                }
            }

            // Cleared before the new call, so errors from the new stream are logged.
            cancelling = false;
            // The context is derived from the current one, so cancelling it ends only trackAssets;
            // getAllAssets calls end when the channel shuts down.
            cancellableContext = Context.current().withCancellation();
            try {
                // Starting the call inside run ties it to cancellableContext.
                cancellableContext.run(new Runnable() {
                    @Override
                    public void run() {
                        stubWithHeaders.trackAssets(builder.build(), observer);
                    }
                });
            } catch (Exception e) {
                log.e("Exception occurred while configuring", e);
                // The failed start is treated as a deliberate cancel, so its error is not logged
                // twice.
                this.cancelling = true;
                cancellableContext.cancel(null);
            }
        } catch (Exception e) {
            log.e("Exception occurred while configuring", e);
            // The channel is shut down here, but cancellableContext keeps its value.
            if (channel != null) {
                channel.shutdown();
                channel = null;
            }
        }
    }

    /**
     * A non-empty custom header map replaces the token header completely; otherwise "Token <editor
     * token>" is sent as authorization if a token is set. Example: map {"x": ""} adds nothing,
     * because empty values are skipped and the token is not used as a fallback. Metadata.Key.of
     * can throw on an invalid name, which both callers catch.
     */
    private static Metadata buildMetadata() {
        Metadata headers = new Metadata();
        Map<String, String> customHeaders = Meridian.getShared().getCustomHttpHeaders();
        if (customHeaders != null && customHeaders.size() > 0) {
            for (String s : customHeaders.keySet()) {
                Metadata.Key<String> key = Metadata.Key.of(s, Metadata.ASCII_STRING_MARSHALLER);
                String value = customHeaders.get(s);
                if (!Strings.isNullOrEmpty(value)) {
                    headers.put(key, value);
                }
            }
        } else {
            if (!Strings.isNullOrEmpty(Meridian.getShared().getEditorToken())) {
                headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), "Token " + Meridian.getShared().getEditorToken());
            }
        }

        return headers;
    }

    /**
     * Fetches one snapshot for a location, optionally filtered to a map's floor, and delivers it
     * once on completion; it keeps no state on any TagStream.
     */
    public static void getAllAssetsAsync(EditorKey appKey, EditorKey mapKey, final MeridianRequest.Listener<List<TagBeacon>> listener, final MeridianRequest.ErrorListener errorListener) {
        // Filled by onNext and handed to the listener unchanged in onCompleted; every event
        // becomes a beacon whatever its event type.
        final List<TagBeacon> results = new ArrayList<>();

        // At least one location source is needed: appKey, or a mapKey with a parent. Example:
        // appKey null with a mapKey that has a parent passes, and the location comes from that
        // parent.
        if (appKey == null && (mapKey == null || mapKey.getParent() == null)) {
            if (errorListener != null) {
                errorListener.onError(new IllegalArgumentException("The location id must be set in the appKey or the mapKey."));
            }
            return;
        }

        ManagedChannel channel = null;
        try {
            final ManagedChannel newChannel = ManagedChannelBuilder.forAddress(Meridian.getShared().getTagsBaseUri().getHost(), 50051).build();
            channel = newChannel;
            final TrackingGrpc.TrackingStub stub = TrackingGrpc.newStub(newChannel);

            final StreamObserver<trackProto.AssetUpdateList> observer = new StreamObserver<trackProto.AssetUpdateList>() {
                @Override
                public void onNext(trackProto.AssetUpdateList assetUpdateList) {
                    try {
                        for (trackProto.AssetUpdate assetUpdate : assetUpdateList.getAssetUpdatesList()) {
                            TagBeacon beacon = TagBeacon.fromAssetUpdate(assetUpdate);
                            results.add(beacon);
                        }
                    } catch (Exception e) {
                        log.e("Error handling asset updates", e);
                    }

                }

                @Override
                public void onError(Throwable t) {
                    // Errors go to the error listener; the listener never receives partial
                    // results.
                    log.e("Error occurred (" + Meridian.getShared().getTagsBaseUri().getHost() + ")", t);
                    if (errorListener != null) {
                        errorListener.onError(t);
                    }
                }

                @Override
                public void onCompleted() {
                    if(listener != null){
                        listener.onResponse(results);
                    }
                    // The channel is closed only after a normal completion.
                    if (newChannel != null) {
                        newChannel.shutdown();
                    }
                }
            };
            final TrackingGrpc.TrackingStub stubWithHeaders = MetadataUtils.attachHeaders(stub, buildMetadata());

            // appKey takes precedence for the location; a given mapKey always adds a floor filter.
            String locationId = appKey != null ? appKey.getId() : mapKey.getParent().getId();
            trackProto.AllAssetRequest.Builder allAssetRequestBuilder = trackProto.AllAssetRequest.newBuilder()
                    .setLocationId(locationId);
            if (mapKey != null) {
                allAssetRequestBuilder.setFloorId(mapKey.getId());
            }
            trackProto.AllAssetRequest allAssetRequest = allAssetRequestBuilder.build();

            stubWithHeaders.getAllAssets(allAssetRequest, observer);
        } catch (Exception e) {
            log.e("Got error: %s", e.toString());
            if (errorListener != null) {
                errorListener.onError(e);
            }
            // Only the channel opened by this call is shut down.
            if (channel != null) {
                channel.shutdown();
            }
        }
    }

    /**
     * Ends the stream and drops all listeners; beacons are kept, and a later startUpdatingTags
     * would reopen a stream with no one to notify.
     */
    public void dispose() {

        if (channel != null) {
            if (this.cancellableContext != null) {
                this.cancelling = true;
                this.cancellableContext.cancel(null);
            }
            channel.shutdown();
            channel = null;
        }

        listeners.clear();

    }

    /**
     * Does nothing unless the shared Sku enables tags; a second call restarts the stream instead
     * of adding one.
     */
    public void startUpdatingTags() {
        if (Sku.getShared().showTags()) {
            restartStream();
        }
    }

    /**
     * Unlike dispose, this keeps the listeners, so startUpdatingTags can resume delivery.
     */
    public void stopUpdatingTags() {
        if (channel != null) {
            this.cancelling = true;
            this.cancellableContext.cancel(null);
            channel.shutdown();
            channel = null;
        }
    }

    /**
     * Empty base type; restartStream picks request fields with instanceof checks on its
     * subclasses.
     */
    private static class Subscription {

    }

    public interface Listener {
        void onTagsUpdated(List<TagBeacon> beacons);

        void onTagsRemoved(List<TagBeacon> beacons);
    }

    public static class Builder {

        private final ArrayList<Subscription> subscriptions = new ArrayList<>();
        private EditorKey appKey;
        private Listener listener;

        /**
         * The first key seen becomes the location; a different key after that throws. Example:
         * addAppKey(A) then addZone(A, z) passes, but addTagMac(B, m) throws
         * IllegalStateException.
         */
        private void checkAppKey(EditorKey appKey) {
            if (this.appKey != null && !this.appKey.equals(appKey)) {
                throw new IllegalStateException("AppKeys do not match, an instance of TagStream can only target one Location");
            }
            if (this.appKey == null) {
                this.appKey = appKey;
            }
        }

        /**
         * @param appKey the location to your intended app to track tags
         */
        public Builder addAppKey(EditorKey appKey) {
            this.checkAppKey(appKey);
            subscriptions.add(new AppKeySubscription(appKey));
            return this;
        }

        /**
         * @param mapKey the key to your intended map to track tags
         */
        public Builder addMapKey(EditorKey mapKey) {
            // getParent is called before MapKeySubscription checks for null, so a null mapKey
            // throws NullPointerException here.
            this.checkAppKey(mapKey.getParent());
            subscriptions.add(new MapKeySubscription(mapKey));
            return this;
        }

        /**
         * Called to build a stream to track a specific type of SKU.
         * @param appKey the location to track the specific SKU
         * @param sku the product label
         */
        public Builder addTagLabel(EditorKey appKey, String sku) {
            this.checkAppKey(appKey);
            subscriptions.add(new TagLabelSubscription(appKey, sku));
            return this;
        }

        /**
         * @param appKey the location to for the zone
         * @param zoneId the zoneId to the zone you wish to track
         */
        public Builder addZone(EditorKey appKey, String zoneId) {
            this.checkAppKey(appKey);
            subscriptions.add(new ZoneSubscription(appKey, zoneId));
            return this;
        }

        /**
         * @param appKey the location to for the specific tag
         * @param tagMac the tags mac address
         */
        public Builder addTagMac(EditorKey appKey, String tagMac) {
            this.checkAppKey(appKey);
            subscriptions.add(new TagMacSubscription(appKey, tagMac));
            return this;
        }



        /**
         * Creates a new TagStream from the added subscriptions.
         * Throws IllegalStateException if no subscription was added.
         */
        public TagStream build() {
            // A stream with no subscriptions cannot be built.
            if (subscriptions.size() <= 0) {
                throw new IllegalStateException("No subscriptions specified.");
            }

            return new TagStream(appKey, subscriptions, listener);
        }

        /**
         * specify a listener to return updates for active tags
         */
        public Builder setListener(Listener listener) {
            // Only one listener is kept; a later call replaces the earlier one.
            this.listener = listener;
            return this;
        }
    }

    private static class TagMacSubscription extends Subscription {

        final String mac;

        /**
         * The key argument is not stored; requests use the stream's own location key.
         */
        TagMacSubscription(EditorKey appKey, String mac) {
            this.mac = mac;
        }
    }

    private static class ZoneSubscription extends Subscription {

        final String zoneId;
        final EditorKey zoneKey;

        /**
         * The key passed to addZone becomes zoneKey and later supplies the zone request's location
         * id.
         */
        ZoneSubscription(EditorKey appKey, String zoneId) {
            this.zoneId = zoneId;
            this.zoneKey = appKey;
        }
    }

    private static class AppKeySubscription extends Subscription {

        final EditorKey key;

        AppKeySubscription(EditorKey appKey) {
            this.key = appKey;
        }
    }

    private static class MapKeySubscription extends Subscription {
        final EditorKey key;

        MapKeySubscription(EditorKey mapKey) {
            this.key = mapKey;
            // A map key without a parent cannot supply a location, so construction fails.
            if (mapKey == null || mapKey.getParent() == null) {
                throw new IllegalStateException("MapKey is required to have valid parent");
            }
        }
    }

    private static class TagLabelSubscription extends Subscription {

        final String label;

        /**
         * As with MAC subscriptions, only the label is kept; the key argument is not stored.
         */
        TagLabelSubscription(EditorKey appKey, String label) {
            this.label = label;
        }
    }

}
