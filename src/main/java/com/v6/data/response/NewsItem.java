/*
 * Content item passed between components as a Parcelable and observed by data binding through
 * BaseObservable. The parcel constructor and writeToParcel move every field in the same fixed
 * order, nesting the Comments, RelatedContents and EcontentItemVo lists and a SeriesItem through
 * their own Parcelable code. Booleans travel as single bytes, and several fields start non-null,
 * so a freshly built item has non-null lists and labels.
 */
package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cyrozo.ixrodex.entity.EcontentItemVo;
import com.ixrodex.news.source.entities.SeriesItem;

import java.util.ArrayList;
import java.util.List;

public class NewsItem extends BaseObservable implements Parcelable {

	public String overview;
	public int likes;
	public String fullContent;
	public String pollId;
	public String timezone;
	public String canonicalUrl;
	public String title;
	public String id;
	public String source;
	public String authorName;
	public String authorCompany;
	/**
	 * Stored as a long and parceled with writeLong/readLong, unlike the other numeric fields.
	 */
	public long contentType;
	public String description;
	public String lastModified;
	/**
	 * Defaults to empty, but a parcel round trip restores whatever was written, including null.
	 */
	public String source_url = "";
	public String file_url;
	public String thumbnailImage = "" ;
	public String dateCreated = "" ;
	public String contentImage;
	public String entryType;
	public boolean isLike;
	public String articleDate;
	public String url;
	public String contentTypeLogo;
	public String region;
	public String authorProfile;
	public String contentTypeName;
	public boolean published;
	public String authorTitle;
	public String entitlement;
	public float duration;
	public String type;
	public String message;
	public String result;
	public List<Comments> comments;
	public String internalIcon;
	public boolean isSocial;
	public boolean isSaved;
	public boolean isRated;
	public boolean is_subscribe;
	@Bindable
	public boolean isPlayList;
	public float rate;
	public float userLastRate;
	/**
	 * Default text for the more-info link until another value is assigned or read from a parcel.
	 */
	public String moreInfoLabel = "Read More";
	/**
	 * These three start non-null; a setter or a parcel holding null can still leave them null.
	 */
	public List<RelatedContents> relatedContents = new ArrayList<>();
    public List<EcontentItemVo> relatedEContents = new ArrayList<>();
	public SeriesItem series = new SeriesItem();
	public String econtentLabel;
	public String twitterMetaText;
	/**
	 * Calling equals on the literal means a null type returns false instead of throwing.
	 */
	public boolean isPodcast() {
		return ("podcasts".equals(this.type));
	}

	public List<EcontentItemVo> getRelatedEContents() {
		return relatedEContents;
	}

	public void setRelatedEContents(List<EcontentItemVo> relatedEContents) {
		this.relatedEContents = relatedEContents;
	}

	/**
	 * Related-content reference holding an id and a title, both defaulting to empty and parceled
	 * in that order.
	 */
	public static class RelatedContents implements  Parcelable {
        public String id = "";
        public String title =  "";

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeString(this.title);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public RelatedContents() {
		}

		protected RelatedContents(Parcel in) {
			this.id = in.readString();
			this.title = in.readString();
		}

		/**
		 * Used by createTypedArrayList to rebuild NewsItem.relatedContents.
		 */
		public static final Parcelable.Creator<RelatedContents> CREATOR = new Parcelable.Creator<RelatedContents>() {
			@Override
			public RelatedContents createFromParcel(Parcel source) {
				return new RelatedContents(source);
			}

			@Override
			public RelatedContents[] newArray(int size) {
				return new RelatedContents[size];
			}
		};
	}

	/**
	 * Comment entry whose six strings are parceled in declaration order; the parcel constructor
	 * must read them back in that same order.
	 */
	public static class Comments implements Parcelable {
        public String comment;
        public String firstName;
        public String lastName;
        public String image;
        public String dateCreated;
        public String email;

        public Comments() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.comment);
            dest.writeString(this.firstName);
            dest.writeString(this.lastName);
            dest.writeString(this.image);
            dest.writeString(this.dateCreated);
            dest.writeString(this.email);
        }

        protected Comments(Parcel in) {
            this.comment = in.readString();
            this.firstName = in.readString();
            this.lastName = in.readString();
            this.image = in.readString();
            this.dateCreated = in.readString();
            this.email = in.readString();
        }

        /**
         * Used by createTypedArrayList to rebuild NewsItem.comments.
         */
        public static final Creator<Comments> CREATOR = new Creator<Comments>() {
            @Override
            public Comments createFromParcel(Parcel source) {
                return new Comments(source);
            }

            @Override
            public Comments[] newArray(int size) {
                return new Comments[size];
            }
        };
    }


    /**
     * Leaves every field at its declared default.
     */
    public NewsItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side alone shifts every later read and corrupts the item.
     */
    protected NewsItem(Parcel in) {
		this.overview = in.readString();
		this.likes = in.readInt();
		this.fullContent = in.readString();
		this.pollId = in.readString();
		this.timezone = in.readString();
		this.canonicalUrl = in.readString();
		this.title = in.readString();
		this.id = in.readString();
		this.source = in.readString();
		this.authorName = in.readString();
		this.authorCompany = in.readString();
		this.contentType = in.readLong();
		this.description = in.readString();
		this.lastModified = in.readString();
		this.source_url = in.readString();
		this.file_url = in.readString();
		this.thumbnailImage = in.readString();
		this.dateCreated = in.readString();
		this.contentImage = in.readString();
		this.entryType = in.readString();
		// Booleans come back as true for any non-zero byte; writeToParcel stores 1 for true and 0
		// for false.
		this.isLike = in.readByte() != 0;
		this.articleDate = in.readString();
		this.url = in.readString();
		this.contentTypeLogo = in.readString();
		this.region = in.readString();
		this.authorProfile = in.readString();
		this.contentTypeName = in.readString();
		this.published = in.readByte() != 0;
		this.authorTitle = in.readString();
		this.entitlement = in.readString();
		this.duration = in.readFloat();
		this.type = in.readString();
		this.message = in.readString();
		this.result = in.readString();
		// Restores the comment list through Comments.CREATOR; a list written as null is read back
		// as null.
		this.comments = in.createTypedArrayList(Comments.CREATOR);
		this.internalIcon = in.readString();
		this.isSocial = in.readByte() != 0;
		this.isSaved = in.readByte() != 0;
		this.isRated = in.readByte() != 0;
		this.is_subscribe = in.readByte() != 0;
		this.isPlayList = in.readByte() != 0;
		this.rate = in.readFloat();
		this.userLastRate = in.readFloat();
		this.moreInfoLabel = in.readString();
		this.relatedContents = in.createTypedArrayList(RelatedContents.CREATOR );
        this.relatedEContents = in.createTypedArrayList(EcontentItemVo.CREATOR );
		// readParcelable needs a class loader that can find SeriesItem, matching the class name
		// writeParcelable stored.
		this.series = in.readParcelable(SeriesItem.class.getClassLoader());
		this.econtentLabel = in.readString();
		this.twitterMetaText = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Each write here has a matching read in the parcel constructor, at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.overview);
		dest.writeInt(this.likes);
		dest.writeString(this.fullContent);
		dest.writeString(this.pollId);
		dest.writeString(this.timezone);
		dest.writeString(this.canonicalUrl);
		dest.writeString(this.title);
		dest.writeString(this.id);
		dest.writeString(this.source);
		dest.writeString(this.authorName);
		dest.writeString(this.authorCompany);
		dest.writeLong(this.contentType);
		dest.writeString(this.description);
		dest.writeString(this.lastModified);
		dest.writeString(this.source_url);
		dest.writeString(this.file_url);
		dest.writeString(this.thumbnailImage);
		dest.writeString(this.dateCreated);
		dest.writeString(this.contentImage);
		dest.writeString(this.entryType);
		dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
		dest.writeString(this.articleDate);
		dest.writeString(this.url);
		dest.writeString(this.contentTypeLogo);
		dest.writeString(this.region);
		dest.writeString(this.authorProfile);
		dest.writeString(this.contentTypeName);
		dest.writeByte(this.published ? (byte) 1 : (byte) 0);
		dest.writeString(this.authorTitle);
		dest.writeString(this.entitlement);
		dest.writeFloat(this.duration);
		dest.writeString(this.type);
		dest.writeString(this.message);
		dest.writeString(this.result);
		dest.writeTypedList(this.comments);
		dest.writeString(this.internalIcon);
		dest.writeByte(this.isSocial ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isRated ? (byte) 1 : (byte) 0);
		dest.writeByte(this.is_subscribe ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isPlayList ? (byte) 1 : (byte) 0);
		dest.writeFloat(this.rate);
		dest.writeFloat(this.userLastRate);
		dest.writeString(this.moreInfoLabel);
		// Typed lists record their size first, so each list's elements stay grouped between the
		// surrounding fields.
		dest.writeTypedList(this.relatedContents);
        dest.writeTypedList(this.relatedEContents);
		// Writes the SeriesItem's class name and then its contents, passing the caller's flags
		// through.
		dest.writeParcelable(this.series, flags);
		dest.writeString(this.econtentLabel);
		dest.writeString(this.twitterMetaText);
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild items from a parcel.
	 */
	public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
		@Override
		public NewsItem createFromParcel(Parcel source) {
			return new NewsItem(source);
		}

		@Override
		public NewsItem[] newArray(int size) {
			return new NewsItem[size];
		}
	};
}
