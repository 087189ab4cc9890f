/*
 * Lets a host treat pages on another base class like a BaseFragment, through the same three hooks.
 */
package com.v6;

/**
 * A page that is not a {@link BaseFragment} (e.g. one built on an SDK's fragment) but is shown in
 * the same places: it gives a title and is told when it is shown and hidden.
 */
public interface IcxFragment {

    String getTitle();

    void onShow();

    void onHidden();
}
