package com.v6.ui.guest;

import com.v6.BaseViewModel;

/**
 * View model of the guest's create-profile form (v6_activity_create_profile). Its binding reads
 * nothing from it; the form's views are reached through the binding's fields.
 */
public class RegisterVm extends BaseViewModel {
}
