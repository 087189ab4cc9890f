package com.v6.ui.news.internalShare;

import com.v6.BaseViewModel;

/**
 * View model of the internal-share screen (v6_activity_internal). Its binding reads nothing from
 * it; the form's views are reached through the binding's fields.
 */
public class InternalShareVm extends BaseViewModel {
}
