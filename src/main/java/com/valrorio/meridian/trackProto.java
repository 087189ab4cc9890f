/*
 * Defines the protobuf-lite message types for asset requests and asset updates. Each is a final
 * class that holds its fields directly and is paired with an OrBuilder read interface and a nested
 * Builder. A Builder changes its working instance only after copyOnWrite, so a message already
 * returned by build stays as it was, while the static parseFrom and parseDelimitedFrom overloads
 * all hand their input to the base class together with the type's DEFAULT_INSTANCE. The base class
 * drives each type through dynamicMethod, which creates instances, freezes repeated lists, merges
 * through a visitor and decodes wire tags. writeTo and getSerializedSize skip every singular field
 * that holds its default and must keep the same field order and conditions, because the cached
 * size becomes the length prefix of nested messages such as Tag, ZoneEvent and MapEvent inside
 * AssetUpdate.
 */
package com.valrorio.meridian;

/**
 * Outer holder whose constructor is private and never called in this code; it serves only as a
 * namespace for the nested message, enum and interface types.
 */
public final class trackProto {
  private trackProto() {}
  /**
   * Adds nothing to the registry. The parse code here only passes a registry on to nested
   * readMessage calls for message-typed list elements.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by AssetRequestList and its Builder, so code that only inspects the
   * batch can accept either one without forcing a build.
   */
  public interface AssetRequestListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<com.valrorio.meridian.trackProto.AssetRequest> 
        getAssetRequestsList();
    com.valrorio.meridian.trackProto.AssetRequest getAssetRequests(int index);
    int getAssetRequestsCount();
  }
  /**
   * Batch message whose single repeated field 1 holds AssetRequest entries in insertion order. An
   * empty batch writes nothing and so encodes as zero bytes.
   */
  public  static final class AssetRequestList extends
      com.google.protobuf.GeneratedMessageLite<
          AssetRequestList, AssetRequestList.Builder> implements
      AssetRequestListOrBuilder {
    private AssetRequestList() {
      // Starts from the shared immutable empty list; the first add replaces it with a mutable copy
      // through ensureAssetRequestsIsMutable, so fresh instances cost no list allocation.
      assetRequests_ = emptyProtobufList();
    }
    public static final int ASSET_REQUESTS_FIELD_NUMBER = 1;
    /**
     * Backing list for field 1. isModifiable tells whether it may be changed in place; every
     * private mutator below checks that first and swaps in a mutableCopy when it is false.
     */
    private com.google.protobuf.Internal.ProtobufList<com.valrorio.meridian.trackProto.AssetRequest> assetRequests_;
    @Override
    public java.util.List<com.valrorio.meridian.trackProto.AssetRequest> getAssetRequestsList() {
      // Returns the backing list itself, not a copy. On a built message that list has been frozen
      // by MAKE_IMMUTABLE, so callers can read it, but a call such as add throws.
      return assetRequests_;
    }
    public java.util.List<? extends com.valrorio.meridian.trackProto.AssetRequestOrBuilder> 
        getAssetRequestsOrBuilderList() {
      // Same object as getAssetRequestsList, only typed as the read interface; nothing is wrapped
      // or copied.
      return assetRequests_;
    }
    @Override
    public int getAssetRequestsCount() {
      return assetRequests_.size();
    }
    @Override
    public com.valrorio.meridian.trackProto.AssetRequest getAssetRequests(int index) {
      // Indexes straight into the list, so an index outside 0 to count minus 1 throws
      // IndexOutOfBoundsException instead of yielding a default entry.
      return assetRequests_.get(index);
    }
    public com.valrorio.meridian.trackProto.AssetRequestOrBuilder getAssetRequestsOrBuilder(
        int index) {
      return assetRequests_.get(index);
    }
    private void ensureAssetRequestsIsMutable() {
      // Copies only when the current list is frozen or is the shared empty one, so calls after the
      // first copy are a cheap check. Every private mutator calls this before writing, which keeps
      // writes away from lists this instance may not be allowed to change.
      if (!assetRequests_.isModifiable()) {
        assetRequests_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(assetRequests_);
       }
    }
    private void setAssetRequests(
        int index, com.valrorio.meridian.trackProto.AssetRequest value) {
      // Null is rejected up front so the list never holds null; writeTo and getSerializedSize call
      // into each element without checking.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      assetRequests_.set(index, value);
    }
    private void setAssetRequests(
        int index, com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
      // Builds the element at this moment, so later changes to builderForValue do not reach the
      // stored entry. There is no explicit null check here; a null builder fails on the build()
      // call itself.
      ensureAssetRequestsIsMutable();
      assetRequests_.set(index, builderForValue.build());
    }
    private void addAssetRequests(com.valrorio.meridian.trackProto.AssetRequest value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      assetRequests_.add(value);
    }
    private void addAssetRequests(
        int index, com.valrorio.meridian.trackProto.AssetRequest value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetRequestsIsMutable();
      // Inserts before the entry now at index and shifts later ones up; index may equal the count,
      // which appends, as java.util.List.add(int, E) allows.
      assetRequests_.add(index, value);
    }
    private void addAssetRequests(
        com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
      ensureAssetRequestsIsMutable();
      assetRequests_.add(builderForValue.build());
    }
    private void addAssetRequests(
        int index, com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
      ensureAssetRequestsIsMutable();
      assetRequests_.add(index, builderForValue.build());
    }
    private void addAllAssetRequests(
        java.lang.Iterable<? extends com.valrorio.meridian.trackProto.AssetRequest> values) {
      // Makes the list mutable first, then lets AbstractMessageLite.addAll append the values in
      // their iteration order after the existing entries.
      ensureAssetRequestsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, assetRequests_);
    }
    private void clearAssetRequests() {
      // Assigns the shared empty list instead of calling clear(), which would throw on a frozen
      // list; the old list object is simply dropped.
      assetRequests_ = emptyProtobufList();
    }
    private void removeAssetRequests(int index) {
      ensureAssetRequestsIsMutable();
      // Removes one entry and shifts later ones down; with three entries, removing index 0 moves
      // the former entries 1 and 2 to indexes 0 and 1.
      assetRequests_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes each entry as field 1 with a length prefix, in list order. No entry is skipped, so
      // even an empty AssetRequest adds two bytes: tag 10 and length 0.
      for (int i = 0; i < assetRequests_.size(); i++) {
        output.writeMessage(1, assetRequests_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until computed. The first call sums the entries and caches
      // the total, so the cached value is only right while the list no longer changes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each entry costs one tag byte, a varint length and its own size. Example: an AssetRequest
      // with type TAG and location id "L1" has size 2 + 4 = 6, so it adds 1 + 1 + 6 = 8 bytes
      // here.
      for (int i = 0; i < assetRequests_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, assetRequests_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses the whole buffer as one AssetRequestList, starting from a new instance made from
      // DEFAULT_INSTANCE; malformed bytes surface as InvalidProtocolBufferException.
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Same parse as the one-argument form; the registry reaches MERGE_FROM_STREAM as arg1 and is
      // passed on to each nested AssetRequest read.
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Array form of the same parse; the array must hold exactly one message with no length
      // prefix in front.
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads the stream to its end as a single message, so it cannot pull several messages out of
      // one stream; parseDelimitedFrom is the form for that.
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length and then exactly that many bytes, so repeated calls on one stream
      // return consecutive messages; at end of stream the base helper returns null, which the cast
      // passes through.
      return (com.valrorio.meridian.trackProto.AssetRequestList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequestList) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads from the current position of an existing CodedInputStream until readTag reports 0 at
      // the end of its input or current limit.
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequestList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequestList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // toBuilder dispatches NEW_BUILDER in dynamicMethod and merges DEFAULT_INSTANCE into the
      // result; since the default has no entries, the builder starts empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.AssetRequestList prototype) {
      // Starts like newBuilder and then merges prototype through the VISIT case, so every entry of
      // prototype's list is appended to the builder's empty list.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for AssetRequestList. Each setter first calls copyOnWrite, so a message
     * already returned by build is not changed, and then forwards to the matching private mutator
     * on instance; each returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.AssetRequestList, Builder> implements
        com.valrorio.meridian.trackProto.AssetRequestListOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.AssetRequestList.newBuilder()
      private Builder() {
        // Hands DEFAULT_INSTANCE to the base class, which uses it as the prototype for the
        // builder's working instance.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<com.valrorio.meridian.trackProto.AssetRequest> getAssetRequestsList() {
        // Wrapping stops callers from adding to the list behind the builder's back; every change
        // must go through the methods below, which run copyOnWrite first.
        return java.util.Collections.unmodifiableList(
            instance.getAssetRequestsList());
      }
      @Override
      public int getAssetRequestsCount() {
        return instance.getAssetRequestsCount();
      }
      @Override
      public com.valrorio.meridian.trackProto.AssetRequest getAssetRequests(int index) {
        return instance.getAssetRequests(index);
      }
      public Builder setAssetRequests(
          int index, com.valrorio.meridian.trackProto.AssetRequest value) {
        // copyOnWrite must run before the private setter: if build() already handed out the
        // current instance, the builder first moves to a copy so the built message keeps its
        // entries.
        copyOnWrite();
        instance.setAssetRequests(index, value);
        return this;
      }
      public Builder setAssetRequests(
          int index, com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAssetRequests(index, builderForValue);
        return this;
      }
      public Builder addAssetRequests(com.valrorio.meridian.trackProto.AssetRequest value) {
        copyOnWrite();
        // Example: newBuilder().addAssetRequests(a).addAssetRequests(b).build() yields a list of
        // two, a then b.
        instance.addAssetRequests(value);
        return this;
      }
      public Builder addAssetRequests(
          int index, com.valrorio.meridian.trackProto.AssetRequest value) {
        copyOnWrite();
        instance.addAssetRequests(index, value);
        return this;
      }
      public Builder addAssetRequests(
          com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetRequests(builderForValue);
        return this;
      }
      public Builder addAssetRequests(
          int index, com.valrorio.meridian.trackProto.AssetRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetRequests(index, builderForValue);
        return this;
      }
      public Builder addAllAssetRequests(
          java.lang.Iterable<? extends com.valrorio.meridian.trackProto.AssetRequest> values) {
        copyOnWrite();
        // The copy step runs even when values is empty, after which the list is simply unchanged.
        instance.addAllAssetRequests(values);
        return this;
      }
      public Builder clearAssetRequests() {
        copyOnWrite();
        // Replaces the list with the empty one; a following add starts from a new mutable copy.
        instance.clearAssetRequests();
        return this;
      }
      public Builder removeAssetRequests(int index) {
        copyOnWrite();
        // An out-of-range index throws from the list, after copyOnWrite has already run; the
        // entries stay as they were.
        instance.removeAssetRequests(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the protobuf-lite base class uses for type-specific work, selected by
      // method. arg0 and arg1 carry the visitor and the other message for VISIT, and the input
      // stream and registry for MERGE_FROM_STREAM; a method without a case here reaches the
      // UnsupportedOperationException below the switch.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new instance holding the shared empty list, ready to be filled by a builder or a
          // parser.
          return new com.valrorio.meridian.trackProto.AssetRequestList();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value without checking any field, which the base class reads as
          // initialized; this message has no required fields to test.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list in place so later add or set calls on that list throw; the mutators
          // above avoid this by copying whenever isModifiable is false.
          assetRequests_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Walks each field with the visitor the base class passes in. For a merge the list
          // visitor appends other's entries after this instance's, e.g. [a] merged with [b, c]
          // gives [a, b, c].
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.AssetRequestList other = (com.valrorio.meridian.trackProto.AssetRequestList) arg1;
          assetRequests_= visitor.visitList(assetRequests_, other.assetRequests_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tags until the input ends and adds each field 1 entry; entries already present
          // are kept, so merging two encoded batches concatenates them.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 when no bytes remain, which ends the loop; any other value packs
              // the field number and wire type as (field << 3) | type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and their bytes dropped; skipField returns false
                  // for an end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is (1 << 3) | 2, field 1 as a length-delimited value, the only field this
                // message reads.
                case 10: {
                  // Same test as ensureAssetRequestsIsMutable, done inline, since parsing may
                  // begin on the frozen shared empty list.
                  if (!assetRequests_.isModifiable()) {
                    assetRequests_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(assetRequests_);
                  }
                  // readMessage reads the length prefix, then parses exactly that many bytes as
                  // one AssetRequest with that type's parser and passes the registry down.
                  assetRequests_.add(
                      input.readMessage(com.valrorio.meridian.trackProto.AssetRequest.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException; setUnfinishedMessage attaches this instance with the entries read
            // before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other IOExceptions become an InvalidProtocolBufferException with the same message
            // text before wrapping, so each read failure is reported through that one exception
            // type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM once its loop ends, so a finished
        // stream merge returns DEFAULT_INSTANCE here.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser lazily by double-checked locking: PARSER is volatile, a null first
          // read takes the class lock, and the second read inside stops two threads from both
          // installing one.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.AssetRequestList> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.AssetRequestList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty instance that serves as the prototype for builders and parsers and is returned
     * by getDefaultInstance; the static block freezes it before storing it.
     */
    private static final com.valrorio.meridian.trackProto.AssetRequestList DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.AssetRequestList defaultInstance = new com.valrorio.meridian.trackProto.AssetRequestList();
      // Freezing the empty list means no caller can add entries to the shared default through
      // getAssetRequestsList.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.AssetRequestList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Cached parser, null until GET_PARSER first runs; volatile so a parser stored by one thread
     * is seen fully built by others.
     */
    private static volatile com.google.protobuf.Parser<AssetRequestList> PARSER;

    public static com.google.protobuf.Parser<AssetRequestList> parser() {
      // getParserForType lands in the GET_PARSER case, so every call after the first returns the
      // same cached parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over AssetRequest's three fields: the resource type as raw number and as enum, one
   * location id, and a repeated list of resource ids.
   */
  public interface AssetRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Raw stored number for field 1, which may be one ResourceType does not name; getResourceType
     * maps such numbers to UNRECOGNIZED.
     */
    int getResourceTypeValue();
    com.valrorio.meridian.trackProto.AssetRequest.ResourceType getResourceType();

    /**
     * <code>string location_id = 2;</code>
     */
    java.lang.String getLocationId();
    /**
     * <code>string location_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getLocationIdBytes();

    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    java.util.List<java.lang.String>
        getResourceIdsList();
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    int getResourceIdsCount();
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    java.lang.String getResourceIds(int index);
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    com.google.protobuf.ByteString
        getResourceIdsBytes(int index);
  }
  /**
   * Message with an enum resource type as field 1, a location id string as field 2 and a repeated
   * resource id list as field 3. Fields left at their defaults, LOCATION, an empty location id and
   * an empty list, are not written, so a default request encodes as zero bytes.
   */
  public  static final class AssetRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AssetRequest, AssetRequest.Builder> implements
      AssetRequestOrBuilder {
    private AssetRequest() {
      // Strings start empty rather than null, so getters do not return null and writeTo can call
      // isEmpty without a check.
      locationId_ = "";
      resourceIds_ = emptyProtobufList();
    }
    /**
     * Names the numbers 0 to 4 for field 1, plus UNRECOGNIZED for any other stored number; 0,
     * LOCATION, is the default and is never written.
     */
    public enum ResourceType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>LOCATION = 0;</code>
       */
      LOCATION(0),
      /**
       * <code>TAG = 1;</code>
       */
      TAG(1),
      /**
       * <code>FLOOR = 2;</code>
       */
      FLOOR(2),
      /**
       * <code>LABEL = 3;</code>
       */
      LABEL(3),
      /**
       * <code>ZONE = 4;</code>
       */
      ZONE(4),
      /**
       * UNRECOGNIZED is not a wire value: forNumber never returns it, and getResourceType
       * substitutes it when the stored number has no name.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>LOCATION = 0;</code>
       */
      public static final int LOCATION_VALUE = 0;
      /**
       * <code>TAG = 1;</code>
       */
      public static final int TAG_VALUE = 1;
      /**
       * <code>FLOOR = 2;</code>
       */
      public static final int FLOOR_VALUE = 2;
      /**
       * <code>LABEL = 3;</code>
       */
      public static final int LABEL_VALUE = 3;
      /**
       * <code>ZONE = 4;</code>
       */
      public static final int ZONE_VALUE = 4;


      @Override
      public final int getNumber() {
        // Returns the number given at construction, -1 for UNRECOGNIZED, so
        // setResourceType(UNRECOGNIZED) stores -1 in the field.
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResourceType valueOf(int value) {
        // Alias for forNumber, with the same null result for numbers that have no name.
        return forNumber(value);
      }

      public static ResourceType forNumber(int value) {
        // Maps each known number to its constant and any other, such as 5, to null; -1 also gives
        // null even though UNRECOGNIZED carries that number.
        switch (value) {
          case 0: return LOCATION;
          case 1: return TAG;
          case 2: return FLOOR;
          case 3: return LABEL;
          case 4: return ZONE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ResourceType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Adapter that lets library code look constants up by number through EnumLiteMap; it defers
       * to forNumber, so unknown numbers give null here too.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ResourceType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ResourceType>() {
              @Override
              public ResourceType findValueByNumber(int number) {
                return ResourceType.forNumber(number);
              }
            };

      private final int value;

      private ResourceType(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int RESOURCE_TYPE_FIELD_NUMBER = 1;
    /**
     * Stores the raw wire number rather than the enum, so a number without a name is kept and
     * written back out unchanged.
     */
    private int resourceType_;
    @Override
    public int getResourceTypeValue() {
      return resourceType_;
    }
    @Override
    public com.valrorio.meridian.trackProto.AssetRequest.ResourceType getResourceType() {
      // Example: a stored 3 gives LABEL, while a stored 9 makes forNumber return null and this
      // getter answer UNRECOGNIZED; getResourceTypeValue still returns 9.
      com.valrorio.meridian.trackProto.AssetRequest.ResourceType result = com.valrorio.meridian.trackProto.AssetRequest.ResourceType.forNumber(resourceType_);
      return result == null ? com.valrorio.meridian.trackProto.AssetRequest.ResourceType.UNRECOGNIZED : result;
    }
    private void setResourceTypeValue(int value) {
      // Accepts any int without checking it against ResourceType; out-of-range numbers are kept as
      // they are and written to the wire.
      resourceType_ = value;
    }
    private void setResourceType(com.valrorio.meridian.trackProto.AssetRequest.ResourceType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resourceType_ = value.getNumber();
    }

    public static final int LOCATION_ID_FIELD_NUMBER = 2;
    private java.lang.String locationId_;
    /**
     * <code>string location_id = 2;</code>
     */
    @Override
    public java.lang.String getLocationId() {
      return locationId_;
    }
    /**
     * <code>string location_id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      // Encodes the string to UTF-8 on every call; nothing is cached, so each call allocates a new
      // ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    /**
     * <code>string location_id = 2;</code>
     */
    private void setLocationId(
        java.lang.String value) {
      // Null is refused so locationId_ stays a String; an empty string is allowed and means the
      // field is left out when writing.
      if (value == null) {
        throw new NullPointerException();
      }
      locationId_ = value;
    }
    /**
     * <code>string location_id = 2;</code>
     */
    private void clearLocationId() {

      // Resets to the default instance's value, the empty string, which writeTo and
      // getSerializedSize treat as unset.
      locationId_ = getDefaultInstance().getLocationId();
    }
    /**
     * <code>string location_id = 2;</code>
     */
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so bad input fails here instead of
      // being decoded with replacement characters.
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    public static final int RESOURCE_IDS_FIELD_NUMBER = 3;
    /**
     * Repeated string list for field 3, managed like the message lists above: shared empty list at
     * first, mutable copy on first write, frozen by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> resourceIds_;
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    @Override
    public java.util.List<java.lang.String>
        getResourceIdsList() {
      return resourceIds_;
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    @Override
    public int getResourceIdsCount() {
      return resourceIds_.size();
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    @Override
    public java.lang.String getResourceIds(int index) {
      return resourceIds_.get(index);
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getResourceIdsBytes(int index) {
      // Converts the element to UTF-8 on each call; an out-of-range index throws from the list get
      // before any conversion.
      return com.google.protobuf.ByteString.copyFromUtf8(
          resourceIds_.get(index));
    }
    private void ensureResourceIdsIsMutable() {
      // Same copy-on-demand rule as the message lists: only a frozen or shared empty list is
      // copied, and then only once.
      if (!resourceIds_.isModifiable()) {
        resourceIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(resourceIds_);
       }
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    private void setResourceIds(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureResourceIdsIsMutable();
      // Replaces an existing element; unlike add it cannot grow the list, so index must already be
      // in range.
      resourceIds_.set(index, value);
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    private void addResourceIds(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureResourceIdsIsMutable();
      resourceIds_.add(value);
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    private void addAllResourceIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureResourceIdsIsMutable();
      // Appends every string from values after the existing ids in iteration order; the list is
      // made mutable before the first element is added.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, resourceIds_);
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    private void clearResourceIds() {
      // Assigns the shared empty list rather than clearing in place, which also works when the
      // current list is frozen.
      resourceIds_ = emptyProtobufList();
    }
    /**
     * <code>repeated string resource_ids = 3;</code>
     */
    private void addResourceIdsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validates UTF-8 before making the list mutable, so a rejected value leaves the list
      // untouched.
      checkByteStringIsUtf8(value);
      ensureResourceIdsIsMutable();
      resourceIds_.add(value.toStringUtf8());
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields go out in field-number order, each only when not at its default. Example: type TAG,
      // location id "" and ids ["r1"] write 08 01, then 1A 02 followed by the bytes of "r1", six
      // bytes in all.
      if (resourceType_ != com.valrorio.meridian.trackProto.AssetRequest.ResourceType.LOCATION.getNumber()) {
        output.writeEnum(1, resourceType_);
      }
      if (!locationId_.isEmpty()) {
        output.writeString(2, getLocationId());
      }
      // Each id is written separately under its own tag 26, (3 << 3) | 2, so order and duplicates
      // are kept exactly as stored.
      for (int i = 0; i < resourceIds_.size(); i++) {
        output.writeString(3, resourceIds_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must mirror writeTo field by field; a condition that differs between the two would make
      // the cached size disagree with the bytes actually written.
      if (resourceType_ != com.valrorio.meridian.trackProto.AssetRequest.ResourceType.LOCATION.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, resourceType_);
      }
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLocationId());
      }
      {
        // Strings are sized without tags first, then one tag byte per element is added, since tag
        // 26 fits in one varint byte. Example: ids ["ab", "c"] give (1 + 2) + (1 + 1) = 5 data
        // bytes plus 2 tag bytes, 7 in all.
        int dataSize = 0;
        for (int i = 0; i < resourceIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(resourceIds_.get(i));
        }
        size += dataSize;
        size += 1 * getResourceIdsList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one AssetRequest; invalid UTF-8 in field 2 or 3 makes the parse fail
      // rather than store replacement characters.
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a length-prefixed AssetRequest, the form that lets several requests follow each
      // other on one stream.
      return (com.valrorio.meridian.trackProto.AssetRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.AssetRequest prototype) {
      // Merging a prototype copies its non-default fields and appends its resource ids to the new
      // builder's empty list, so the builder starts as an equal copy.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for AssetRequest; every setter and clear runs copyOnWrite before touching
     * instance and returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.AssetRequest, Builder> implements
        com.valrorio.meridian.trackProto.AssetRequestOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.AssetRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getResourceTypeValue() {
        return instance.getResourceTypeValue();
      }
      public Builder setResourceTypeValue(int value) {
        copyOnWrite();
        // Lets callers store a number ResourceType does not name, which getResourceType then
        // reports as UNRECOGNIZED.
        instance.setResourceTypeValue(value);
        return this;
      }
      @Override
      public com.valrorio.meridian.trackProto.AssetRequest.ResourceType getResourceType() {
        return instance.getResourceType();
      }
      public Builder setResourceType(com.valrorio.meridian.trackProto.AssetRequest.ResourceType value) {
        copyOnWrite();
        // A null enum throws NullPointerException in the private setter after copyOnWrite; the
        // stored type is unchanged.
        instance.setResourceType(value);
        return this;
      }
      public Builder clearResourceType() {
        copyOnWrite();
        // Clears by writing 0 through the raw setter, which is LOCATION, the default that writeTo
        // leaves out.
        instance.setResourceTypeValue(0);
        return this;
      }

      /**
       * <code>string location_id = 2;</code>
       */
      @Override
      public java.lang.String getLocationId() {
        return instance.getLocationId();
      }
      /**
       * <code>string location_id = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      /**
       * <code>string location_id = 2;</code>
       */
      public Builder setLocationId(
          java.lang.String value) {
        copyOnWrite();
        // Null throws NullPointerException in the private setter, after copyOnWrite has run; the
        // stored location id is unchanged.
        instance.setLocationId(value);
        return this;
      }
      /**
       * <code>string location_id = 2;</code>
       */
      public Builder clearLocationId() {
        copyOnWrite();
        instance.clearLocationId();
        return this;
      }
      /**
       * <code>string location_id = 2;</code>
       */
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationIdBytes(value);
        return this;
      }

      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      @Override
      public java.util.List<java.lang.String>
          getResourceIdsList() {
        // Read-only wrapper so ids can be changed only through the builder methods, which copy
        // first.
        return java.util.Collections.unmodifiableList(
            instance.getResourceIdsList());
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      @Override
      public int getResourceIdsCount() {
        return instance.getResourceIdsCount();
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      @Override
      public java.lang.String getResourceIds(int index) {
        return instance.getResourceIds(index);
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getResourceIdsBytes(int index) {
        return instance.getResourceIdsBytes(index);
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      public Builder setResourceIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setResourceIds(index, value);
        return this;
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      public Builder addResourceIds(
          java.lang.String value) {
        copyOnWrite();
        // Example: addResourceIds("a").addResourceIds("a") keeps both entries; the list allows
        // duplicates and writeTo sends each one.
        instance.addResourceIds(value);
        return this;
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      public Builder addAllResourceIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllResourceIds(values);
        return this;
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      public Builder clearResourceIds() {
        copyOnWrite();
        instance.clearResourceIds();
        return this;
      }
      /**
       * <code>repeated string resource_ids = 3;</code>
       */
      public Builder addResourceIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Fails on invalid UTF-8 before the list is touched, leaving the ids as they were.
        instance.addResourceIdsBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on AssetRequest, following the same cases as
      // AssetRequestList but with three fields to handle.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.AssetRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing; the other fields are an int and a String, which the
          // private setters replace rather than change in place.
          resourceIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.AssetRequest other = (com.valrorio.meridian.trackProto.AssetRequest) arg1;
          // A field counts as set when it differs from its default, so in a merge a LOCATION type
          // or an empty location id in other never overwrites this instance's value. Example: this
          // has type ZONE, other has type LOCATION; the merged type stays ZONE.
          resourceType_ = visitor.visitInt(resourceType_ != 0, resourceType_,
              other.resourceType_ != 0, other.resourceType_);
          locationId_= visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          // Resource ids are appended in a merge: ["a"] merged with ["b"] gives ["a", "b"].
          resourceIds_= visitor.visitList(resourceIds_, other.resourceIds_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each pass reads one tag and dispatches on its whole value, field number and wire
              // type together, so a field sent with an unexpected wire type falls to the default
              // branch and is skipped.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is (1 << 3) | 0, field 1 as a varint; the raw number is stored without
                // checking ResourceType, so unknown values are kept.
                case 8: {
                  int rawValue = input.readEnum();

                  resourceType_ = rawValue;
                  break;
                }
                // 18 is (2 << 3) | 2. If field 2 appears more than once in the input, each
                // occurrence overwrites the last, so the final one wins.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                // Each occurrence of field 3, tag 26, appends one id, so ids spread across the
                // input keep their order.
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();
                  ensureResourceIdsIsMutable();
                  resourceIds_.add(s);
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed request travels with the exception, holding whatever fields were
            // read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates and caches the AssetRequest parser under the class lock, with a second
          // null check inside so only one is installed.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.AssetRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.AssetRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.AssetRequest DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.AssetRequest defaultInstance = new com.valrorio.meridian.trackProto.AssetRequest();
      // Freezes the empty resource id list of the shared default so nothing can be added to it.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.AssetRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AssetRequest> PARSER;

    public static com.google.protobuf.Parser<AssetRequest> parser() {
      // Returns the same cached parser on every call after the first, created on demand in
      // GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over AllAssetRequest's two string fields, each also available as UTF-8 bytes.
   */
  public interface AllAssetRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string location_id = 1;</code>
     */
    java.lang.String getLocationId();
    /**
     * <code>string location_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getLocationIdBytes();

    /**
     * <code>string floor_id = 2;</code>
     */
    java.lang.String getFloorId();
    /**
     * <code>string floor_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getFloorIdBytes();
  }
  /**
   * Message with two strings, a location id as field 1 and a floor id as field 2, and no repeated
   * fields, so MAKE_IMMUTABLE has nothing to freeze.
   */
  public  static final class AllAssetRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AllAssetRequest, AllAssetRequest.Builder> implements
      AllAssetRequestOrBuilder {
    private AllAssetRequest() {
      // Both strings start empty, the value treated as unset when writing.
      locationId_ = "";
      floorId_ = "";
    }
    public static final int LOCATION_ID_FIELD_NUMBER = 1;
    private java.lang.String locationId_;
    /**
     * <code>string location_id = 1;</code>
     */
    @Override
    public java.lang.String getLocationId() {
      return locationId_;
    }
    /**
     * <code>string location_id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    /**
     * <code>string location_id = 1;</code>
     */
    private void setLocationId(
        java.lang.String value) {
      // Null is refused; the empty string is the only way to mark the field unset.
      if (value == null) {
        throw new NullPointerException();
      }
      locationId_ = value;
    }
    /**
     * <code>string location_id = 1;</code>
     */
    private void clearLocationId() {

      // Resets to the empty string taken from the default instance.
      locationId_ = getDefaultInstance().getLocationId();
    }
    /**
     * <code>string location_id = 1;</code>
     */
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before decoding, so the stored string is a faithful decoding of
      // the given bytes.
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    public static final int FLOOR_ID_FIELD_NUMBER = 2;
    private java.lang.String floorId_;
    /**
     * <code>string floor_id = 2;</code>
     */
    @Override
    public java.lang.String getFloorId() {
      return floorId_;
    }
    /**
     * <code>string floor_id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getFloorIdBytes() {
      // Produces a new UTF-8 ByteString on every call; nothing is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(floorId_);
    }
    /**
     * <code>string floor_id = 2;</code>
     */
    private void setFloorId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Any non-null string is accepted, including one that is empty, which the writer then leaves
      // out.
      floorId_ = value;
    }
    /**
     * <code>string floor_id = 2;</code>
     */
    private void clearFloorId() {

      // Resets to the default instance's empty floor id.
      floorId_ = getDefaultInstance().getFloorId();
    }
    /**
     * <code>string floor_id = 2;</code>
     */
    private void setFloorIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 so bad input fails at the setter rather than at
      // parse time on the receiving side.
      checkByteStringIsUtf8(value);
      floorId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: location id "A" with an empty floor id writes three bytes, 0A 01 and then "A";
      // the empty floor id is left out.
      if (!locationId_.isEmpty()) {
        output.writeString(1, getLocationId());
      }
      if (!floorId_.isEmpty()) {
        output.writeString(2, getFloorId());
      }
    }

    @Override
    public int getSerializedSize() {
      // Each string field costs one tag byte, a varint length and its UTF-8 bytes; location "A"
      // and floor "F2" give 3 + 4 = 7. The cache keeps that total after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getLocationId());
      }
      if (!floorId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFloorId());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one AllAssetRequest; an empty buffer gives an instance with both
      // strings empty.
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed AllAssetRequest from the stream, so several can follow each
      // other.
      return (com.valrorio.meridian.trackProto.AllAssetRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AllAssetRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AllAssetRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose instance has both strings empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.AllAssetRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for AllAssetRequest; each setter runs copyOnWrite first and returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.AllAssetRequest, Builder> implements
        com.valrorio.meridian.trackProto.AllAssetRequestOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.AllAssetRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string location_id = 1;</code>
       */
      @Override
      public java.lang.String getLocationId() {
        return instance.getLocationId();
      }
      /**
       * <code>string location_id = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      /**
       * <code>string location_id = 1;</code>
       */
      public Builder setLocationId(
          java.lang.String value) {
        copyOnWrite();
        // Null throws NullPointerException in the private setter after copyOnWrite has run; the
        // values stay unchanged.
        instance.setLocationId(value);
        return this;
      }
      /**
       * <code>string location_id = 1;</code>
       */
      public Builder clearLocationId() {
        copyOnWrite();
        // Clears through the private method, which puts back the default instance's empty string.
        instance.clearLocationId();
        return this;
      }
      /**
       * <code>string location_id = 1;</code>
       */
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws in the private setter, leaving the location id as it was.
        instance.setLocationIdBytes(value);
        return this;
      }

      /**
       * <code>string floor_id = 2;</code>
       */
      @Override
      public java.lang.String getFloorId() {
        return instance.getFloorId();
      }
      /**
       * <code>string floor_id = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getFloorIdBytes() {
        return instance.getFloorIdBytes();
      }
      /**
       * <code>string floor_id = 2;</code>
       */
      public Builder setFloorId(
          java.lang.String value) {
        copyOnWrite();
        // Sets field 2; a later call replaces the earlier value rather than adding to it.
        instance.setFloorId(value);
        return this;
      }
      /**
       * <code>string floor_id = 2;</code>
       */
      public Builder clearFloorId() {
        copyOnWrite();
        // Resets the floor id to empty, so it is no longer written.
        instance.clearFloorId();
        return this;
      }
      /**
       * <code>string floor_id = 2;</code>
       */
      public Builder setFloorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFloorIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on AllAssetRequest; with only two strings,
      // MAKE_IMMUTABLE has nothing to freeze.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.AllAssetRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list fields exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.AllAssetRequest other = (com.valrorio.meridian.trackProto.AllAssetRequest) arg1;
          // In a merge a non-empty string in other replaces this one and an empty one leaves it.
          // Example: this has location "L" and floor "F0", other has location "" and floor "F1";
          // the result has location "L" and floor "F1".
          locationId_= visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          floorId_= visitor.visitString(!floorId_.isEmpty(), floorId_,
              !other.floorId_.isEmpty(), other.floorId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Reads tags until readTag returns 0 at the end of input; unknown tags are skipped
              // by the default branch.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is (1 << 3) | 2, the location id; a later occurrence overwrites an earlier
                // one.
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                // 18 is (2 << 3) | 2, the floor id; the string must be valid UTF-8 or the parse
                // fails.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  floorId_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The exception carries this instance with whichever of the two strings were already
            // read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the AllAssetRequest parser once under the class lock and caches it in the
          // volatile PARSER.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.AllAssetRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.AllAssetRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.AllAssetRequest DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.AllAssetRequest defaultInstance = new com.valrorio.meridian.trackProto.AllAssetRequest();
      // Freezes the shared default, though with no lists this changes nothing visible.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.AllAssetRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AllAssetRequest> PARSER;

    public static com.google.protobuf.Parser<AllAssetRequest> parser() {
      // Returns the cached AllAssetRequest parser, created on the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over Tag's id and name, each as a String and as UTF-8 bytes.
   */
  public interface TagOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     */
    java.lang.String getName();
    /**
     * <code>string name = 2;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();
  }
  /**
   * Message holding an id as field 1 and a name as field 2; AssetUpdate carries a list of these as
   * field 19, each written with this type's serialized size as its length prefix.
   */
  public  static final class Tag extends
      com.google.protobuf.GeneratedMessageLite<
          Tag, Tag.Builder> implements
      TagOrBuilder {
    private Tag() {
      // Both strings start empty, so a new Tag encodes as zero bytes.
      id_ = "";
      name_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setId(
        java.lang.String value) {
      // Null is refused so id_ stays a String; the empty string marks the field unset.
      if (value == null) {
        throw new NullPointerException();
      }
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

      // Resets the id to the default instance's empty string.
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before storing the decoded id.
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;
    /**
     * <code>string name = 2;</code>
     */
    @Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      // Encodes the name to a new UTF-8 ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string, empty included, is stored as given.
      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

      // Resets the name to the default instance's empty string.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before storing the decoded name.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the id and then the name, each only if non-empty; id "7" with an empty name gives
      // three bytes.
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!name_.isEmpty()) {
        output.writeString(2, getName());
      }
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first call. Example: id "ab" and name "cde" give (1 + 1 + 2) + (1 + 1 +
      // 3) = 9 bytes, which AssetUpdate prefixes with a length byte when nesting.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one Tag; unknown fields in it are skipped and dropped.
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.Tag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed Tag, so tags can be streamed one after another.
      return (com.valrorio.meridian.trackProto.Tag) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.Tag parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.Tag) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.Tag parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.Tag) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose instance has an empty id and name.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.Tag prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for Tag; setters copy on write and return this, and build() yields the
     * frozen message AssetUpdate's addTags expects.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.Tag, Builder> implements
        com.valrorio.meridian.trackProto.TagOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.Tag.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       */
      @Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        // Null throws in the private setter after copyOnWrite has run; the id is unchanged.
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        // Resets the id to the empty string through the private clear.
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string name = 2;</code>
       */
      @Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        // Null throws in the private setter after copyOnWrite has run; the name is unchanged.
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on Tag, with two string fields and no lists.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.Tag();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.Tag other = (com.valrorio.meridian.trackProto.Tag) arg1;
          // A non-empty id or name in other replaces this instance's; an empty one leaves it as it
          // is.
          id_= visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          name_= visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is (1 << 3) | 2, the id; a later occurrence overwrites an earlier one.
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                // 18 is (2 << 3) | 2, the name; invalid UTF-8 fails the parse.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed Tag travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the Tag parser once under the class lock and caches it in the volatile PARSER.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.Tag> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.Tag.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.Tag DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.Tag defaultInstance = new com.valrorio.meridian.trackProto.Tag();
      // Freezes the shared default Tag before it is published in DEFAULT_INSTANCE.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.Tag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Tag> PARSER;

    public static com.google.protobuf.Parser<Tag> parser() {
      // Returns the cached Tag parser, which AssetUpdate's field 19 parsing also uses.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over ZoneEvent's action, as raw number and as enum, and its zone id.
   */
  public interface ZoneEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Raw stored number for field 1, which may be one Action does not name.
     */
    int getActionValue();
    com.valrorio.meridian.trackProto.ZoneEvent.Action getAction();

    /**
     * <code>uint64 zone_id = 2;</code>
     */
    long getZoneId();
  }
  /**
   * Message with an Action as field 1 and an unsigned 64-bit zone id as field 2; both default to
   * 0, so an EXIT event for zone 0 encodes as zero bytes.
   */
  public  static final class ZoneEvent extends
      com.google.protobuf.GeneratedMessageLite<
          ZoneEvent, ZoneEvent.Builder> implements
      ZoneEventOrBuilder {
    /**
     * No setup is needed: the int and the long start at 0, already their defaults.
     */
    private ZoneEvent() {
    }
    /**
     * Names EXIT as 0, the default that is not written, and ENTER as 1; any other stored number
     * reads as UNRECOGNIZED.
     */
    public enum Action
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>EXIT = 0;</code>
       */
      EXIT(0),
      /**
       * <code>ENTER = 1;</code>
       */
      ENTER(1),
      /**
       * Not a wire value; forNumber never returns it and getAction substitutes it for unnamed
       * numbers.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>EXIT = 0;</code>
       */
      public static final int EXIT_VALUE = 0;
      /**
       * <code>ENTER = 1;</code>
       */
      public static final int ENTER_VALUE = 1;


      @Override
      public final int getNumber() {
        // Returns the construction number, -1 for UNRECOGNIZED.
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Action valueOf(int value) {
        return forNumber(value);
      }

      public static Action forNumber(int value) {
        // Gives EXIT for 0, ENTER for 1 and null for anything else, -1 included.
        switch (value) {
          case 0: return EXIT;
          case 1: return ENTER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Action>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup adapter for library code; it defers to forNumber, so unknown numbers give null.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Action> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Action>() {
              @Override
              public Action findValueByNumber(int number) {
                return Action.forNumber(number);
              }
            };

      private final int value;

      private Action(int value) {
        this.value = value;
      }
    }

    public static final int ACTION_FIELD_NUMBER = 1;
    /**
     * Stores the raw number so unnamed values survive a parse and a re-serialize.
     */
    private int action_;
    @Override
    public int getActionValue() {
      return action_;
    }
    @Override
    public com.valrorio.meridian.trackProto.ZoneEvent.Action getAction() {
      // Example: a stored 1 gives ENTER, while a stored 4 gives UNRECOGNIZED; getActionValue still
      // returns 4.
      com.valrorio.meridian.trackProto.ZoneEvent.Action result = com.valrorio.meridian.trackProto.ZoneEvent.Action.forNumber(action_);
      return result == null ? com.valrorio.meridian.trackProto.ZoneEvent.Action.UNRECOGNIZED : result;
    }
    private void setActionValue(int value) {
      // Stores any int without checking it against Action.
      action_ = value;
    }
    private void setAction(com.valrorio.meridian.trackProto.ZoneEvent.Action value) {
      if (value == null) {
        throw new NullPointerException();
      }
      action_ = value.getNumber();
    }
    private void clearAction() {
      // Sets 0 directly, the number of EXIT, rather than going through the default instance as the
      // string clears do.
      action_ = 0;
    }

    public static final int ZONE_ID_FIELD_NUMBER = 2;
    /**
     * Holds an unsigned 64-bit value in a signed long: numbers above Long.MAX_VALUE appear
     * negative, e.g. 2^64 - 1 reads as -1, and Long.toUnsignedString shows the intended value.
     */
    private long zoneId_;
    /**
     * <code>uint64 zone_id = 2;</code>
     */
    @Override
    public long getZoneId() {
      return zoneId_;
    }
    /**
     * <code>uint64 zone_id = 2;</code>
     */
    private void setZoneId(long value) {
      
      // Any long is accepted; negative values stand for the upper half of the unsigned range and
      // are written as 10-byte varints.
      zoneId_ = value;
    }
    /**
     * <code>uint64 zone_id = 2;</code>
     */
    private void clearZoneId() {

      // Zero is the default, so a cleared zone id is not written.
      zoneId_ = 0L;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the action only when it is not EXIT, then the zone id only when non-zero.
      if (action_ != com.valrorio.meridian.trackProto.ZoneEvent.Action.EXIT.getNumber()) {
        output.writeEnum(1, action_);
      }
      if (zoneId_ != 0L) {
        output.writeUInt64(2, zoneId_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeUInt64Size treats zoneId_ as unsigned: zone id 300 takes one tag byte plus two
      // varint bytes, so the field adds 3; with action ENTER the event totals 5 bytes.
      if (action_ != com.valrorio.meridian.trackProto.ZoneEvent.Action.EXIT.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, action_);
      }
      if (zoneId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, zoneId_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one ZoneEvent; an empty buffer gives EXIT and zone 0.
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed ZoneEvent from the stream.
      return (com.valrorio.meridian.trackProto.ZoneEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.ZoneEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.ZoneEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose instance has action EXIT and zone id 0.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.ZoneEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for ZoneEvent; each setter copies on write and returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.ZoneEvent, Builder> implements
        com.valrorio.meridian.trackProto.ZoneEventOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.ZoneEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getActionValue() {
        return instance.getActionValue();
      }
      public Builder setActionValue(int value) {
        copyOnWrite();
        // Allows storing a number Action does not name, later reported as UNRECOGNIZED.
        instance.setActionValue(value);
        return this;
      }
      @Override
      public com.valrorio.meridian.trackProto.ZoneEvent.Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(com.valrorio.meridian.trackProto.ZoneEvent.Action value) {
        copyOnWrite();
        // A null enum throws in the private setter after copyOnWrite; the action is unchanged.
        instance.setAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        // Resets the action to 0, EXIT.
        instance.clearAction();
        return this;
      }

      /**
       * <code>uint64 zone_id = 2;</code>
       */
      @Override
      public long getZoneId() {
        return instance.getZoneId();
      }
      /**
       * <code>uint64 zone_id = 2;</code>
       */
      public Builder setZoneId(long value) {
        copyOnWrite();
        // Stores the long as given; see zoneId_ for how values at or above 2^63 are represented.
        instance.setZoneId(value);
        return this;
      }
      /**
       * <code>uint64 zone_id = 2;</code>
       */
      public Builder clearZoneId() {
        copyOnWrite();
        // Resets the zone id to 0, which is then left out when writing.
        instance.clearZoneId();
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on ZoneEvent, with two scalar fields and no lists.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.ZoneEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.ZoneEvent other = (com.valrorio.meridian.trackProto.ZoneEvent) arg1;
          // Example: merging other with action EXIT and zone 7 into this with action ENTER and
          // zone 3 gives ENTER and zone 7, since EXIT is 0 and counts as unset while 7 does not.
          action_ = visitor.visitInt(action_ != 0, action_,
              other.action_ != 0, other.action_);
          zoneId_ = visitor.visitLong(zoneId_ != 0L, zoneId_,
              other.zoneId_ != 0L, other.zoneId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is (1 << 3) | 0; the raw action number is stored unchecked.
                case 8: {
                  int rawValue = input.readEnum();

                  action_ = rawValue;
                  break;
                }
                // 16 is (2 << 3) | 0, field 2 as a varint; readUInt64 returns the raw 64 bits in a
                // long.
                case 16: {

                  zoneId_ = input.readUInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed event travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the ZoneEvent parser once under the class lock and caches it.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.ZoneEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.ZoneEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.ZoneEvent DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.ZoneEvent defaultInstance = new com.valrorio.meridian.trackProto.ZoneEvent();
      // Freezes the shared default ZoneEvent before publishing it.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.ZoneEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZoneEvent> PARSER;

    public static com.google.protobuf.Parser<ZoneEvent> parser() {
      // Returns the cached ZoneEvent parser, which AssetUpdate's field 21 parsing also uses.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over MapEvent's action and its map id string.
   */
  public interface MapEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getActionValue();
    com.valrorio.meridian.trackProto.MapEvent.Action getAction();

    /**
     * <code>string map_id = 2;</code>
     */
    java.lang.String getMapId();
    /**
     * <code>string map_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getMapIdBytes();
  }
  /**
   * Message with an Action as field 1 and a string map id as field 2; its Action enum is a
   * separate type from ZoneEvent.Action with the same numbers, so one cannot be passed where the
   * other is expected.
   */
  public  static final class MapEvent extends
      com.google.protobuf.GeneratedMessageLite<
          MapEvent, MapEvent.Builder> implements
      MapEventOrBuilder {
    private MapEvent() {
      // The map id starts empty; the action field starts at 0, EXIT.
      mapId_ = "";
    }
    /**
     * EXIT is 0 and is the default left off the wire; ENTER is 1.
     */
    public enum Action
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>EXIT = 0;</code>
       */
      EXIT(0),
      /**
       * <code>ENTER = 1;</code>
       */
      ENTER(1),
      /**
       * Stands for stored numbers without a name; forNumber never returns it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>EXIT = 0;</code>
       */
      public static final int EXIT_VALUE = 0;
      /**
       * <code>ENTER = 1;</code>
       */
      public static final int ENTER_VALUE = 1;


      @Override
      public final int getNumber() {
        // Returns the construction number, -1 for UNRECOGNIZED.
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Action valueOf(int value) {
        return forNumber(value);
      }

      public static Action forNumber(int value) {
        // Gives EXIT for 0, ENTER for 1 and null otherwise.
        switch (value) {
          case 0: return EXIT;
          case 1: return ENTER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Action>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup adapter that defers to forNumber for library code.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Action> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Action>() {
              @Override
              public Action findValueByNumber(int number) {
                return Action.forNumber(number);
              }
            };

      private final int value;

      private Action(int value) {
        this.value = value;
      }
    }

    public static final int ACTION_FIELD_NUMBER = 1;
    /**
     * Raw action number, kept even when Action has no name for it.
     */
    private int action_;
    @Override
    public int getActionValue() {
      return action_;
    }
    @Override
    public com.valrorio.meridian.trackProto.MapEvent.Action getAction() {
      // Example: a stored 0 gives EXIT and a stored 2 gives UNRECOGNIZED.
      com.valrorio.meridian.trackProto.MapEvent.Action result = com.valrorio.meridian.trackProto.MapEvent.Action.forNumber(action_);
      return result == null ? com.valrorio.meridian.trackProto.MapEvent.Action.UNRECOGNIZED : result;
    }
    private void setActionValue(int value) {
      // Stores any int unchecked.
      action_ = value;
    }
    private void setAction(com.valrorio.meridian.trackProto.MapEvent.Action value) {
      if (value == null) {
        throw new NullPointerException();
      }
      action_ = value.getNumber();
    }
    private void clearAction() {
      // Resets to 0, EXIT.
      action_ = 0;
    }

    public static final int MAP_ID_FIELD_NUMBER = 2;
    private java.lang.String mapId_;
    /**
     * <code>string map_id = 2;</code>
     */
    @Override
    public java.lang.String getMapId() {
      // Returns the stored map id, empty when unset.
      return mapId_;
    }
    /**
     * <code>string map_id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getMapIdBytes() {
      // Encodes to a new UTF-8 ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(mapId_);
    }
    /**
     * <code>string map_id = 2;</code>
     */
    private void setMapId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; the empty string marks the field unset.
      mapId_ = value;
    }
    /**
     * <code>string map_id = 2;</code>
     */
    private void clearMapId() {

      // Resets the map id to the default instance's empty string.
      mapId_ = getDefaultInstance().getMapId();
    }
    /**
     * <code>string map_id = 2;</code>
     */
    private void setMapIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      mapId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: action ENTER and map id "m" write 08 01, then 12 01 and the byte for "m", five
      // bytes in all.
      if (action_ != com.valrorio.meridian.trackProto.MapEvent.Action.EXIT.getNumber()) {
        output.writeEnum(1, action_);
      }
      if (!mapId_.isEmpty()) {
        output.writeString(2, getMapId());
      }
    }

    @Override
    public int getSerializedSize() {
      // Mirrors writeTo and caches the total; the five-byte example above gives 2 + 3.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (action_ != com.valrorio.meridian.trackProto.MapEvent.Action.EXIT.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, action_);
      }
      if (!mapId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMapId());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one MapEvent; unknown fields are dropped.
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed MapEvent from the stream.
      return (com.valrorio.meridian.trackProto.MapEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.MapEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.MapEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.MapEvent) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose instance has action EXIT and an empty map id.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.MapEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for MapEvent; setters copy on write and return this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.MapEvent, Builder> implements
        com.valrorio.meridian.trackProto.MapEventOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.MapEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getActionValue() {
        return instance.getActionValue();
      }
      public Builder setActionValue(int value) {
        copyOnWrite();
        // Allows storing a number Action does not name.
        instance.setActionValue(value);
        return this;
      }
      @Override
      public com.valrorio.meridian.trackProto.MapEvent.Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(com.valrorio.meridian.trackProto.MapEvent.Action value) {
        copyOnWrite();
        // A null enum throws in the private setter after copyOnWrite.
        instance.setAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

      /**
       * <code>string map_id = 2;</code>
       */
      @Override
      public java.lang.String getMapId() {
        return instance.getMapId();
      }
      /**
       * <code>string map_id = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getMapIdBytes() {
        return instance.getMapIdBytes();
      }
      /**
       * <code>string map_id = 2;</code>
       */
      public Builder setMapId(
          java.lang.String value) {
        copyOnWrite();
        // Null throws in the private setter after copyOnWrite; the map id is unchanged.
        instance.setMapId(value);
        return this;
      }
      /**
       * <code>string map_id = 2;</code>
       */
      public Builder clearMapId() {
        copyOnWrite();
        // Resets the map id to empty, so it is no longer written.
        instance.clearMapId();
        return this;
      }
      /**
       * <code>string map_id = 2;</code>
       */
      public Builder setMapIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMapIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on MapEvent, with two fields and no lists.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.MapEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.MapEvent other = (com.valrorio.meridian.trackProto.MapEvent) arg1;
          // In a merge a non-zero action or a non-empty map id in other replaces this instance's
          // value; defaults in other leave it alone.
          action_ = visitor.visitInt(action_ != 0, action_,
              other.action_ != 0, other.action_);
          mapId_= visitor.visitString(!mapId_.isEmpty(), mapId_,
              !other.mapId_.isEmpty(), other.mapId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is (1 << 3) | 0, the action as a raw varint.
                case 8: {
                  int rawValue = input.readEnum();

                  action_ = rawValue;
                  break;
                }
                // 18 is (2 << 3) | 2, the map id; a later occurrence overwrites an earlier one.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  mapId_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed MapEvent travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the MapEvent parser once under the class lock and caches it.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.MapEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.MapEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.MapEvent DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.MapEvent defaultInstance = new com.valrorio.meridian.trackProto.MapEvent();
      // Freezes the shared default MapEvent.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.MapEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MapEvent> PARSER;

    public static com.google.protobuf.Parser<MapEvent> parser() {
      // Returns the cached MapEvent parser, which AssetUpdate's field 22 parsing also uses.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over all 22 fields of AssetUpdate, giving strings both as String and as UTF-8 bytes
   * and lists both whole and by index.
   */
  public interface AssetUpdateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string mac = 1;</code>
     */
    java.lang.String getMac();
    /**
     * <code>string mac = 1;</code>
     */
    com.google.protobuf.ByteString
        getMacBytes();

    /**
     * <code>string id = 2;</code>
     */
    java.lang.String getId();
    /**
     * <code>string id = 2;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 3;</code>
     */
    java.lang.String getName();
    /**
     * <code>string name = 3;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string location_id = 4;</code>
     */
    java.lang.String getLocationId();
    /**
     * <code>string location_id = 4;</code>
     */
    com.google.protobuf.ByteString
        getLocationIdBytes();

    /**
     * <code>string map_id = 5;</code>
     */
    java.lang.String getMapId();
    /**
     * <code>string map_id = 5;</code>
     */
    com.google.protobuf.ByteString
        getMapIdBytes();

    /**
     * <code>double x = 6;</code>
     */
    double getX();

    /**
     * <code>double y = 7;</code>
     */
    double getY();

    /**
     * Raw number for field 8, possibly one EventType does not name.
     */
    int getEventTypeValue();
    com.valrorio.meridian.trackProto.AssetUpdate.EventType getEventType();

    /**
     * <code>int64 timestamp = 9;</code>
     */
    long getTimestamp();

    /**
     * <code>string created = 10;</code>
     */
    java.lang.String getCreated();
    /**
     * <code>string created = 10;</code>
     */
    com.google.protobuf.ByteString
        getCreatedBytes();

    /**
     * <code>string modified = 11;</code>
     */
    java.lang.String getModified();
    /**
     * <code>string modified = 11;</code>
     */
    com.google.protobuf.ByteString
        getModifiedBytes();

    /**
     * <code>string external_id = 12;</code>
     */
    java.lang.String getExternalId();
    /**
     * <code>string external_id = 12;</code>
     */
    com.google.protobuf.ByteString
        getExternalIdBytes();

    /**
     * <code>string image_url = 13;</code>
     */
    java.lang.String getImageUrl();
    /**
     * <code>string image_url = 13;</code>
     */
    com.google.protobuf.ByteString
        getImageUrlBytes();

    /**
     * <code>double battery_level = 14;</code>
     */
    double getBatteryLevel();

    /**
     * <code>double control_x = 15;</code>
     */
    double getControlX();

    /**
     * <code>double control_y = 16;</code>
     */
    double getControlY();

    /**
     * <code>bool is_control_tag = 17;</code>
     */
    boolean getIsControlTag();

    /**
     * <code>int64 current_zone_id = 18;</code>
     */
    long getCurrentZoneId();

    /**
     * Nested Tag messages of field 19, in stored order.
     */
    java.util.List<com.valrorio.meridian.trackProto.Tag> 
        getTagsList();
    com.valrorio.meridian.trackProto.Tag getTags(int index);
    int getTagsCount();

    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    java.util.List<java.lang.String>
        getTagIdsList();
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    int getTagIdsCount();
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    java.lang.String getTagIds(int index);
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    com.google.protobuf.ByteString
        getTagIdsBytes(int index);

    /**
     * Nested ZoneEvent messages of field 21, in stored order.
     */
    java.util.List<com.valrorio.meridian.trackProto.ZoneEvent> 
        getZoneEventsList();
    com.valrorio.meridian.trackProto.ZoneEvent getZoneEvents(int index);
    int getZoneEventsCount();

    /**
     * Nested MapEvent messages of field 22, in stored order.
     */
    java.util.List<com.valrorio.meridian.trackProto.MapEvent> 
        getMapEventsList();
    com.valrorio.meridian.trackProto.MapEvent getMapEvents(int index);
    int getMapEventsCount();
  }
  /**
   * Message with 22 fields numbered 1 to 22: eighteen singular strings, doubles, longs, an enum
   * and a bool, then four lists holding Tag messages, tag id strings, ZoneEvent messages and
   * MapEvent messages. Each singular field is omitted at its default, each list element carries
   * its own tag, and fields from 16 upward need two tag bytes.
   */
  public  static final class AssetUpdate extends
      com.google.protobuf.GeneratedMessageLite<
          AssetUpdate, AssetUpdate.Builder> implements
      AssetUpdateOrBuilder {
    private AssetUpdate() {
      // Every string starts empty and every list as the shared empty list, so no getter returns
      // null; the numeric fields and the bool rely on Java's zero defaults.
      mac_ = "";
      id_ = "";
      name_ = "";
      locationId_ = "";
      mapId_ = "";
      created_ = "";
      modified_ = "";
      externalId_ = "";
      imageUrl_ = "";
      tags_ = emptyProtobufList();
      tagIds_ = emptyProtobufList();
      zoneEvents_ = emptyProtobufList();
      mapEvents_ = emptyProtobufList();
    }
    /**
     * DELETE is 0 and so the default: an update whose event type is never set reads back as DELETE
     * and is not written, so UPDATE must be set explicitly.
     */
    public enum EventType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>DELETE = 0;</code>
       */
      DELETE(0),
      /**
       * <code>UPDATE = 1;</code>
       */
      UPDATE(1),
      /**
       * Stands for stored numbers without a name; forNumber never returns it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>DELETE = 0;</code>
       */
      public static final int DELETE_VALUE = 0;
      /**
       * <code>UPDATE = 1;</code>
       */
      public static final int UPDATE_VALUE = 1;


      @Override
      public final int getNumber() {
        // Returns the construction number, -1 for UNRECOGNIZED.
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static EventType valueOf(int value) {
        return forNumber(value);
      }

      public static EventType forNumber(int value) {
        // Gives DELETE for 0, UPDATE for 1 and null for any other number.
        switch (value) {
          case 0: return DELETE;
          case 1: return UPDATE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<EventType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup adapter that defers to forNumber for library code.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          EventType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
              @Override
              public EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
              }
            };

      private final int value;

      private EventType(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int MAC_FIELD_NUMBER = 1;
    /**
     * String for field 1, stored as given; nothing here checks its format.
     */
    private java.lang.String mac_;
    /**
     * <code>string mac = 1;</code>
     */
    @Override
    public java.lang.String getMac() {
      return mac_;
    }
    /**
     * <code>string mac = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getMacBytes() {
      // Encodes to a new UTF-8 ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(mac_);
    }
    /**
     * <code>string mac = 1;</code>
     */
    private void setMac(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; the empty string marks the field unset.
      mac_ = value;
    }
    /**
     * <code>string mac = 1;</code>
     */
    private void clearMac() {

      // Resets to the default instance's empty string.
      mac_ = getDefaultInstance().getMac();
    }
    /**
     * <code>string mac = 1;</code>
     */
    private void setMacBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing the decoded value.
      checkByteStringIsUtf8(value);
      mac_ = value.toStringUtf8();
    }

    public static final int ID_FIELD_NUMBER = 2;
    private java.lang.String id_;
    /**
     * <code>string id = 2;</code>
     */
    @Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes the id to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 2;</code>
     */
    private void setId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      id_ = value;
    }
    /**
     * <code>string id = 2;</code>
     */
    private void clearId() {

      // Resets the id to empty, which drops it from the encoding.
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 2;</code>
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private java.lang.String name_;
    /**
     * <code>string name = 3;</code>
     */
    @Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      // Encodes the name to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      name_ = value;
    }
    /**
     * <code>string name = 3;</code>
     */
    private void clearName() {

      // Resets the name to empty.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public static final int LOCATION_ID_FIELD_NUMBER = 4;
    private java.lang.String locationId_;
    /**
     * <code>string location_id = 4;</code>
     */
    @Override
    public java.lang.String getLocationId() {
      return locationId_;
    }
    /**
     * <code>string location_id = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLocationIdBytes() {
      // Encodes the location id to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(locationId_);
    }
    /**
     * <code>string location_id = 4;</code>
     */
    private void setLocationId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; the empty string marks the field unset.
      locationId_ = value;
    }
    /**
     * <code>string location_id = 4;</code>
     */
    private void clearLocationId() {

      // Resets the location id to empty.
      locationId_ = getDefaultInstance().getLocationId();
    }
    /**
     * <code>string location_id = 4;</code>
     */
    private void setLocationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      locationId_ = value.toStringUtf8();
    }

    public static final int MAP_ID_FIELD_NUMBER = 5;
    private java.lang.String mapId_;
    /**
     * <code>string map_id = 5;</code>
     */
    @Override
    public java.lang.String getMapId() {
      return mapId_;
    }
    /**
     * <code>string map_id = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getMapIdBytes() {
      // Encodes the map id to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(mapId_);
    }
    /**
     * <code>string map_id = 5;</code>
     */
    private void setMapId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; the empty string marks the field unset.
      mapId_ = value;
    }
    /**
     * <code>string map_id = 5;</code>
     */
    private void clearMapId() {

      // Resets the map id to empty.
      mapId_ = getDefaultInstance().getMapId();
    }
    /**
     * <code>string map_id = 5;</code>
     */
    private void setMapIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      mapId_ = value.toStringUtf8();
    }

    public static final int X_FIELD_NUMBER = 6;
    /**
     * Coordinate stored as a double. writeTo compares against 0D, and since -0.0 == 0.0 in Java a
     * negative zero is not written and parses back as +0.0.
     */
    private double x_;
    /**
     * <code>double x = 6;</code>
     */
    @Override
    public double getX() {
      return x_;
    }
    /**
     * <code>double x = 6;</code>
     */
    private void setX(double value) {
      
      // Accepts any double, NaN included; NaN differs from 0D, so it is written and read back as
      // NaN.
      x_ = value;
    }
    /**
     * <code>double x = 6;</code>
     */
    private void clearX() {

      // Resets to 0, which is indistinguishable from never set.
      x_ = 0D;
    }

    public static final int Y_FIELD_NUMBER = 7;
    /**
     * Second coordinate, handled exactly like x_, including the loss of a negative zero's sign.
     */
    private double y_;
    /**
     * <code>double y = 7;</code>
     */
    @Override
    public double getY() {
      return y_;
    }
    /**
     * <code>double y = 7;</code>
     */
    private void setY(double value) {
      
      // Accepts any double without range checks.
      y_ = value;
    }
    /**
     * <code>double y = 7;</code>
     */
    private void clearY() {

      // Resets to 0, which is not written.
      y_ = 0D;
    }

    public static final int EVENT_TYPE_FIELD_NUMBER = 8;
    /**
     * Raw number for field 8, kept even when EventType has no name for it.
     */
    private int eventType_;
    @Override
    public int getEventTypeValue() {
      return eventType_;
    }
    @Override
    public com.valrorio.meridian.trackProto.AssetUpdate.EventType getEventType() {
      // Example: a stored 1 gives UPDATE, a stored 0 gives DELETE, and a stored 5 gives
      // UNRECOGNIZED.
      com.valrorio.meridian.trackProto.AssetUpdate.EventType result = com.valrorio.meridian.trackProto.AssetUpdate.EventType.forNumber(eventType_);
      return result == null ? com.valrorio.meridian.trackProto.AssetUpdate.EventType.UNRECOGNIZED : result;
    }
    private void setEventTypeValue(int value) {
      // Stores any int without checking it against EventType.
      eventType_ = value;
    }
    private void setEventType(com.valrorio.meridian.trackProto.AssetUpdate.EventType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Stores the constant's number; passing UNRECOGNIZED stores -1.
      eventType_ = value.getNumber();
    }
    private void clearEventType() {
      // Resets to 0, DELETE, the default that writeTo leaves out.
      eventType_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 9;
    /**
     * Signed int64; a negative value costs ten varint bytes on the wire because int64 is not
     * zigzag-encoded, and 0 is not written at all.
     */
    private long timestamp_;
    /**
     * <code>int64 timestamp = 9;</code>
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 9;</code>
     */
    private void setTimestamp(long value) {
      
      // Stores the value as given; no unit or range is checked here.
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 9;</code>
     */
    private void clearTimestamp() {

      // Resets to 0, indistinguishable from never set.
      timestamp_ = 0L;
    }

    public static final int CREATED_FIELD_NUMBER = 10;
    /**
     * Free text for field 10; nothing here parses or checks its format.
     */
    private java.lang.String created_;
    /**
     * <code>string created = 10;</code>
     */
    @Override
    public java.lang.String getCreated() {
      return created_;
    }
    /**
     * <code>string created = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getCreatedBytes() {
      // Encodes to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(created_);
    }
    /**
     * <code>string created = 10;</code>
     */
    private void setCreated(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      created_ = value;
    }
    /**
     * <code>string created = 10;</code>
     */
    private void clearCreated() {

      // Resets to empty.
      created_ = getDefaultInstance().getCreated();
    }
    /**
     * <code>string created = 10;</code>
     */
    private void setCreatedBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      created_ = value.toStringUtf8();
    }

    public static final int MODIFIED_FIELD_NUMBER = 11;
    private java.lang.String modified_;
    /**
     * <code>string modified = 11;</code>
     */
    @Override
    public java.lang.String getModified() {
      return modified_;
    }
    /**
     * <code>string modified = 11;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getModifiedBytes() {
      // Encodes to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(modified_);
    }
    /**
     * <code>string modified = 11;</code>
     */
    private void setModified(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      modified_ = value;
    }
    /**
     * <code>string modified = 11;</code>
     */
    private void clearModified() {

      // Resets to empty.
      modified_ = getDefaultInstance().getModified();
    }
    /**
     * <code>string modified = 11;</code>
     */
    private void setModifiedBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      modified_ = value.toStringUtf8();
    }

    public static final int EXTERNAL_ID_FIELD_NUMBER = 12;
    private java.lang.String externalId_;
    /**
     * <code>string external_id = 12;</code>
     */
    @Override
    public java.lang.String getExternalId() {
      return externalId_;
    }
    /**
     * <code>string external_id = 12;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getExternalIdBytes() {
      // Encodes to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(externalId_);
    }
    /**
     * <code>string external_id = 12;</code>
     */
    private void setExternalId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      externalId_ = value;
    }
    /**
     * <code>string external_id = 12;</code>
     */
    private void clearExternalId() {

      // Resets to empty.
      externalId_ = getDefaultInstance().getExternalId();
    }
    /**
     * <code>string external_id = 12;</code>
     */
    private void setExternalIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      externalId_ = value.toStringUtf8();
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 13;
    /**
     * Plain string for field 13; it is not parsed or validated as an address here.
     */
    private java.lang.String imageUrl_;
    /**
     * <code>string image_url = 13;</code>
     */
    @Override
    public java.lang.String getImageUrl() {
      return imageUrl_;
    }
    /**
     * <code>string image_url = 13;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getImageUrlBytes() {
      // Encodes to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
    }
    /**
     * <code>string image_url = 13;</code>
     */
    private void setImageUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Null is refused; any other string is stored unchanged.
      imageUrl_ = value;
    }
    /**
     * <code>string image_url = 13;</code>
     */
    private void clearImageUrl() {

      // Resets to empty.
      imageUrl_ = getDefaultInstance().getImageUrl();
    }
    /**
     * <code>string image_url = 13;</code>
     */
    private void setImageUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);
      imageUrl_ = value.toStringUtf8();
    }

    public static final int BATTERY_LEVEL_FIELD_NUMBER = 14;
    /**
     * No range is enforced; any double is stored, and 0 cannot be told apart from unset because it
     * is not written.
     */
    private double batteryLevel_;
    /**
     * <code>double battery_level = 14;</code>
     */
    @Override
    public double getBatteryLevel() {
      return batteryLevel_;
    }
    /**
     * <code>double battery_level = 14;</code>
     */
    private void setBatteryLevel(double value) {
      
      // Stores the value as given.
      batteryLevel_ = value;
    }
    /**
     * <code>double battery_level = 14;</code>
     */
    private void clearBatteryLevel() {

      // Resets to 0.
      batteryLevel_ = 0D;
    }

    public static final int CONTROL_X_FIELD_NUMBER = 15;
    /**
     * Double for field 15, tag 121, which fits in one varint byte.
     */
    private double controlX_;
    /**
     * <code>double control_x = 15;</code>
     */
    @Override
    public double getControlX() {
      return controlX_;
    }
    /**
     * <code>double control_x = 15;</code>
     */
    private void setControlX(double value) {
      
      // Stores the value as given.
      controlX_ = value;
    }
    /**
     * <code>double control_x = 15;</code>
     */
    private void clearControlX() {

      // Resets to 0.
      controlX_ = 0D;
    }

    public static final int CONTROL_Y_FIELD_NUMBER = 16;
    /**
     * Double for field 16, the first field whose tag, 129, needs two varint bytes, so a set value
     * costs 10 bytes rather than 9.
     */
    private double controlY_;
    /**
     * <code>double control_y = 16;</code>
     */
    @Override
    public double getControlY() {
      return controlY_;
    }
    /**
     * <code>double control_y = 16;</code>
     */
    private void setControlY(double value) {
      
      // Stores the value as given.
      controlY_ = value;
    }
    /**
     * <code>double control_y = 16;</code>
     */
    private void clearControlY() {

      // Resets to 0.
      controlY_ = 0D;
    }

    public static final int IS_CONTROL_TAG_FIELD_NUMBER = 17;
    /**
     * false is the default and is not written, so only true costs bytes: two for tag 136 and one
     * for the value.
     */
    private boolean isControlTag_;
    /**
     * <code>bool is_control_tag = 17;</code>
     */
    @Override
    public boolean getIsControlTag() {
      return isControlTag_;
    }
    /**
     * <code>bool is_control_tag = 17;</code>
     */
    private void setIsControlTag(boolean value) {
      
      // Stores the flag as given.
      isControlTag_ = value;
    }
    /**
     * <code>bool is_control_tag = 17;</code>
     */
    private void clearIsControlTag() {

      // Resets to false, which drops the field from the encoding.
      isControlTag_ = false;
    }

    public static final int CURRENT_ZONE_ID_FIELD_NUMBER = 18;
    /**
     * Signed int64, unlike the uint64 zone id of ZoneEvent; both sit in a Java long, so comparing
     * the two needs care for values at or above 2^63.
     */
    private long currentZoneId_;
    /**
     * <code>int64 current_zone_id = 18;</code>
     */
    @Override
    public long getCurrentZoneId() {
      return currentZoneId_;
    }
    /**
     * <code>int64 current_zone_id = 18;</code>
     */
    private void setCurrentZoneId(long value) {
      
      // Stores the value as given; a negative one costs ten varint bytes.
      currentZoneId_ = value;
    }
    /**
     * <code>int64 current_zone_id = 18;</code>
     */
    private void clearCurrentZoneId() {

      // Resets to 0.
      currentZoneId_ = 0L;
    }

    public static final int TAGS_FIELD_NUMBER = 19;
    /**
     * List of Tag messages for field 19, following the same shared-empty, copy-on-demand and
     * freeze-on-build rules as the other lists.
     */
    private com.google.protobuf.Internal.ProtobufList<com.valrorio.meridian.trackProto.Tag> tags_;
    @Override
    public java.util.List<com.valrorio.meridian.trackProto.Tag> getTagsList() {
      // Returns the backing list itself, frozen on a built message.
      return tags_;
    }
    public java.util.List<? extends com.valrorio.meridian.trackProto.TagOrBuilder> 
        getTagsOrBuilderList() {
      return tags_;
    }
    @Override
    public int getTagsCount() {
      return tags_.size();
    }
    @Override
    public com.valrorio.meridian.trackProto.Tag getTags(int index) {
      // An out-of-range index throws from the list.
      return tags_.get(index);
    }
    public com.valrorio.meridian.trackProto.TagOrBuilder getTagsOrBuilder(
        int index) {
      return tags_.get(index);
    }
    private void ensureTagsIsMutable() {
      // Copies only a frozen or shared empty list, and then once.
      if (!tags_.isModifiable()) {
        tags_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tags_);
       }
    }
    private void setTags(
        int index, com.valrorio.meridian.trackProto.Tag value) {
      // Null is rejected so writeTo never meets a null Tag.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.set(index, value);
    }
    private void setTags(
        int index, com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      // Builds the Tag now, so later changes to the builder do not reach the stored entry.
      tags_.set(index, builderForValue.build());
    }
    private void addTags(com.valrorio.meridian.trackProto.Tag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      // Appends after the existing tags.
      tags_.add(value);
    }
    private void addTags(
        int index, com.valrorio.meridian.trackProto.Tag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      // Inserts at index and shifts later tags up.
      tags_.add(index, value);
    }
    private void addTags(
        com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      tags_.add(builderForValue.build());
    }
    private void addTags(
        int index, com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
      ensureTagsIsMutable();
      tags_.add(index, builderForValue.build());
    }
    private void addAllTags(
        java.lang.Iterable<? extends com.valrorio.meridian.trackProto.Tag> values) {
      ensureTagsIsMutable();
      // Appends every Tag from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tags_);
    }
    private void clearTags() {
      // Swaps in the shared empty list rather than clearing in place.
      tags_ = emptyProtobufList();
    }
    private void removeTags(int index) {
      ensureTagsIsMutable();
      // Removes one Tag and shifts later ones down.
      tags_.remove(index);
    }

    public static final int TAG_IDS_FIELD_NUMBER = 20;
    /**
     * Repeated strings for field 20, whose two-byte tag makes each element cost one byte more than
     * an id in AssetRequest's field 3.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> tagIds_;
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    @Override
    public java.util.List<java.lang.String>
        getTagIdsList() {
      // Returns the backing list itself, frozen on a built message.
      return tagIds_;
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    @Override
    public int getTagIdsCount() {
      return tagIds_.size();
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    @Override
    public java.lang.String getTagIds(int index) {
      return tagIds_.get(index);
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTagIdsBytes(int index) {
      // Converts the element to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(
          tagIds_.get(index));
    }
    private void ensureTagIdsIsMutable() {
      if (!tagIds_.isModifiable()) {
        // Copies only a frozen or shared empty list.
        tagIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tagIds_);
       }
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    private void setTagIds(
        int index, java.lang.String value) {
      // Null is rejected; the index must already be in range.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagIdsIsMutable();
      tagIds_.set(index, value);
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    private void addTagIds(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagIdsIsMutable();
      // Appends; duplicates are allowed and kept.
      tagIds_.add(value);
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    private void addAllTagIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureTagIdsIsMutable();
      // Appends every string from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tagIds_);
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    private void clearTagIds() {
      // Swaps in the shared empty list.
      tagIds_ = emptyProtobufList();
    }
    /**
     * <code>repeated string tag_ids = 20;</code>
     */
    private void addTagIdsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validates UTF-8 before the list is touched, so a rejected value leaves it unchanged.
      checkByteStringIsUtf8(value);
      ensureTagIdsIsMutable();
      tagIds_.add(value.toStringUtf8());
    }

    public static final int ZONE_EVENTS_FIELD_NUMBER = 21;
    /**
     * List of ZoneEvent messages for field 21, in stored order.
     */
    private com.google.protobuf.Internal.ProtobufList<com.valrorio.meridian.trackProto.ZoneEvent> zoneEvents_;
    @Override
    public java.util.List<com.valrorio.meridian.trackProto.ZoneEvent> getZoneEventsList() {
      // Returns the backing list itself, frozen on a built message.
      return zoneEvents_;
    }
    public java.util.List<? extends com.valrorio.meridian.trackProto.ZoneEventOrBuilder> 
        getZoneEventsOrBuilderList() {
      return zoneEvents_;
    }
    @Override
    public int getZoneEventsCount() {
      return zoneEvents_.size();
    }
    @Override
    public com.valrorio.meridian.trackProto.ZoneEvent getZoneEvents(int index) {
      // An out-of-range index throws from the list.
      return zoneEvents_.get(index);
    }
    public com.valrorio.meridian.trackProto.ZoneEventOrBuilder getZoneEventsOrBuilder(
        int index) {
      return zoneEvents_.get(index);
    }
    private void ensureZoneEventsIsMutable() {
      // Copies only a frozen or shared empty list.
      if (!zoneEvents_.isModifiable()) {
        zoneEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(zoneEvents_);
       }
    }
    private void setZoneEvents(
        int index, com.valrorio.meridian.trackProto.ZoneEvent value) {
      // Null is rejected before the list is made mutable.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      zoneEvents_.set(index, value);
    }
    private void setZoneEvents(
        int index, com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      // Builds the ZoneEvent now, detaching it from the builder.
      zoneEvents_.set(index, builderForValue.build());
    }
    private void addZoneEvents(com.valrorio.meridian.trackProto.ZoneEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      // Appends after the existing events, keeping order.
      zoneEvents_.add(value);
    }
    private void addZoneEvents(
        int index, com.valrorio.meridian.trackProto.ZoneEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureZoneEventsIsMutable();
      // Inserts at index and shifts later events up.
      zoneEvents_.add(index, value);
    }
    private void addZoneEvents(
        com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      zoneEvents_.add(builderForValue.build());
    }
    private void addZoneEvents(
        int index, com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
      ensureZoneEventsIsMutable();
      zoneEvents_.add(index, builderForValue.build());
    }
    private void addAllZoneEvents(
        java.lang.Iterable<? extends com.valrorio.meridian.trackProto.ZoneEvent> values) {
      ensureZoneEventsIsMutable();
      // Appends every event from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, zoneEvents_);
    }
    private void clearZoneEvents() {
      // Swaps in the shared empty list.
      zoneEvents_ = emptyProtobufList();
    }
    private void removeZoneEvents(int index) {
      ensureZoneEventsIsMutable();
      // Removes one event and shifts later ones down.
      zoneEvents_.remove(index);
    }

    public static final int MAP_EVENTS_FIELD_NUMBER = 22;
    /**
     * List of MapEvent messages for field 22, in stored order.
     */
    private com.google.protobuf.Internal.ProtobufList<com.valrorio.meridian.trackProto.MapEvent> mapEvents_;
    @Override
    public java.util.List<com.valrorio.meridian.trackProto.MapEvent> getMapEventsList() {
      // Returns the backing list itself, frozen on a built message.
      return mapEvents_;
    }
    public java.util.List<? extends com.valrorio.meridian.trackProto.MapEventOrBuilder> 
        getMapEventsOrBuilderList() {
      return mapEvents_;
    }
    @Override
    public int getMapEventsCount() {
      return mapEvents_.size();
    }
    @Override
    public com.valrorio.meridian.trackProto.MapEvent getMapEvents(int index) {
      // An out-of-range index throws from the list.
      return mapEvents_.get(index);
    }
    public com.valrorio.meridian.trackProto.MapEventOrBuilder getMapEventsOrBuilder(
        int index) {
      return mapEvents_.get(index);
    }
    private void ensureMapEventsIsMutable() {
      // Copies only a frozen or shared empty list.
      if (!mapEvents_.isModifiable()) {
        mapEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(mapEvents_);
       }
    }
    private void setMapEvents(
        int index, com.valrorio.meridian.trackProto.MapEvent value) {
      // Null is rejected before the list is made mutable.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      mapEvents_.set(index, value);
    }
    private void setMapEvents(
        int index, com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      // Builds the MapEvent now, detaching it from the builder.
      mapEvents_.set(index, builderForValue.build());
    }
    private void addMapEvents(com.valrorio.meridian.trackProto.MapEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      // Appends after the existing events.
      mapEvents_.add(value);
    }
    private void addMapEvents(
        int index, com.valrorio.meridian.trackProto.MapEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMapEventsIsMutable();
      // Inserts at index and shifts later events up.
      mapEvents_.add(index, value);
    }
    private void addMapEvents(
        com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      mapEvents_.add(builderForValue.build());
    }
    private void addMapEvents(
        int index, com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
      ensureMapEventsIsMutable();
      mapEvents_.add(index, builderForValue.build());
    }
    private void addAllMapEvents(
        java.lang.Iterable<? extends com.valrorio.meridian.trackProto.MapEvent> values) {
      ensureMapEventsIsMutable();
      // Appends every event from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, mapEvents_);
    }
    private void clearMapEvents() {
      // Swaps in the shared empty list.
      mapEvents_ = emptyProtobufList();
    }
    private void removeMapEvents(int index) {
      ensureMapEventsIsMutable();
      // Removes one event and shifts later ones down.
      mapEvents_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes fields strictly by number, 1 through 22, each singular one only if it differs from
      // its default, then each list element under its own tag; getSerializedSize below follows the
      // same order and conditions.
      if (!mac_.isEmpty()) {
        output.writeString(1, getMac());
      }
      if (!id_.isEmpty()) {
        output.writeString(2, getId());
      }
      if (!name_.isEmpty()) {
        output.writeString(3, getName());
      }
      if (!locationId_.isEmpty()) {
        output.writeString(4, getLocationId());
      }
      if (!mapId_.isEmpty()) {
        output.writeString(5, getMapId());
      }
      // writeDouble emits a fixed eight-byte value after the tag, whatever the magnitude.
      if (x_ != 0D) {
        output.writeDouble(6, x_);
      }
      if (y_ != 0D) {
        output.writeDouble(7, y_);
      }
      // Event type is written only when not DELETE, so a DELETE update carries no field 8 at all.
      if (eventType_ != com.valrorio.meridian.trackProto.AssetUpdate.EventType.DELETE.getNumber()) {
        output.writeEnum(8, eventType_);
      }
      if (timestamp_ != 0L) {
        output.writeInt64(9, timestamp_);
      }
      if (!created_.isEmpty()) {
        output.writeString(10, getCreated());
      }
      if (!modified_.isEmpty()) {
        output.writeString(11, getModified());
      }
      if (!externalId_.isEmpty()) {
        output.writeString(12, getExternalId());
      }
      if (!imageUrl_.isEmpty()) {
        output.writeString(13, getImageUrl());
      }
      if (batteryLevel_ != 0D) {
        output.writeDouble(14, batteryLevel_);
      }
      if (controlX_ != 0D) {
        output.writeDouble(15, controlX_);
      }
      if (controlY_ != 0D) {
        output.writeDouble(16, controlY_);
      }
      // Only true is written; false is the default.
      if (isControlTag_ != false) {
        output.writeBool(17, isControlTag_);
      }
      if (currentZoneId_ != 0L) {
        output.writeInt64(18, currentZoneId_);
      }
      // Each Tag goes out length-prefixed under field 19, whose tag value 154 needs two varint
      // bytes.
      for (int i = 0; i < tags_.size(); i++) {
        output.writeMessage(19, tags_.get(i));
      }
      // Each tag id is written under tag 162, one after another.
      for (int i = 0; i < tagIds_.size(); i++) {
        output.writeString(20, tagIds_.get(i));
      }
      // Each ZoneEvent goes out length-prefixed under tag 170.
      for (int i = 0; i < zoneEvents_.size(); i++) {
        output.writeMessage(21, zoneEvents_.get(i));
      }
      // Each MapEvent goes out length-prefixed under tag 178.
      for (int i = 0; i < mapEvents_.size(); i++) {
        output.writeMessage(22, mapEvents_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first call; every branch below must match the corresponding branch of
      // writeTo.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!mac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getMac());
      }
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getId());
      }
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getName());
      }
      if (!locationId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getLocationId());
      }
      if (!mapId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getMapId());
      }
      // A set double always costs its tag plus eight bytes: x at field 6 adds 1 + 8 = 9, and
      // control y at field 16 adds 2 + 8 = 10.
      if (x_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(6, x_);
      }
      if (y_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(7, y_);
      }
      if (eventType_ != com.valrorio.meridian.trackProto.AssetUpdate.EventType.DELETE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, eventType_);
      }
      // A timestamp of 1 adds 1 + 1 = 2 bytes, while any negative one adds 1 + 10 = 11.
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, timestamp_);
      }
      if (!created_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getCreated());
      }
      if (!modified_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getModified());
      }
      if (!externalId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getExternalId());
      }
      if (!imageUrl_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getImageUrl());
      }
      if (batteryLevel_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(14, batteryLevel_);
      }
      if (controlX_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(15, controlX_);
      }
      if (controlY_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(16, controlY_);
      }
      // Tag 136 takes two bytes, so a true flag adds 3.
      if (isControlTag_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(17, isControlTag_);
      }
      // Tag 144 takes two bytes; a current zone id of -1 adds 2 + 10 = 12.
      if (currentZoneId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(18, currentZoneId_);
      }
      // Each Tag adds two tag bytes, a varint length and its own size; a Tag with id "ab" and
      // empty name adds 2 + 1 + 4 = 7.
      for (int i = 0; i < tags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, tags_.get(i));
      }
      {
        // Field 20's tag, (20 << 3) | 2 = 162, is at least 128 and so needs two varint bytes,
        // hence 2 per element below. Example: ids ["x", "yz"] give (1 + 1) + (1 + 2) = 5 data
        // bytes plus 4 tag bytes, 9 in all.
        int dataSize = 0;
        for (int i = 0; i < tagIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(tagIds_.get(i));
        }
        size += dataSize;
        size += 2 * getTagIdsList().size();
      }
      // Each ZoneEvent adds two tag bytes, a length and its size; an ENTER event for zone 300 adds
      // 2 + 1 + 5 = 8.
      for (int i = 0; i < zoneEvents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, zoneEvents_.get(i));
      }
      // Each MapEvent adds two tag bytes, a length and its size.
      for (int i = 0; i < mapEvents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(22, mapEvents_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one AssetUpdate, including its nested Tag, ZoneEvent and MapEvent
      // messages.
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed AssetUpdate, so updates can be streamed one after another.
      return (com.valrorio.meridian.trackProto.AssetUpdate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdate) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose instance holds every default: empty strings, zero numbers, false
      // and empty lists.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.AssetUpdate prototype) {
      // Copies the prototype's non-default fields and appends its four lists to the builder's
      // empty ones.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for AssetUpdate; every setter, add, remove and clear runs copyOnWrite
     * first and returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.AssetUpdate, Builder> implements
        com.valrorio.meridian.trackProto.AssetUpdateOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.AssetUpdate.newBuilder()
      private Builder() {
        // Hands DEFAULT_INSTANCE to the base class as the prototype for the working instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string mac = 1;</code>
       */
      @Override
      public java.lang.String getMac() {
        return instance.getMac();
      }
      /**
       * <code>string mac = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getMacBytes() {
        return instance.getMacBytes();
      }
      /**
       * <code>string mac = 1;</code>
       */
      public Builder setMac(
          java.lang.String value) {
        copyOnWrite();
        // Null throws in the private setter after copyOnWrite has run; the value stays unchanged.
        instance.setMac(value);
        return this;
      }
      /**
       * <code>string mac = 1;</code>
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }
      /**
       * <code>string mac = 1;</code>
       */
      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMacBytes(value);
        return this;
      }

      /**
       * <code>string id = 2;</code>
       */
      @Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 2;</code>
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 2;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 2;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string name = 3;</code>
       */
      @Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 3;</code>
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 3;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 3;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string location_id = 4;</code>
       */
      @Override
      public java.lang.String getLocationId() {
        return instance.getLocationId();
      }
      /**
       * <code>string location_id = 4;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getLocationIdBytes() {
        return instance.getLocationIdBytes();
      }
      /**
       * <code>string location_id = 4;</code>
       */
      public Builder setLocationId(
          java.lang.String value) {
        copyOnWrite();
        instance.setLocationId(value);
        return this;
      }
      /**
       * <code>string location_id = 4;</code>
       */
      public Builder clearLocationId() {
        copyOnWrite();
        instance.clearLocationId();
        return this;
      }
      /**
       * <code>string location_id = 4;</code>
       */
      public Builder setLocationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationIdBytes(value);
        return this;
      }

      /**
       * <code>string map_id = 5;</code>
       */
      @Override
      public java.lang.String getMapId() {
        return instance.getMapId();
      }
      /**
       * <code>string map_id = 5;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getMapIdBytes() {
        return instance.getMapIdBytes();
      }
      /**
       * <code>string map_id = 5;</code>
       */
      public Builder setMapId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMapId(value);
        return this;
      }
      /**
       * <code>string map_id = 5;</code>
       */
      public Builder clearMapId() {
        copyOnWrite();
        instance.clearMapId();
        return this;
      }
      /**
       * <code>string map_id = 5;</code>
       */
      public Builder setMapIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMapIdBytes(value);
        return this;
      }

      /**
       * <code>double x = 6;</code>
       */
      @Override
      public double getX() {
        return instance.getX();
      }
      /**
       * <code>double x = 6;</code>
       */
      public Builder setX(double value) {
        copyOnWrite();
        // Any double is accepted; 0 and -0.0 both leave the field off the wire.
        instance.setX(value);
        return this;
      }
      /**
       * <code>double x = 6;</code>
       */
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      /**
       * <code>double y = 7;</code>
       */
      @Override
      public double getY() {
        return instance.getY();
      }
      /**
       * <code>double y = 7;</code>
       */
      public Builder setY(double value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      /**
       * <code>double y = 7;</code>
       */
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      @Override
      public int getEventTypeValue() {
        return instance.getEventTypeValue();
      }
      public Builder setEventTypeValue(int value) {
        copyOnWrite();
        // Allows storing a number EventType does not name.
        instance.setEventTypeValue(value);
        return this;
      }
      @Override
      public com.valrorio.meridian.trackProto.AssetUpdate.EventType getEventType() {
        return instance.getEventType();
      }
      public Builder setEventType(com.valrorio.meridian.trackProto.AssetUpdate.EventType value) {
        copyOnWrite();
        // A null enum throws in the private setter after copyOnWrite.
        instance.setEventType(value);
        return this;
      }
      public Builder clearEventType() {
        copyOnWrite();
        // Resets to DELETE, the default.
        instance.clearEventType();
        return this;
      }

      /**
       * <code>int64 timestamp = 9;</code>
       */
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 9;</code>
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        // Stores the long as given; no unit is implied by this code.
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 9;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>string created = 10;</code>
       */
      @Override
      public java.lang.String getCreated() {
        return instance.getCreated();
      }
      /**
       * <code>string created = 10;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getCreatedBytes() {
        return instance.getCreatedBytes();
      }
      /**
       * <code>string created = 10;</code>
       */
      public Builder setCreated(
          java.lang.String value) {
        copyOnWrite();
        instance.setCreated(value);
        return this;
      }
      /**
       * <code>string created = 10;</code>
       */
      public Builder clearCreated() {
        copyOnWrite();
        instance.clearCreated();
        return this;
      }
      /**
       * <code>string created = 10;</code>
       */
      public Builder setCreatedBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCreatedBytes(value);
        return this;
      }

      /**
       * <code>string modified = 11;</code>
       */
      @Override
      public java.lang.String getModified() {
        return instance.getModified();
      }
      /**
       * <code>string modified = 11;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getModifiedBytes() {
        return instance.getModifiedBytes();
      }
      /**
       * <code>string modified = 11;</code>
       */
      public Builder setModified(
          java.lang.String value) {
        copyOnWrite();
        instance.setModified(value);
        return this;
      }
      /**
       * <code>string modified = 11;</code>
       */
      public Builder clearModified() {
        copyOnWrite();
        instance.clearModified();
        return this;
      }
      /**
       * <code>string modified = 11;</code>
       */
      public Builder setModifiedBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModifiedBytes(value);
        return this;
      }

      /**
       * <code>string external_id = 12;</code>
       */
      @Override
      public java.lang.String getExternalId() {
        return instance.getExternalId();
      }
      /**
       * <code>string external_id = 12;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getExternalIdBytes() {
        return instance.getExternalIdBytes();
      }
      /**
       * <code>string external_id = 12;</code>
       */
      public Builder setExternalId(
          java.lang.String value) {
        copyOnWrite();
        instance.setExternalId(value);
        return this;
      }
      /**
       * <code>string external_id = 12;</code>
       */
      public Builder clearExternalId() {
        copyOnWrite();
        instance.clearExternalId();
        return this;
      }
      /**
       * <code>string external_id = 12;</code>
       */
      public Builder setExternalIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExternalIdBytes(value);
        return this;
      }

      /**
       * <code>string image_url = 13;</code>
       */
      @Override
      public java.lang.String getImageUrl() {
        return instance.getImageUrl();
      }
      /**
       * <code>string image_url = 13;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getImageUrlBytes() {
        return instance.getImageUrlBytes();
      }
      /**
       * <code>string image_url = 13;</code>
       */
      public Builder setImageUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setImageUrl(value);
        return this;
      }
      /**
       * <code>string image_url = 13;</code>
       */
      public Builder clearImageUrl() {
        copyOnWrite();
        instance.clearImageUrl();
        return this;
      }
      /**
       * <code>string image_url = 13;</code>
       */
      public Builder setImageUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImageUrlBytes(value);
        return this;
      }

      /**
       * <code>double battery_level = 14;</code>
       */
      @Override
      public double getBatteryLevel() {
        return instance.getBatteryLevel();
      }
      /**
       * <code>double battery_level = 14;</code>
       */
      public Builder setBatteryLevel(double value) {
        copyOnWrite();
        instance.setBatteryLevel(value);
        return this;
      }
      /**
       * <code>double battery_level = 14;</code>
       */
      public Builder clearBatteryLevel() {
        copyOnWrite();
        instance.clearBatteryLevel();
        return this;
      }

      /**
       * <code>double control_x = 15;</code>
       */
      @Override
      public double getControlX() {
        return instance.getControlX();
      }
      /**
       * <code>double control_x = 15;</code>
       */
      public Builder setControlX(double value) {
        copyOnWrite();
        instance.setControlX(value);
        return this;
      }
      /**
       * <code>double control_x = 15;</code>
       */
      public Builder clearControlX() {
        copyOnWrite();
        instance.clearControlX();
        return this;
      }

      /**
       * <code>double control_y = 16;</code>
       */
      @Override
      public double getControlY() {
        return instance.getControlY();
      }
      /**
       * <code>double control_y = 16;</code>
       */
      public Builder setControlY(double value) {
        copyOnWrite();
        instance.setControlY(value);
        return this;
      }
      /**
       * <code>double control_y = 16;</code>
       */
      public Builder clearControlY() {
        copyOnWrite();
        instance.clearControlY();
        return this;
      }

      /**
       * <code>bool is_control_tag = 17;</code>
       */
      @Override
      public boolean getIsControlTag() {
        return instance.getIsControlTag();
      }
      /**
       * <code>bool is_control_tag = 17;</code>
       */
      public Builder setIsControlTag(boolean value) {
        copyOnWrite();
        // Setting false is the same as clearing, since false is not written.
        instance.setIsControlTag(value);
        return this;
      }
      /**
       * <code>bool is_control_tag = 17;</code>
       */
      public Builder clearIsControlTag() {
        copyOnWrite();
        instance.clearIsControlTag();
        return this;
      }

      /**
       * <code>int64 current_zone_id = 18;</code>
       */
      @Override
      public long getCurrentZoneId() {
        return instance.getCurrentZoneId();
      }
      /**
       * <code>int64 current_zone_id = 18;</code>
       */
      public Builder setCurrentZoneId(long value) {
        copyOnWrite();
        // Stores the long as given; negative values cost ten varint bytes on the wire.
        instance.setCurrentZoneId(value);
        return this;
      }
      /**
       * <code>int64 current_zone_id = 18;</code>
       */
      public Builder clearCurrentZoneId() {
        copyOnWrite();
        instance.clearCurrentZoneId();
        return this;
      }

      @Override
      public java.util.List<com.valrorio.meridian.trackProto.Tag> getTagsList() {
        // Read-only wrapper so tags can change only through the builder methods below.
        return java.util.Collections.unmodifiableList(
            instance.getTagsList());
      }
      @Override
      public int getTagsCount() {
        return instance.getTagsCount();
      }
      @Override
      public com.valrorio.meridian.trackProto.Tag getTags(int index) {
        return instance.getTags(index);
      }
      public Builder setTags(
          int index, com.valrorio.meridian.trackProto.Tag value) {
        copyOnWrite();
        // Replaces the Tag at index; a null value throws in the private setter.
        instance.setTags(index, value);
        return this;
      }
      public Builder setTags(
          int index, com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
        copyOnWrite();
        // Builds the Tag from builderForValue at this moment.
        instance.setTags(index, builderForValue);
        return this;
      }
      public Builder addTags(com.valrorio.meridian.trackProto.Tag value) {
        copyOnWrite();
        // Appends one Tag; null throws in the private setter after copyOnWrite.
        instance.addTags(value);
        return this;
      }
      public Builder addTags(
          int index, com.valrorio.meridian.trackProto.Tag value) {
        copyOnWrite();
        instance.addTags(index, value);
        return this;
      }
      public Builder addTags(
          com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
        copyOnWrite();
        instance.addTags(builderForValue);
        return this;
      }
      public Builder addTags(
          int index, com.valrorio.meridian.trackProto.Tag.Builder builderForValue) {
        copyOnWrite();
        instance.addTags(index, builderForValue);
        return this;
      }
      public Builder addAllTags(
          java.lang.Iterable<? extends com.valrorio.meridian.trackProto.Tag> values) {
        copyOnWrite();
        // Appends every Tag from values after the existing ones.
        instance.addAllTags(values);
        return this;
      }
      public Builder clearTags() {
        copyOnWrite();
        // Empties the tag list by swapping in the shared empty list.
        instance.clearTags();
        return this;
      }
      public Builder removeTags(int index) {
        copyOnWrite();
        // An out-of-range index throws after copyOnWrite has run.
        instance.removeTags(index);
        return this;
      }

      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      @Override
      public java.util.List<java.lang.String>
          getTagIdsList() {
        // Read-only wrapper over the tag id strings.
        return java.util.Collections.unmodifiableList(
            instance.getTagIdsList());
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      @Override
      public int getTagIdsCount() {
        return instance.getTagIdsCount();
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      @Override
      public java.lang.String getTagIds(int index) {
        return instance.getTagIds(index);
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getTagIdsBytes(int index) {
        return instance.getTagIdsBytes(index);
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      public Builder setTagIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setTagIds(index, value);
        return this;
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      public Builder addTagIds(
          java.lang.String value) {
        copyOnWrite();
        // Appends one id; duplicates are kept.
        instance.addTagIds(value);
        return this;
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      public Builder addAllTagIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllTagIds(values);
        return this;
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      public Builder clearTagIds() {
        copyOnWrite();
        instance.clearTagIds();
        return this;
      }
      /**
       * <code>repeated string tag_ids = 20;</code>
       */
      public Builder addTagIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Fails on invalid UTF-8 before the list changes.
        instance.addTagIdsBytes(value);
        return this;
      }

      @Override
      public java.util.List<com.valrorio.meridian.trackProto.ZoneEvent> getZoneEventsList() {
        // Read-only wrapper over the zone events.
        return java.util.Collections.unmodifiableList(
            instance.getZoneEventsList());
      }
      @Override
      public int getZoneEventsCount() {
        return instance.getZoneEventsCount();
      }
      @Override
      public com.valrorio.meridian.trackProto.ZoneEvent getZoneEvents(int index) {
        return instance.getZoneEvents(index);
      }
      public Builder setZoneEvents(
          int index, com.valrorio.meridian.trackProto.ZoneEvent value) {
        copyOnWrite();
        // Replaces the event at index; null throws in the private setter.
        instance.setZoneEvents(index, value);
        return this;
      }
      public Builder setZoneEvents(
          int index, com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setZoneEvents(index, builderForValue);
        return this;
      }
      public Builder addZoneEvents(com.valrorio.meridian.trackProto.ZoneEvent value) {
        copyOnWrite();
        // Appends one ZoneEvent after the existing ones.
        instance.addZoneEvents(value);
        return this;
      }
      public Builder addZoneEvents(
          int index, com.valrorio.meridian.trackProto.ZoneEvent value) {
        copyOnWrite();
        instance.addZoneEvents(index, value);
        return this;
      }
      public Builder addZoneEvents(
          com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addZoneEvents(builderForValue);
        return this;
      }
      public Builder addZoneEvents(
          int index, com.valrorio.meridian.trackProto.ZoneEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addZoneEvents(index, builderForValue);
        return this;
      }
      public Builder addAllZoneEvents(
          java.lang.Iterable<? extends com.valrorio.meridian.trackProto.ZoneEvent> values) {
        copyOnWrite();
        // Appends every event from values in iteration order.
        instance.addAllZoneEvents(values);
        return this;
      }
      public Builder clearZoneEvents() {
        copyOnWrite();
        // Empties the zone event list.
        instance.clearZoneEvents();
        return this;
      }
      public Builder removeZoneEvents(int index) {
        copyOnWrite();
        instance.removeZoneEvents(index);
        return this;
      }

      @Override
      public java.util.List<com.valrorio.meridian.trackProto.MapEvent> getMapEventsList() {
        // Read-only wrapper over the map events.
        return java.util.Collections.unmodifiableList(
            instance.getMapEventsList());
      }
      @Override
      public int getMapEventsCount() {
        return instance.getMapEventsCount();
      }
      @Override
      public com.valrorio.meridian.trackProto.MapEvent getMapEvents(int index) {
        return instance.getMapEvents(index);
      }
      public Builder setMapEvents(
          int index, com.valrorio.meridian.trackProto.MapEvent value) {
        copyOnWrite();
        // Replaces the event at index; null throws in the private setter.
        instance.setMapEvents(index, value);
        return this;
      }
      public Builder setMapEvents(
          int index, com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setMapEvents(index, builderForValue);
        return this;
      }
      public Builder addMapEvents(com.valrorio.meridian.trackProto.MapEvent value) {
        copyOnWrite();
        // Appends one MapEvent after the existing ones.
        instance.addMapEvents(value);
        return this;
      }
      public Builder addMapEvents(
          int index, com.valrorio.meridian.trackProto.MapEvent value) {
        copyOnWrite();
        instance.addMapEvents(index, value);
        return this;
      }
      public Builder addMapEvents(
          com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addMapEvents(builderForValue);
        return this;
      }
      public Builder addMapEvents(
          int index, com.valrorio.meridian.trackProto.MapEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addMapEvents(index, builderForValue);
        return this;
      }
      public Builder addAllMapEvents(
          java.lang.Iterable<? extends com.valrorio.meridian.trackProto.MapEvent> values) {
        copyOnWrite();
        // Appends every event from values in iteration order.
        instance.addAllMapEvents(values);
        return this;
      }
      public Builder clearMapEvents() {
        copyOnWrite();
        // Empties the map event list.
        instance.clearMapEvents();
        return this;
      }
      public Builder removeMapEvents(int index) {
        copyOnWrite();
        // An out-of-range index throws after copyOnWrite has run.
        instance.removeMapEvents(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on AssetUpdate, covering eighteen singular fields and
      // four lists.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.AssetUpdate();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes all four lists so a built update cannot gain or lose entries; the singular
          // fields are only ever replaced by the setters, not changed in place.
          tags_.makeImmutable();
          tagIds_.makeImmutable();
          zoneEvents_.makeImmutable();
          mapEvents_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.AssetUpdate other = (com.valrorio.meridian.trackProto.AssetUpdate) arg1;
          // Each singular field merges by the non-default rule and each list appends. Example:
          // this has x 1.5 and two tag ids, other has x 0 and one tag id; the merge keeps x 1.5
          // and ends with three tag ids.
          mac_= visitor.visitString(!mac_.isEmpty(), mac_,
              !other.mac_.isEmpty(), other.mac_);
          id_= visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          name_= visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          locationId_= visitor.visitString(!locationId_.isEmpty(), locationId_,
              !other.locationId_.isEmpty(), other.locationId_);
          mapId_= visitor.visitString(!mapId_.isEmpty(), mapId_,
              !other.mapId_.isEmpty(), other.mapId_);
          x_ = visitor.visitDouble(x_ != 0D, x_,
              other.x_ != 0D, other.x_);
          y_ = visitor.visitDouble(y_ != 0D, y_,
              other.y_ != 0D, other.y_);
          eventType_ = visitor.visitInt(eventType_ != 0, eventType_,
              other.eventType_ != 0, other.eventType_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
              other.timestamp_ != 0L, other.timestamp_);
          created_= visitor.visitString(!created_.isEmpty(), created_,
              !other.created_.isEmpty(), other.created_);
          modified_= visitor.visitString(!modified_.isEmpty(), modified_,
              !other.modified_.isEmpty(), other.modified_);
          externalId_= visitor.visitString(!externalId_.isEmpty(), externalId_,
              !other.externalId_.isEmpty(), other.externalId_);
          imageUrl_= visitor.visitString(!imageUrl_.isEmpty(), imageUrl_,
              !other.imageUrl_.isEmpty(), other.imageUrl_);
          batteryLevel_ = visitor.visitDouble(batteryLevel_ != 0D, batteryLevel_,
              other.batteryLevel_ != 0D, other.batteryLevel_);
          controlX_ = visitor.visitDouble(controlX_ != 0D, controlX_,
              other.controlX_ != 0D, other.controlX_);
          controlY_ = visitor.visitDouble(controlY_ != 0D, controlY_,
              other.controlY_ != 0D, other.controlY_);
          isControlTag_ = visitor.visitBoolean(isControlTag_ != false, isControlTag_,
              other.isControlTag_ != false, other.isControlTag_);
          currentZoneId_ = visitor.visitLong(currentZoneId_ != 0L, currentZoneId_,
              other.currentZoneId_ != 0L, other.currentZoneId_);
          // Lists append in a merge, so merging the same update twice duplicates every list entry
          // while leaving the singular fields as they were.
          tags_= visitor.visitList(tags_, other.tags_);
          tagIds_= visitor.visitList(tagIds_, other.tagIds_);
          zoneEvents_= visitor.visitList(zoneEvents_, other.zoneEvents_);
          mapEvents_= visitor.visitList(mapEvents_, other.mapEvents_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Dispatches on the whole tag, field number and wire type together; a known field
              // sent with another wire type falls to the default branch and is skipped.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2; a later occurrence of
                // each overwrites the earlier one.
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  mac_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  locationId_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readStringRequireUtf8();

                  mapId_ = s;
                  break;
                }
                // 49 is (6 << 3) | 1: wire type 1 is a fixed 64-bit value, read here as a double.
                case 49: {

                  x_ = input.readDouble();
                  break;
                }
                case 57: {

                  y_ = input.readDouble();
                  break;
                }
                // 64 is (8 << 3) | 0; the raw event type is stored unchecked.
                case 64: {
                  int rawValue = input.readEnum();

                  eventType_ = rawValue;
                  break;
                }
                // 72 is (9 << 3) | 0, the int64 timestamp.
                case 72: {

                  timestamp_ = input.readInt64();
                  break;
                }
                case 82: {
                  java.lang.String s = input.readStringRequireUtf8();

                  created_ = s;
                  break;
                }
                case 90: {
                  java.lang.String s = input.readStringRequireUtf8();

                  modified_ = s;
                  break;
                }
                case 98: {
                  java.lang.String s = input.readStringRequireUtf8();

                  externalId_ = s;
                  break;
                }
                case 106: {
                  java.lang.String s = input.readStringRequireUtf8();

                  imageUrl_ = s;
                  break;
                }
                // 113 is (14 << 3) | 1, a fixed 64-bit double.
                case 113: {

                  batteryLevel_ = input.readDouble();
                  break;
                }
                case 121: {

                  controlX_ = input.readDouble();
                  break;
                }
                // (16 << 3) | 1 = 129, the first tag here that needs two varint bytes; readTag
                // returns the decoded number, so the switch compares 129 directly.
                case 129: {

                  controlY_ = input.readDouble();
                  break;
                }
                // 136 is (17 << 3) | 0; readBool treats any non-zero varint as true.
                case 136: {

                  isControlTag_ = input.readBool();
                  break;
                }
                // 144 is (18 << 3) | 0, the signed current zone id.
                case 144: {

                  currentZoneId_ = input.readInt64();
                  break;
                }
                // 154 is (19 << 3) | 2; the list is made mutable if frozen, then one
                // length-prefixed Tag is parsed and appended.
                case 154: {
                  if (!tags_.isModifiable()) {
                    tags_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tags_);
                  }
                  tags_.add(
                      input.readMessage(com.valrorio.meridian.trackProto.Tag.parser(), extensionRegistry));
                  break;
                }
                // 162 is (20 << 3) | 2; each occurrence appends one UTF-8-checked tag id.
                case 162: {
                  java.lang.String s = input.readStringRequireUtf8();
                  ensureTagIdsIsMutable();
                  tagIds_.add(s);
                  break;
                }
                // 170 is (21 << 3) | 2; each occurrence appends one parsed ZoneEvent.
                case 170: {
                  if (!zoneEvents_.isModifiable()) {
                    zoneEvents_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(zoneEvents_);
                  }
                  zoneEvents_.add(
                      input.readMessage(com.valrorio.meridian.trackProto.ZoneEvent.parser(), extensionRegistry));
                  break;
                }
                // 178 is (22 << 3) | 2; each occurrence appends one parsed MapEvent.
                case 178: {
                  if (!mapEvents_.isModifiable()) {
                    mapEvents_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(mapEvents_);
                  }
                  mapEvents_.add(
                      input.readMessage(com.valrorio.meridian.trackProto.MapEvent.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed update, with every field and list entry read so far, travels with
            // the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the AssetUpdate parser once under the class lock and caches it;
          // AssetUpdateList's parsing reuses it for each element.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.AssetUpdate> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.AssetUpdate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.AssetUpdate DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.AssetUpdate defaultInstance = new com.valrorio.meridian.trackProto.AssetUpdate();
      // Freezes the four empty lists of the shared default.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.AssetUpdate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AssetUpdate> PARSER;

    public static com.google.protobuf.Parser<AssetUpdate> parser() {
      // Returns the cached AssetUpdate parser, created on the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over the AssetUpdate entries of AssetUpdateList, shared with its Builder.
   */
  public interface AssetUpdateListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<com.valrorio.meridian.trackProto.AssetUpdate> 
        getAssetUpdatesList();
    com.valrorio.meridian.trackProto.AssetUpdate getAssetUpdates(int index);
    int getAssetUpdatesCount();
  }
  /**
   * Batch message whose single repeated field 1 holds AssetUpdate entries in insertion order; an
   * empty batch encodes as zero bytes.
   */
  public  static final class AssetUpdateList extends
      com.google.protobuf.GeneratedMessageLite<
          AssetUpdateList, AssetUpdateList.Builder> implements
      AssetUpdateListOrBuilder {
    private AssetUpdateList() {
      // Starts from the shared empty list, copied on the first add.
      assetUpdates_ = emptyProtobufList();
    }
    public static final int ASSET_UPDATES_FIELD_NUMBER = 1;
    /**
     * Backing list for field 1, swapped for a mutable copy whenever a mutator finds it frozen.
     */
    private com.google.protobuf.Internal.ProtobufList<com.valrorio.meridian.trackProto.AssetUpdate> assetUpdates_;
    @Override
    public java.util.List<com.valrorio.meridian.trackProto.AssetUpdate> getAssetUpdatesList() {
      // Returns the backing list itself, frozen on a built message.
      return assetUpdates_;
    }
    public java.util.List<? extends com.valrorio.meridian.trackProto.AssetUpdateOrBuilder> 
        getAssetUpdatesOrBuilderList() {
      return assetUpdates_;
    }
    @Override
    public int getAssetUpdatesCount() {
      return assetUpdates_.size();
    }
    @Override
    public com.valrorio.meridian.trackProto.AssetUpdate getAssetUpdates(int index) {
      // An out-of-range index throws from the list.
      return assetUpdates_.get(index);
    }
    public com.valrorio.meridian.trackProto.AssetUpdateOrBuilder getAssetUpdatesOrBuilder(
        int index) {
      return assetUpdates_.get(index);
    }
    private void ensureAssetUpdatesIsMutable() {
      // Copies only a frozen or shared empty list, and then once.
      if (!assetUpdates_.isModifiable()) {
        assetUpdates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(assetUpdates_);
       }
    }
    private void setAssetUpdates(
        int index, com.valrorio.meridian.trackProto.AssetUpdate value) {
      // Null is rejected so writeTo never meets a null entry.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      assetUpdates_.set(index, value);
    }
    private void setAssetUpdates(
        int index, com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      // Builds the AssetUpdate now, detaching it from the builder.
      assetUpdates_.set(index, builderForValue.build());
    }
    private void addAssetUpdates(com.valrorio.meridian.trackProto.AssetUpdate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      // Appends after the existing updates, keeping order.
      assetUpdates_.add(value);
    }
    private void addAssetUpdates(
        int index, com.valrorio.meridian.trackProto.AssetUpdate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssetUpdatesIsMutable();
      // Inserts at index and shifts later updates up.
      assetUpdates_.add(index, value);
    }
    private void addAssetUpdates(
        com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(builderForValue.build());
    }
    private void addAssetUpdates(
        int index, com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
      ensureAssetUpdatesIsMutable();
      assetUpdates_.add(index, builderForValue.build());
    }
    private void addAllAssetUpdates(
        java.lang.Iterable<? extends com.valrorio.meridian.trackProto.AssetUpdate> values) {
      ensureAssetUpdatesIsMutable();
      // Appends every update from values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, assetUpdates_);
    }
    private void clearAssetUpdates() {
      // Swaps in the shared empty list rather than clearing in place.
      assetUpdates_ = emptyProtobufList();
    }
    private void removeAssetUpdates(int index) {
      ensureAssetUpdatesIsMutable();
      // Removes one update and shifts later ones down.
      assetUpdates_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes each update as field 1 with a length prefix, in list order; an update with every
      // field at its default still adds two bytes.
      for (int i = 0; i < assetUpdates_.size(); i++) {
        output.writeMessage(1, assetUpdates_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first call. Example: an update holding only mac "m" has size 3, so it
      // adds 1 + 1 + 3 = 5; an update larger than 127 bytes needs a two-byte length varint.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < assetUpdates_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, assetUpdates_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a buffer as one AssetUpdateList; each element is parsed with AssetUpdate's parser.
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed batch from the stream.
      return (com.valrorio.meridian.trackProto.AssetUpdateList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.valrorio.meridian.trackProto.AssetUpdateList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (com.valrorio.meridian.trackProto.AssetUpdateList) com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder whose list is empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.valrorio.meridian.trackProto.AssetUpdateList prototype) {
      // Copies the prototype's updates into the new builder's list, in order.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for AssetUpdateList; each change runs copyOnWrite first and returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.valrorio.meridian.trackProto.AssetUpdateList, Builder> implements
        com.valrorio.meridian.trackProto.AssetUpdateListOrBuilder {
      // Construct using com.valrorio.meridian.trackProto.AssetUpdateList.newBuilder()
      private Builder() {
        // Hands DEFAULT_INSTANCE to the base class as the prototype for the working instance.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<com.valrorio.meridian.trackProto.AssetUpdate> getAssetUpdatesList() {
        // Read-only wrapper so updates can change only through the methods below.
        return java.util.Collections.unmodifiableList(
            instance.getAssetUpdatesList());
      }
      @Override
      public int getAssetUpdatesCount() {
        return instance.getAssetUpdatesCount();
      }
      @Override
      public com.valrorio.meridian.trackProto.AssetUpdate getAssetUpdates(int index) {
        return instance.getAssetUpdates(index);
      }
      public Builder setAssetUpdates(
          int index, com.valrorio.meridian.trackProto.AssetUpdate value) {
        copyOnWrite();
        // Replaces the update at index; null throws in the private setter.
        instance.setAssetUpdates(index, value);
        return this;
      }
      public Builder setAssetUpdates(
          int index, com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.setAssetUpdates(index, builderForValue);
        return this;
      }
      public Builder addAssetUpdates(com.valrorio.meridian.trackProto.AssetUpdate value) {
        copyOnWrite();
        // Appends one update; null throws in the private setter after copyOnWrite.
        instance.addAssetUpdates(value);
        return this;
      }
      public Builder addAssetUpdates(
          int index, com.valrorio.meridian.trackProto.AssetUpdate value) {
        copyOnWrite();
        instance.addAssetUpdates(index, value);
        return this;
      }
      public Builder addAssetUpdates(
          com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetUpdates(builderForValue);
        return this;
      }
      public Builder addAssetUpdates(
          int index, com.valrorio.meridian.trackProto.AssetUpdate.Builder builderForValue) {
        copyOnWrite();
        instance.addAssetUpdates(index, builderForValue);
        return this;
      }
      public Builder addAllAssetUpdates(
          java.lang.Iterable<? extends com.valrorio.meridian.trackProto.AssetUpdate> values) {
        copyOnWrite();
        // Appends every update from values after the existing ones.
        instance.addAllAssetUpdates(values);
        return this;
      }
      public Builder clearAssetUpdates() {
        copyOnWrite();
        // Empties the list by swapping in the shared empty one.
        instance.clearAssetUpdates();
        return this;
      }
      public Builder removeAssetUpdates(int index) {
        copyOnWrite();
        // An out-of-range index throws after copyOnWrite has run.
        instance.removeAssetUpdates(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch point for base-class work on AssetUpdateList, mirroring AssetRequestList with
      // AssetUpdate elements.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.valrorio.meridian.trackProto.AssetUpdateList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list; a later add on the built batch must go through a builder.
          assetUpdates_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.valrorio.meridian.trackProto.AssetUpdateList other = (com.valrorio.meridian.trackProto.AssetUpdateList) arg1;
          // In a merge other's updates are appended after this instance's.
          assetUpdates_= visitor.visitList(assetUpdates_, other.assetUpdates_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Reads tags until readTag returns 0; unknown tags are skipped.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is (1 << 3) | 2, the only field this batch reads.
                case 10: {
                  if (!assetUpdates_.isModifiable()) {
                    assetUpdates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(assetUpdates_);
                  }
                  // Parses one length-prefixed AssetUpdate and appends it, passing the registry
                  // down.
                  assetUpdates_.add(
                      input.readMessage(com.valrorio.meridian.trackProto.AssetUpdate.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed batch, with the updates read before the failure, travels with the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the AssetUpdateList parser once under the class lock and caches it in the
          // volatile PARSER.
          com.google.protobuf.Parser<com.valrorio.meridian.trackProto.AssetUpdateList> parser = PARSER;
          if (parser == null) {
            synchronized (com.valrorio.meridian.trackProto.AssetUpdateList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      throw new UnsupportedOperationException();
    }


    private static final com.valrorio.meridian.trackProto.AssetUpdateList DEFAULT_INSTANCE;
    static {
      com.valrorio.meridian.trackProto.AssetUpdateList defaultInstance = new com.valrorio.meridian.trackProto.AssetUpdateList();
      // Freezes the empty list of the shared default before publishing it.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static com.valrorio.meridian.trackProto.AssetUpdateList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AssetUpdateList> PARSER;

    public static com.google.protobuf.Parser<AssetUpdateList> parser() {
      // Returns the cached AssetUpdateList parser, created on the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
