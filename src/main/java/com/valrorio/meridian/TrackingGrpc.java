// Stands in for the gRPC client stub of the indoor-map SDK's tag-tracking service (com.valrorio.meridian.TrackingGrpc),
// which the SDK generates from its tracking protocol and no registry serves. It lives beside trackProto (the messages,
// which are the project's own file) because it is built from them. Both calls are server-streaming: the snapshot of
// all assets (GetAllAssets) and the live updates (TrackAssets), each answering with AssetUpdateList messages; the
// messages cross the wire in their protobuf form. The host it talks to is the SDK's tags setting (this machine here).
package com.valrorio.meridian;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TrackingGrpc {

    public static final String SERVICE_NAME = "Tracking";

    private TrackingGrpc() {
    }

    /** Reads and writes one message type in its protobuf wire form. */
    private abstract static class LiteMarshaller<T extends com.google.protobuf.MessageLite>
            implements MethodDescriptor.Marshaller<T> {
        @Override
        public InputStream stream(T value) {
            return new ByteArrayInputStream(value.toByteArray());
        }

        @Override
        public T parse(InputStream stream) {
            try {
                return parseFrom(stream);
            } catch (IOException e) {
                throw new IllegalArgumentException("Malformed tracking message", e);
            }
        }

        abstract T parseFrom(InputStream stream) throws IOException;
    }

    private static final MethodDescriptor<trackProto.AllAssetRequest, trackProto.AssetUpdateList> GET_ALL_ASSETS =
            MethodDescriptor.<trackProto.AllAssetRequest, trackProto.AssetUpdateList>newBuilder()
                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAllAssets"))
                    .setRequestMarshaller(new LiteMarshaller<trackProto.AllAssetRequest>() {
                        @Override
                        trackProto.AllAssetRequest parseFrom(InputStream stream) throws IOException {
                            return trackProto.AllAssetRequest.parseFrom(stream);
                        }
                    })
                    .setResponseMarshaller(new LiteMarshaller<trackProto.AssetUpdateList>() {
                        @Override
                        trackProto.AssetUpdateList parseFrom(InputStream stream) throws IOException {
                            return trackProto.AssetUpdateList.parseFrom(stream);
                        }
                    })
                    .build();

    private static final MethodDescriptor<trackProto.AssetRequestList, trackProto.AssetUpdateList> TRACK_ASSETS =
            MethodDescriptor.<trackProto.AssetRequestList, trackProto.AssetUpdateList>newBuilder()
                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TrackAssets"))
                    .setRequestMarshaller(new LiteMarshaller<trackProto.AssetRequestList>() {
                        @Override
                        trackProto.AssetRequestList parseFrom(InputStream stream) throws IOException {
                            return trackProto.AssetRequestList.parseFrom(stream);
                        }
                    })
                    .setResponseMarshaller(new LiteMarshaller<trackProto.AssetUpdateList>() {
                        @Override
                        trackProto.AssetUpdateList parseFrom(InputStream stream) throws IOException {
                            return trackProto.AssetUpdateList.parseFrom(stream);
                        }
                    })
                    .build();

    public static TrackingStub newStub(Channel channel) {
        return new TrackingStub(channel, CallOptions.DEFAULT);
    }

    public static final class TrackingStub extends AbstractStub<TrackingStub> {

        private TrackingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected TrackingStub build(Channel channel, CallOptions callOptions) {
            return new TrackingStub(channel, callOptions);
        }

        /** All assets of a location (or one floor of it), as they are now. */
        public void getAllAssets(trackProto.AllAssetRequest request, StreamObserver<trackProto.AssetUpdateList> observer) {
            ClientCalls.asyncServerStreamingCall(getChannel().newCall(GET_ALL_ASSETS, getCallOptions()), request, observer);
        }

        /** Updates of the requested assets as they move, until the call is cancelled. */
        public void trackAssets(trackProto.AssetRequestList request, StreamObserver<trackProto.AssetUpdateList> observer) {
            ClientCalls.asyncServerStreamingCall(getChannel().newCall(TRACK_ASSETS, getCallOptions()), request, observer);
        }
    }
}
