package app.viewmodel;

import android.app.Application;

import base.BaseViewModel;

import billing.PurchaseRequest;

/**
 * Nothing here assigns repository; it stays null until set from outside.
 */
public final class AppViewModel extends BaseViewModel {
    public PurchaseRequest repository;

    public AppViewModel(Application application) {
        super(application);
    }
}
