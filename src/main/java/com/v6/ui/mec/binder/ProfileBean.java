/*
 * Wraps the user shown in the profile row, turning a missing user or empty fields into empty
 * strings. getUser does not use the wrapped user; it reads the global user from GlobalHelper.
 */
package com.v6.ui.mec.binder;

import android.text.TextUtils;
import android.util.Log;

import com.ixrodex.basic.BasicUserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

@ProvideType(typeId = R.layout.v6_item_mec_profile)
public class ProfileBean implements LayoutItemType {

    private User mUser;

    public ProfileBean(User user) {
        this.mUser = user;
    }

    public String getTitle() {
        // Returns an empty string when the user is null or the title is blank.
        if (mUser != null && !TextUtils.isEmpty(mUser.getTitle())) {
            return mUser.getTitle();
        }
        return "";
    }

    public String getCompany() {
        Log.d("TAG", "Title" + (mUser != null ? mUser.getTitle() : null));
        if (mUser != null && !TextUtils.isEmpty(mUser.getCompany())) {
            return mUser.getCompany();
        }
        return "";
    }

    public String getName() {
        if (mUser != null) {
            // A null user gives an empty string, but a null name part is formatted as the text
            // null, so a missing last name gives the first name, a space, then null.
            return String.format("%s %s", mUser.getFirstName(), mUser.getLastName());
        }
        return "";
    }

    public BasicUserEntity getUser(){
        return GlobalHelper.INSTANCE.getUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_profile;
    }
}
