/*
 * View model built on BaseViewModel with a public repository field that the constructor leaves
 * null.
 */
package app.viewmodel;

import android.app.Application;

import u4.BaseViewModel;

import j4.PurchaseRequest;

public final class AppViewModel extends BaseViewModel {
    public PurchaseRequest repository;

    public AppViewModel(Application application) {
        super(application);
    }
}
