/*
 * Exposes the create-profile layout as typed fields and holds the bindable RegisterVm in mVm. The
 * fields are two RoundRectBtn buttons, eight CEditText inputs, the form container, two images and
 * a CTextView caption. Callers get instances from the static inflate and bind methods. These pass
 * v6_activity_create_profile to ViewDataBinding and cast the result to this type. setVm is left
 * abstract for a concrete subclass.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.ui.guest.RegisterVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityCreateProfileBinding extends ViewDataBinding {

	public final RoundRectBtn btnNext;

	public final CEditText edtCompany;

	public final CEditText edtEmail;

	public final CEditText edtFirstName;

	public final CEditText edtJob;

	public final CEditText edtLastName;

	public final CEditText edtPhone;

	public final CEditText edtPwd1;

	public final CEditText edtPwd2;

	public final LinearLayout form;

	public final ImageView imageAvatar;

	public final RoundRectBtn importFromLinkedIn;

	public final ImageView logo;

	public final CTextView updateMyAvatar;

	/**
	 * Holds the model from the last setVm call. It may be null, and getVm returns it unchanged.
	 */
	@Bindable protected RegisterVm mVm;

	/**
	 * Stores the fourteen views in the order the subclass passes them. Swapping two arguments of
	 * the same type, such as two of the eight CEditText inputs or the two RoundRectBtn buttons,
	 * still compiles but attaches the fields to the wrong views.
	 */
	protected V6ActivityCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RoundRectBtn btnNext, CEditText edtCompany, CEditText edtEmail, CEditText edtFirstName
		, CEditText edtJob, CEditText edtLastName, CEditText edtPhone, CEditText edtPwd1
		, CEditText edtPwd2, LinearLayout form, ImageView imageAvatar, RoundRectBtn importFromLinkedIn
		, ImageView logo, CTextView updateMyAvatar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnNext = btnNext;
		this.edtCompany = edtCompany;
		this.edtEmail = edtEmail;
		this.edtFirstName = edtFirstName;
		this.edtJob = edtJob;
		this.edtLastName = edtLastName;
		this.edtPhone = edtPhone;
		this.edtPwd1 = edtPwd1;
		this.edtPwd2 = edtPwd2;
		this.form = form;
		this.imageAvatar = imageAvatar;
		this.importFromLinkedIn = importFromLinkedIn;
		this.logo = logo;
		this.updateMyAvatar = updateMyAvatar;
	}

	/**
	 * The subclass supplies the storing of the model and any view refresh.
	 */
	public abstract void setVm(@Nullable RegisterVm vm);

	@Nullable
	public RegisterVm getVm() {
		return mVm;
	}

	/**
	 * Inflates with the default binding component by delegating to the four-argument overload.
	 */
	@NonNull
	public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates v6_activity_create_profile under root. When attachToRoot is false, root only
		// supplies layout parameters.
		return (V6ActivityCreateProfileBinding)ViewDataBinding.<V6ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.v6_activity_create_profile, root, attachToRoot, component);
	}
	@NonNull
	public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Uses a null parent with no attach, so the returned root view has no parent.
		return (V6ActivityCreateProfileBinding)ViewDataBinding.<V6ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.v6_activity_create_profile, null, false, component);
	}
	@NonNull
	public static V6ActivityCreateProfileBinding bind(@NonNull View view) {
		// Binds an existing view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps an already inflated view. The cast assumes the view came from
		// v6_activity_create_profile.
		return (V6ActivityCreateProfileBinding)bind(component, view, R.layout.v6_activity_create_profile);
	}
}
