/* Stand-in for the Rong IM SDK's UserInfo (not available here). One constructor only: callers pass
 * a literal null portrait. */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class UserInfo implements Parcelable {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, portraitUri == null ? null : portraitUri.toString());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            String id = ParcelUtils.readFromParcel(in);
            String name = ParcelUtils.readFromParcel(in);
            String portrait = ParcelUtils.readFromParcel(in);
            return new UserInfo(id, name, portrait == null ? null : Uri.parse(portrait));
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
